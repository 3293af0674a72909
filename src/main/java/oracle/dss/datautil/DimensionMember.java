package oracle.dss.datautil;

import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIXMLException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

/**
 * A member of a dimension as the builders show it: its unique id, its display name, and the
 * hierarchy and level it was chosen in. As a combo item it carries its unique id.
 */
public class DimensionMember extends ObjectCache implements Cloneable, java.io.Serializable
{
  private String m_dimMemberID;
  private String m_name;
  private String m_hierarchyID;
  private String m_levelID;
  private String m_levelName;

  public DimensionMember(String dimMemberID, String name)
  {
    this(dimMemberID, name, null, null, null);
  }

  public DimensionMember(String dimMemberID, String name, String hierarchyID, String levelID)
  {
    this(dimMemberID, name, hierarchyID, levelID, null);
  }

  public DimensionMember(String dimMemberID, String name, String hierarchyID, String levelID,
                         String levelName)
  {
    super(dimMemberID, name);
    m_dimMemberID = dimMemberID;
    m_name = name;
    m_hierarchyID = hierarchyID;
    m_levelID = levelID;
    m_levelName = levelName;
  }

  public String getDimMemberID()
  {
    return m_dimMemberID;
  }

  /**
   * equals and hashCode do not read the name, so renaming leaves a member's place in a hashed
   * collection unchanged; getXML writes the new name.
   */
  public void setName(String name)
  {
    m_name = name;
  }

  public String getHierarchyID()
  {
    return m_hierarchyID;
  }

  public String getLevelID()
  {
    return m_levelID;
  }

  public String getLevelName()
  {
    return m_levelName;
  }

  /**
   * The name shown for the member.
   */
  public String getDisplayLabel()
  {
    return m_name;
  }

  /**
   * The display name.
   */
  public String toString()
  {
    return m_name;
  }

  /**
   * Members are equal when their unique ids and hierarchies are.
   */
  public boolean equals(Object o)
  {
    // Null and objects of other types are never equal to a member.
    if (!(o instanceof DimensionMember))
      return false;
    DimensionMember m = (DimensionMember)o;
    return oracle.dss.util.Utility.compareObj(m_dimMemberID, m.m_dimMemberID)
      && oracle.dss.util.Utility.compareObj(m_hierarchyID, m.m_hierarchyID);
  }

  public int hashCode()
  {
    // Uses the id alone: members equal by equals always share their id, so the hash stays
    // consistent with equals even though the hierarchy is left out.
    return (m_dimMemberID == null) ? 0 : m_dimMemberID.hashCode();
  }

  /**
   * The member as one XML element, the form in which the web builders carry it as a choice's value.
   * The attributes that are null are left out.
   */
  public static String getXML(DimensionMember member) throws BIIOException
  {
    ObjectNode node = new ObjectNode(XML_TAG);
    _addAttribute(node, XML_ID, member.m_dimMemberID);
    _addAttribute(node, XML_NAME, member.m_name);
    _addAttribute(node, XML_HIERARCHY, member.m_hierarchyID);
    _addAttribute(node, XML_LEVEL, member.m_levelID);
    _addAttribute(node, XML_LEVEL_NAME, member.m_levelName);
    XMLObjectWriter writer = new XMLObjectWriter();
    // Without indenting the element is written with no added whitespace, as one value.
    writer.setIndentEnabled(false);
    writer.writeObjectNode(node);
    return writer.toString();
  }

  /**
   * The member that getXML wrote.
   */
  public static DimensionMember getDimensionMember(String xml) throws BIXMLException
  {
    ObjectNode node = new XMLObjectReader(xml).readObjectNode();
    return new DimensionMember(_getAttribute(node, XML_ID), _getAttribute(node, XML_NAME),
                               _getAttribute(node, XML_HIERARCHY), _getAttribute(node, XML_LEVEL),
                               _getAttribute(node, XML_LEVEL_NAME));
  }

  private static void _addAttribute(ObjectNode node, String name, String value)
  {
    if (value != null)
      node.addProperty(name, value, true);
  }

  private static String _getAttribute(ObjectNode node, String name)
  {
    PropertyNode property = node.getProperty(name);
    // A missing attribute reads back as null, so a null field that getXML left out comes back null
    // from getDimensionMember.
    return (property == null) ? null : property.getValueAsString();
  }

  private static final String XML_TAG = "DimensionMember";
  private static final String XML_ID = "ID";
  private static final String XML_NAME = "Name";
  private static final String XML_HIERARCHY = "Hierarchy";
  private static final String XML_LEVEL = "Level";
  private static final String XML_LEVEL_NAME = "LevelName";

  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      return null;
    }
  }
}
