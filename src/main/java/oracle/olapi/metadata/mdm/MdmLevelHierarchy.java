package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.mtm.MtmLevelHierarchyMap;
import java.util.List;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;

/**
 * A hierarchy whose members are organized in levels.
 */
public final class MdmLevelHierarchy extends MdmHierarchy
{

  /** The properties that this class reads from metadata XML, found before those of its superclass. */
  private static final XMLTag[] LOCAL_TAGS =
    { MdmXMLTags.HIERARCHY_LEVELS,
      MdmXMLTags.IS_RAGGED,
      MdmXMLTags.IS_SKIP_LEVEL,
      MdmXMLTags.LEVEL_ATTRIBUTE,
      MdmXMLTags.LEVEL_DEPTH_ATTRIBUTE };

  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }
  MdmLevelHierarchy(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmLevelHierarchy(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public MdmLevelHierarchy(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.LEVEL_HIERARCHY_TAG;
  }

  /** The levels of the hierarchy, in their order. */
  public List<MdmHierarchyLevel> getHierarchyLevels()
  {
    // The index in this list decides each level's depth: MdmHierarchyLevel.getLevelDepth returns
    // index plus one.
    return getPropertyListValues(MdmXMLTags.HIERARCHY_LEVELS);
  }

  /**
   * This tag is not among LOCAL_TAGS. It is read through getLevelHierarchyMap.
   */
  static final XMLTag LEVEL_HIERARCHY_MAP =
    new XMLTag(null, "LevelHierarchyMap", 4, 0, 0, MtmLevelHierarchyMap.class, null);

  /** The levels of the hierarchy as MdmLevels, in their order. */
  public List getLevels()
  {
    // This returns the list that getHierarchyLevels returns, with the raw type.
    return getHierarchyLevels();
  }

  /** The map of the hierarchy to the objects that hold its members, or null. */
  public MtmLevelHierarchyMap getLevelHierarchyMap()
  {
    return (MtmLevelHierarchyMap)getPropertyObjectValue(LEVEL_HIERARCHY_MAP);
  }

  /** The attribute that gives the level of each member in the hierarchy, or null. */
  public MdmAttribute getLevelAttribute()
  {
    return (MdmAttribute)getPropertyObjectValue(MdmXMLTags.LEVEL_ATTRIBUTE);
  }

  /** The attribute that gives the depth of each member's level in the hierarchy, or null. */
  public MdmAttribute getLevelDepthAttribute()
  {
    return (MdmAttribute)getPropertyObjectValue(MdmXMLTags.LEVEL_DEPTH_ATTRIBUTE);
  }

  public boolean isRagged()
  {
    return getPropertyBooleanValue(MdmXMLTags.IS_RAGGED);
  }

  public void setIsRagged(boolean ragged)
  {
    setPropertyBooleanValue(MdmXMLTags.IS_RAGGED, ragged);
  }

  public boolean isSkipLevel()
  {
    return getPropertyBooleanValue(MdmXMLTags.IS_SKIP_LEVEL);
  }

  public void setIsSkipLevel(boolean skipLevel)
  {
    setPropertyBooleanValue(MdmXMLTags.IS_SKIP_LEVEL, skipLevel);
  }

  public void removeHierarchyLevel(MdmHierarchyLevel level)
  {
    removeFromListProperty(MdmXMLTags.HIERARCHY_LEVELS, level);
  }

  /**
   * The level of the hierarchy that stands for the dimension level (ID HIERARCHY_ID.LEVEL), made
   * and added after the others when the hierarchy has none.
   */
  public MdmHierarchyLevel findOrCreateHierarchyLevel(MdmDimensionLevel dimensionLevel)
  {
    // The ID comes from generateID on this hierarchy and the dimension level's name. A level
    // already listed under that ID is returned rather than duplicated.
    MdmHierarchyLevel level = (MdmHierarchyLevel)findOrCreateContainedObject(
      generateID(this, dimensionLevel.getName()), dimensionLevel.getName(), (short)0,
      MdmXMLTags.HIERARCHY_LEVELS, MdmHierarchyLevel.class);
    // The dimension level is set on a found level as well as a new one, so the level is rebound on
    // every call.
    level.setDimensionLevel(dimensionLevel);
    return level;
  }
}
