package oracle.dss.util;

import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The MemberContext of the rules of a view: the members of a dimension in the order they were
 * first met. A list of these, one per dimension, is what state strings index into, and it is
 * saved with the state as a string of its own.
 */
public class RuleMemberContext implements MemberContext, java.io.Serializable
{
  /**
   * For example, "Geography\tEast\tWest\nTime\tQ1" holds two dimensions, the first with members
   * East at 0 and West at 1.
   */
  private static final String DIM_SEPARATOR = "\n";
  private static final String ID_SEPARATOR = "\t";

  private String m_dimID;
  private Vector m_members = new Vector();

  public RuleMemberContext(String dimID)
  {
    m_dimID = dimID;
  }

  public String getDimID()
  {
    return m_dimID;
  }

  public String getMemberID(int index)
  {
    // An index outside the members throws ArrayIndexOutOfBoundsException.
    return (String)m_members.elementAt(index);
  }

  public int getMemberIndex(String memberID)
  {
    // Members are only ever added at the end, so an index handed out once stays valid for state
    // strings.
    int index = m_members.indexOf(memberID);
    if (index < 0)
    {
      m_members.addElement(memberID);
      index = m_members.size() - 1;
    }
    return index;
  }

  /**
   * The index in members of the context of dimID, which is added at the end when there is none.
   */
  public static int addDimensionMembers(List members, String dimID)
  {
    for (int i = 0; i < members.size(); i++)
    {
      Object o = members.get(i);
      // A context of another MemberContext kind with the same dimension id counts as well.
      if (o instanceof MemberContext && Utility.compareObj(((MemberContext)o).getDimID(), dimID))
        return i;
    }
    members.add(new RuleMemberContext(dimID));
    return members.size() - 1;
  }

  /**
   * Writes the dimension and member ids of the contexts in list, for
   * deserializeDimMembersContext. Ids may not hold a newline or a tab.
   */
  public static String serializeDimMembersContext(List list)
  {
    StringBuffer sb = new StringBuffer();
    if (list == null)
      return sb.toString();
    for (int i = 0; i < list.size(); i++)
    {
      MemberContext mc = (MemberContext)list.get(i);
      if (i > 0)
        sb.append(DIM_SEPARATOR);
      // A null dimension id is written as "null" and read back as that string.
      sb.append(mc.getDimID());
      // Other MemberContext kinds write only their dimension id, and they read back as a
      // RuleMemberContext with no members.
      if (mc instanceof RuleMemberContext)
      {
        Vector ids = ((RuleMemberContext)mc).m_members;
        for (int j = 0; j < ids.size(); j++)
          sb.append(ID_SEPARATOR).append(ids.elementAt(j));
      }
    }
    return sb.toString();
  }

  /**
   * Rebuilds the list written by serializeDimMembersContext; an empty list for null or "".
   */
  public static List deserializeDimMembersContext(String s)
  {
    Vector list = new Vector();
    if (s == null || s.length() == 0)
      return list;
    // StringTokenizer treats runs of separators as one, so an empty id is not read back. That
    // would shift the indexes of the members after it.
    StringTokenizer dims = new StringTokenizer(s, DIM_SEPARATOR);
    while (dims.hasMoreTokens())
    {
      StringTokenizer ids = new StringTokenizer(dims.nextToken(), ID_SEPARATOR);
      RuleMemberContext mc = new RuleMemberContext(ids.hasMoreTokens() ? ids.nextToken() : null);
      while (ids.hasMoreTokens())
        mc.m_members.addElement(ids.nextToken());
      list.addElement(mc);
    }
    return list;
  }
}
