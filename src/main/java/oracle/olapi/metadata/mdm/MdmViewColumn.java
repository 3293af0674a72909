package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.XMLTag;

/**
 * A column of the view of an MDM object. Its name is kept on the owner, under the tag given at
 * creation; until one is set the column takes the name given at creation.
 */
public final class MdmViewColumn implements MdmQueryColumn
{
  private final MdmViewColumnOwner m_Owner;
  private final String m_DefaultName;
  private final XMLTag m_NameTag;

  MdmViewColumn(MdmViewColumnOwner owner, String defaultName, XMLTag nameTag)
  {
    m_Owner = owner;
    m_DefaultName = defaultName;
    m_NameTag = nameTag;
  }

  public MdmViewColumnOwner getOwner()
  {
    return m_Owner;
  }

  public String getName()
  {
    String name = getViewColumnName();
    return (null == name) ? m_DefaultName : name;
  }

  /** The name set for the column in the view, or null. */
  public String getViewColumnName()
  {
    return ((MdmObject)m_Owner).getViewColumnProperty(m_NameTag);
  }

  public void setViewColumnName(String name)
  {
    ((MdmObject)m_Owner).setViewColumnProperty(m_NameTag, name);
  }

  /**
   * The SQL data type of the column: that of the measure or attribute owning it, null for other
   * owners (key and level columns) and when the owner has none.
   */
  public oracle.olapi.syntax.SQLDataType getSQLDataType()
  {
    if (m_Owner instanceof MdmMeasure)
      return ((MdmMeasure)m_Owner).getSQLDataType();
    if (m_Owner instanceof MdmAttribute)
      return ((MdmAttribute)m_Owner).getSQLDataType();
    return null;
  }
}
