package oracle.olapi.metadata.mdm;

import java.util.List;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mapping.MemberListMap;

/**
 * A level of a primary dimension, which its level hierarchies use.
 */
public final class MdmDimensionLevel extends MdmSubDimension implements MdmViewColumnOwner
{

  /** The properties that this class reads from metadata XML, found before those of its superclass. */
  private static final XMLTag[] LOCAL_TAGS =
    { MdmXMLTags.ET_LEVEL_ID_COLUMN_NAME,
      MdmXMLTags.ET_LOCAL_VALUE_COLUMN_NAME,
      MdmXMLTags.MEMBER_LIST_MAP,
      MdmXMLTags.UNIQUE_KEY_ATTRIBUTE,
      MdmXMLTags.VISIBLE_ATTRIBUTE };

  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }
  /**
   * Used when the level is read from the provider's metadata, which then fills in its properties.
   */
  MdmDimensionLevel(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmDimensionLevel(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public MdmDimensionLevel(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.DIMENSION_LEVEL_TAG;
  }

  /** The primary dimension the level belongs to. */
  public MdmPrimaryDimension getPrimaryDimension()
  {
    // Throws ClassCastException when the level's container is not a primary dimension.
    return (MdmPrimaryDimension)getContainedByObject();
  }

  /** The map of the level's members to their source, or null when the level is not mapped. */
  public MemberListMap getMemberListMap()
  {
    return (MemberListMap)getPropertyObjectValue(MdmXMLTags.MEMBER_LIST_MAP);
  }

  /** The map of the level's members to their source (ID LEVEL_ID.MEMBERLISTMAP), made when it has none. */
  public MemberListMap findOrCreateMemberListMap()
  {
    // Made under the level's name, and stored as the level's MEMBER_LIST_MAP.
    return (MemberListMap)findOrCreateContainedObject(generateID(this, "MEMBERLISTMAP"), getName(), (short)0,
        MdmXMLTags.MEMBER_LIST_MAP, MemberListMap.class);
  }

  /** The attributes whose values identify the members of the level. */
  @SuppressWarnings("unchecked")
  public List<MdmBaseAttribute> getUniqueKeyAttributes()
  {
    return (List<MdmBaseAttribute>)getPropertyListValues(MdmXMLTags.UNIQUE_KEY_ATTRIBUTE);
  }

  /**
   * Unlike addAttribute, this adds without checking whether the attribute is already listed.
   */
  public void addUniqueKeyAttribute(MdmAttribute attribute)
  {
    addToListProperty(MdmXMLTags.UNIQUE_KEY_ATTRIBUTE, attribute);
  }

  public void removeUniqueKeyAttribute(MdmAttribute attribute)
  {
    removeFromListProperty(MdmXMLTags.UNIQUE_KEY_ATTRIBUTE, attribute);
  }

  /**
   * The attributes made visible for this level (VisibleAttribute references). An attribute visible
   * for all (MdmAttribute.isVisibleForAll) need not be listed.
   */
  public List getAttributes()
  {
    return getPropertyListValues(MdmXMLTags.VISIBLE_ATTRIBUTE);
  }

  /** Makes the attribute visible for this level; an attribute already listed is not added again. */
  public void addAttribute(MdmAttribute attribute)
  {
    // The check keeps each attribute once in the list.
    if (!getPropertyListValues(MdmXMLTags.VISIBLE_ATTRIBUTE).contains(attribute))
      addToListProperty(MdmXMLTags.VISIBLE_ATTRIBUTE, attribute);
  }

  public void removeAttribute(MdmAttribute attribute)
  {
    removeFromListProperty(MdmXMLTags.VISIBLE_ATTRIBUTE, attribute);
  }

  /** The column of the level's keys in the hierarchy views. */
  public final synchronized MdmViewColumn getETViewLevelKeyColumn()
  {
    // The method is synchronized on the level, so only one column is ever made and every caller
    // gets the same object.
    if (null == m_ETViewLevelKeyColumn)
      m_ETViewLevelKeyColumn = new MdmViewColumn(this, getName(), MdmXMLTags.ET_LEVEL_ID_COLUMN_NAME);
    return m_ETViewLevelKeyColumn;
  }

  private MdmViewColumn m_ETViewLevelKeyColumn = null;

  /** The column of the level's local values in the hierarchy views. */
  public final synchronized MdmViewColumn getETViewLocalValueColumn()
  {
    // Made once under the level's lock, like the key column.
    if (null == m_ETViewLocalValueColumn)
      m_ETViewLocalValueColumn = new MdmViewColumn(this, getName() + "_LOCAL_VALUE", MdmXMLTags.ET_LOCAL_VALUE_COLUMN_NAME);
    return m_ETViewLocalValueColumn;
  }

  private MdmViewColumn m_ETViewLocalValueColumn = null;
}
