package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.XMLTag;

import java.util.List;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.mapping.HierarchyLevelMap;

/**
 * A level as it stands in one level hierarchy.
 */
public final class MdmHierarchyLevel extends MdmLevel
{

  /** The properties that this class reads from metadata XML, found before those of its superclass. */
  private static final XMLTag[] LOCAL_TAGS =
    { MdmXMLTags.DIMENSION_LEVEL_REF,
      MdmXMLTags.HIERARCHY_LEVEL_MAP,
      MdmXMLTags.VISIBLE_ATTRIBUTE };

  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }
  MdmHierarchyLevel(MdmMetadataProvider mdp)
  {
    super(mdp);
    // Only the constructor the provider uses marks a level persistent. The public constructors
    // leave the field false.
    m_Persistent = true;
  }

  public MdmHierarchyLevel(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public MdmHierarchyLevel(String id, String name, short status, BaseMetadataObject containedBy)
  {
    // The provider comes from the container, so containedBy must not be null.
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  /**
   * The place of the level in its hierarchy, from 1 at the top; 0 when it stands in no level
   * hierarchy.
   */
  public int getLevelDepth()
  {
    // Depth is the index in the container's level list plus one. The second listed level gives 2.
    // A level missing from that list gets -1 from indexOf, so it also gives 0.
    if (!(getContainedByObject() instanceof MdmLevelHierarchy))
      return 0;
    return ((MdmLevelHierarchy)getContainedByObject()).getHierarchyLevels().indexOf(this) + 1;
  }

  /** The map of the level's members to their source in the hierarchy, or null. */
  public HierarchyLevelMap getHierarchyLevelMap()
  {
    return (HierarchyLevelMap)getPropertyObjectValue(MdmXMLTags.HIERARCHY_LEVEL_MAP);
  }

  /** The level hierarchy this hierarchy level is a part of, or null outside one. */
  public MdmLevelHierarchy getLevelHierarchy()
  {
    // A container of any other type gives null, not an exception.
    return getContainedByObject() instanceof MdmLevelHierarchy
      ? (MdmLevelHierarchy)getContainedByObject() : null;
  }

  /** The dimension level this hierarchy level stands for. */
  public MdmDimensionLevel getDimensionLevel()
  {
    return (MdmDimensionLevel)getPropertyObjectValue(MdmXMLTags.DIMENSION_LEVEL_REF);
  }

  /**
   * The attributes made visible for this hierarchy level (VisibleAttribute references). An attribute visible
   * for all (MdmAttribute.isVisibleForAll) need not be listed.
   */
  public List getAttributes()
  {
    return getPropertyListValues(MdmXMLTags.VISIBLE_ATTRIBUTE);
  }

  /** Makes the attribute visible for this hierarchy level; an attribute already listed is not added again. */
  public void addAttribute(MdmAttribute attribute)
  {
    // The duplicate check is by equals, so repeated calls add the attribute once.
    if (!getPropertyListValues(MdmXMLTags.VISIBLE_ATTRIBUTE).contains(attribute))
      addToListProperty(MdmXMLTags.VISIBLE_ATTRIBUTE, attribute);
  }

  public void removeAttribute(MdmAttribute attribute)
  {
    removeFromListProperty(MdmXMLTags.VISIBLE_ATTRIBUTE, attribute);
  }

  /** Whether the level was read from the stored metadata rather than made in this session. */
  public boolean isPersistent()
  {
    return m_Persistent;
  }

  /** True for a level read from the stored metadata, false for one made in this session. */
  private boolean m_Persistent;

  public void setDimensionLevel(MdmDimensionLevel dimensionLevel)
  {
    setPropertyObjectValue(MdmXMLTags.DIMENSION_LEVEL_REF, dimensionLevel);
  }

  public void setHierarchyLevelMap(HierarchyLevelMap map)
  {
    setPropertyObjectValue(MdmXMLTags.HIERARCHY_LEVEL_MAP, map);
  }
}
