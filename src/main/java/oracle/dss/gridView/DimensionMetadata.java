package oracle.dss.gridView;

import java.util.ArrayList;
import java.util.List;

/**
 * A dimension as the format conditions of a grid view see it: its ID and
 * labels, whether it is the measure dimension, and its members, each an ID
 * with a label, in order.
 */
public class DimensionMetadata
{
  /**
   * The member lists are kept as given, not copied, so later changes to the caller's lists show
   * here. m_memberIDs and m_memberLabels run in parallel: entry i of each is the same member.
   */
  protected String m_dimID;
  protected String m_dimLabel;
  protected String m_dimPluralLabel;
  protected boolean m_measure;
  protected List m_memberIDs;
  protected List m_memberLabels;

  /**
   * @param memberIDs    the members' IDs
   * @param memberLabels the members' labels, in the order of their IDs
   */
  public DimensionMetadata(String dimID, String dimLabel, String dimPluralLabel,
                           boolean measure, List memberIDs, List memberLabels)
  {
    m_dimID = dimID;
    m_dimLabel = dimLabel;
    m_dimPluralLabel = dimPluralLabel;
    m_measure = measure;
    // A null list becomes an empty one, so lookups give null or -1 rather than throw.
    m_memberIDs = memberIDs != null ? memberIDs : new ArrayList();
    m_memberLabels = memberLabels != null ? memberLabels : new ArrayList();
  }

  public String getDimID()
  {
    return m_dimID;
  }

  public String getDimLabel()
  {
    return m_dimLabel;
  }

  public String getDimPluralLabel()
  {
    return m_dimPluralLabel;
  }

  public boolean isMeasure()
  {
    return m_measure;
  }

  public List getMemberLabels()
  {
    return m_memberLabels;
  }

  /**
   * The ID of the member at the index, or null when there is none.
   */
  public String getMemberID(int index)
  {
    return (String)at(m_memberIDs, index);
  }

  /**
   * The ID of the member with the label, or null when no member has it.
   */
  public String getMemberID(String memberLabel)
  {
    // A label lookup finds the label's index and reads the ID at that index, so the labels must
    // keep the order of the IDs. An unknown label gives -1, which at turns into null.
    return getMemberID(m_memberLabels.indexOf(memberLabel));
  }

  /**
   * The index of the member with the ID, or -1.
   */
  public int getMemberIndex(String memberID)
  {
    return m_memberIDs.indexOf(memberID);
  }

  /**
   * The index of the member with the label, or -1.
   */
  public int getMemberLabelIndex(String memberLabel)
  {
    return m_memberLabels.indexOf(memberLabel);
  }

  /**
   * The label of the member at the index, or null when there is none.
   */
  public String getMemberLabel(int index)
  {
    return (String)at(m_memberLabels, index);
  }

  /**
   * The label of the member with the ID, or null when the dimension has no
   * such member.
   */
  public String getMemberLabel(String memberID)
  {
    return getMemberLabel(getMemberIndex(memberID));
  }

  /**
   * The index of the dimension in its format model's list of dimensions.
   */
  public int getDimIndex()
  {
    return m_dimIndex;
  }

  public void setDimIndex(int dimIndex)
  {
    m_dimIndex = dimIndex;
  }

  /**
   * The edge of the view's data that the dimension is on, or -1.
   */
  public int getEdge()
  {
    return m_edge;
  }

  public void setEdge(int edge)
  {
    m_edge = edge;
  }

  public int getMemberCount()
  {
    return m_memberIDs.size();
  }

  /**
   * The members' datatypes ("Double", "Date", ...), in the order of their IDs.
   */
  public void setMemberDatatypes(List memberDatatypes)
  {
    // A null list becomes an empty one, so every member's datatype falls back to "Double".
    m_memberDatatypes = memberDatatypes != null ? memberDatatypes : new ArrayList();
  }

  /**
   * The datatype of the member at the index; "Double" when it is not known.
   */
  public String getMemberDatatype(int index)
  {
    Object datatype = at(m_memberDatatypes, index);
    // A null entry, or an index past the end of a shorter list, also gives "Double".
    return (datatype != null) ? datatype.toString() : "Double";
  }

  /**
   * The datatype of the member with the ID; "Double" when it is not known.
   */
  public String getMemberDatatype(String memberID)
  {
    return getMemberDatatype(getMemberIndex(memberID));
  }

  /**
   * Bounds-checked read. It gives null rather than throw, including for the -1 that indexOf
   * returns. With 3 members, indexes 0 to 2 read the list and 3 or -1 give null.
   */
  private static Object at(List list, int index)
  {
    return (index >= 0 && index < list.size()) ? list.get(index) : null;
  }

  /**
   * -1 until set, as is m_edge.
   */
  protected int m_dimIndex = -1;
  protected int m_edge = -1;
  protected List m_memberDatatypes = new ArrayList();
}
