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
    return getViewColumnName();
  }

  /** The name of the column in the view: the one set for it, else the one given at creation. */
  public String getViewColumnName()
  {
    // The cast requires every owner to be an MdmObject; any other implementation throws
    // ClassCastException.
    String name = ((MdmObject)m_Owner).getViewColumnProperty(m_NameTag);
    return (null == name) ? m_DefaultName : name;
  }

  /**
   * The name is stored on the owner, so getName reflects it at once.
   */
  public void setViewColumnName(String name)
  {
    ((MdmObject)m_Owner).setViewColumnProperty(m_NameTag, name);
  }

  /**
   * The SQL data type of the column: that of the measure or attribute owning it (null when the
   * owner has none); the depth and order columns of a view are numbers, its key, level, parent
   * and member type columns text.
   */
  public oracle.olapi.syntax.SQLDataType getSQLDataType()
  {
    // Measure and attribute owners are checked first, so their columns never take the defaults
    // below.
    if (m_Owner instanceof MdmMeasure)
      return ((MdmMeasure)m_Owner).getSQLDataType();
    if (m_Owner instanceof MdmAttribute)
      return ((MdmAttribute)m_Owner).getSQLDataType();
    // Tags are compared by identity, so only the shared MdmXMLTags constants match.
    if (MdmXMLTags.ET_DEPTH_COLUMN_NAME == m_NameTag || MdmXMLTags.ET_DIM_ORDER_COLUMN_NAME == m_NameTag
        || MdmXMLTags.ET_HIER_ORDER_COLUMN_NAME == m_NameTag)
      return new oracle.olapi.syntax.SQLDataType("NUMBER");
    // Every other column is text of up to 4000 characters.
    return new oracle.olapi.syntax.SQLDataType("VARCHAR2(4000)");
  }
}
