package oracle.dss.util;

import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.persistence.XMLizable;
import oracle.dss.util.xml.BaseObjectNode;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * The member of one dimension in a QDR. How the member is chosen is its type: a fixed member
 * (the data is its id), a member that varies, the current member, or a list of members (the
 * data is a Vector of ids).
 */
public class QDRMember implements Cloneable, java.io.Serializable, XMLizable
{
  /**
   * These ints are saved as the XML_ names through typeToString, never as numbers.
   */
  public static final int METHOD_FIXED = 0;
  public static final int METHOD_VARIES = 1;
  public static final int METHOD_CURRENT = 2;
  public static final int METHOD_LIST = 3;

  /** Tag of a single member, and of a list of members. */
  public static final String XML_NAME = "QDRMem";
  public static final String XML_LIST_NAME = "ListQDRMem";

  protected static final String XML_FIXED = "FIXED";
  protected static final String XML_VARIES = "VARIES";
  protected static final String XML_CURRENT = "CURRENT";
  protected static final String XML_LIST = "LIST";

  protected static final String TYPE_PROPERTY = "MemberType";
  protected static final String MEMBER_PROPERTY = "Member";

  /**
   * A new member is fixed with no data.
   */
  private int m_type = METHOD_FIXED;
  private Object m_data = null;

  public QDRMember()
  {
  }

  public QDRMember(int type)
  {
    m_type = type;
  }

  /**
   * A fixed member.
   */
  public QDRMember(String member)
  {
    this(METHOD_FIXED, member);
  }

  public QDRMember(int type, Object data)
  {
    m_type = type;
    m_data = data;
  }

  public int getType()
  {
    return m_type;
  }

  public void setType(int type)
  {
    m_type = type;
  }

  /**
   * The member id (fixed), the Vector of ids (list), or null.
   */
  public Object getData()
  {
    return m_data;
  }

  public void setData(Object data)
  {
    m_data = data;
  }

  /**
   * True when this member stands for every member that member stands for: a varying member
   * stands for all, a list for its ids, a fixed member for itself.
   */
  public boolean contains(QDRMember member)
  {
    // Checked before the null test, so a varying member contains even null.
    if (m_type == METHOD_VARIES)
      return true;
    if (member == null)
      return false;
    // Covers members of the same type and data, such as two CURRENT members.
    if (equals(member))
      return true;
    // A list holds a fixed member whose id is among its ids. Whether it holds another list is left
    // to Utility.contains. A list whose data is not a Vector, a fixed member and a current member
    // hold only equal members.
    if (m_type == METHOD_LIST && m_data instanceof Vector)
    {
      Vector ids = (Vector)m_data;
      if (member.getType() == METHOD_FIXED)
        return ids.contains(member.getData());
      if (member.getType() == METHOD_LIST && member.getData() instanceof Vector)
        return Utility.contains(ids, (Vector)member.getData());
    }
    return false;
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof QDRMember))
      return false;
    QDRMember m = (QDRMember)o;
    return m_type == m.m_type && Utility.compareObj(m_data, m.m_data);
  }

  public int hashCode()
  {
    return m_type + ((m_data == null) ? 0 : m_data.hashCode());
  }

  public Object clone() throws CloneNotSupportedException
  {
    // Vector.clone copies the list but not its ids, so adding to or removing from the clone's list
    // leaves this member's list alone.
    QDRMember m = (QDRMember)super.clone();
    if (m_data instanceof Vector)
      m.m_data = ((Vector)m_data).clone();
    return m;
  }

  public String toString()
  {
    switch (m_type)
    {
      case METHOD_VARIES:
        return XML_VARIES;
      case METHOD_CURRENT:
        return XML_CURRENT;
      // Fixed and list members print their data, for example "[East, West]" for a list. Null data
      // prints "null".
      default:
        return String.valueOf(m_data);
    }
  }

  /**
   * The indexes in mc of this member's ids, separated by MemberContext.MEMBER_SEPARATOR_S; ""
   * for a member without ids.
   */
  public String getStateString(MemberContext mc)
  {
    // The data's class decides, not the type. A varying or current member with null data gives "".
    // getMemberIndex adds ids mc does not know yet, so this call can grow mc. For example, with mc
    // holding only West at 0, the list [East, West] gives "1,0".
    StringBuffer sb = new StringBuffer();
    if (m_data instanceof String)
    {
      sb.append(mc.getMemberIndex((String)m_data));
    }
    else if (m_data instanceof Vector)
    {
      Vector ids = (Vector)m_data;
      for (int i = 0; i < ids.size(); i++)
      {
        if (i > 0)
          sb.append(MemberContext.MEMBER_SEPARATOR_S);
        // Non-String ids are turned into text first. A null id becomes "null".
        sb.append(mc.getMemberIndex(String.valueOf(ids.elementAt(i))));
      }
    }
    return sb.toString();
  }

  public String getTagName()
  {
    return (m_type == METHOD_LIST) ? XML_LIST_NAME : XML_NAME;
  }

  /**
   * An ObjectNode for a single member, a ContainerNode holding one Member node per id for a
   * list.
   */
  public Object getXML(XMLContext context)
  {
    if (m_type == METHOD_LIST)
    {
      ContainerNode cn = new ContainerNode(XML_LIST_NAME);
      cn.addProperty(TYPE_PROPERTY, typeToString(m_type));
      // A list whose data is not a Vector writes no Member nodes.
      if (m_data instanceof Vector)
      {
        for (Enumeration e = ((Vector)m_data).elements(); e.hasMoreElements(); )
          cn.addContainedObject(new PropertyNode(MEMBER_PROPERTY, String.valueOf(e.nextElement())));
      }
      return cn;
    }
    ObjectNode node = new ObjectNode(XML_NAME);
    node.addProperty(TYPE_PROPERTY, typeToString(m_type));
    // With no data, no Member property is written, and setXML reads that back as null data.
    if (m_data != null)
      node.addProperty(MEMBER_PROPERTY, m_data.toString());
    return node;
  }

  public void setXML(XMLContext context, Object obj)
  {
    // Anything other than a BaseObjectNode is ignored, and the member keeps its type and data.
    if (!(obj instanceof BaseObjectNode))
      return;
    BaseObjectNode node = (BaseObjectNode)obj;
    PropertyNode type = node.getProperty(TYPE_PROPERTY);
    // A missing or unknown type string reads as fixed.
    m_type = (type != null) ? stringToType(type.getValueAsString()) : METHOD_FIXED;
    // Cleared first, so a node without a Member property does not leave the old data in place.
    m_data = null;
    // The node's class, not its type property, decides list or single. A ContainerNode always
    // gives a Vector, which is empty when there are no Member nodes.
    if (node instanceof ContainerNode)
    {
      Vector ids = new Vector();
      for (Enumeration e = ((ContainerNode)node).getPropertyNodes(MEMBER_PROPERTY); e != null && e.hasMoreElements(); )
        ids.addElement(((PropertyNode)e.nextElement()).getValueAsString());
      m_data = ids;
    }
    else
    {
      PropertyNode member = node.getProperty(MEMBER_PROPERTY);
      if (member != null)
        m_data = member.getValueAsString();
    }
  }

  private static String typeToString(int type)
  {
    switch (type)
    {
      case METHOD_VARIES:
        return XML_VARIES;
      case METHOD_CURRENT:
        return XML_CURRENT;
      case METHOD_LIST:
        return XML_LIST;
      // An unknown type is written as FIXED, so for example type 7 reads back as METHOD_FIXED.
      default:
        return XML_FIXED;
    }
  }

  private static int stringToType(String s)
  {
    if (XML_VARIES.equals(s))
      return METHOD_VARIES;
    if (XML_CURRENT.equals(s))
      return METHOD_CURRENT;
    if (XML_LIST.equals(s))
      return METHOD_LIST;
    return METHOD_FIXED;
  }
}
