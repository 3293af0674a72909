package oracle.dss.util;

/**
 * The members of one dimension that a state string refers to by index. A state string lists
 * entries separated by ENTRY_SEPARATOR_S; each entry is a dimension index, DIMENSION_SEPARATOR_S,
 * and member indexes separated by MEMBER_SEPARATOR_S. The separators are none of the digits, of
 * "_" (which QDR state uses) or of "-" (the escape marker of state strings).
 */
public interface MemberContext
{
  /**
   * For example, "0.3,5~2.1" holds members 3 and 5 of dimension 0, and member 1 of dimension 2.
   */
  public static final String ENTRY_SEPARATOR_S = "~";
  public static final String DIMENSION_SEPARATOR_S = ".";
  public static final String MEMBER_SEPARATOR_S = ",";

  /**
   * The id of the dimension.
   */
  public String getDimID();

  /**
   * The id of the member at index.
   */
  public String getMemberID(int index);

  /**
   * The index of the member memberID, which is added when it is not known yet.
   */
  public int getMemberIndex(String memberID);
}
