/*
 * A ValueMap that adds only its element tag, so it carries a value expression but, unlike
 * SolvedValueHierarchyMap, no key expression or attribute maps, since it does not extend
 * DimensionMap.
 */
package oracle.olapi.metadata.mapping;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

/**
 * The map of a level hierarchy whose data is already solved.
 */
public final class SolvedLevelHierarchyMap extends ValueMap
{
  SolvedLevelHierarchyMap(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public SolvedLevelHierarchyMap(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public SolvedLevelHierarchyMap(String id, String name, short status, BaseMetadataObject containedBy)
  {
    // The provider comes from containedBy, so a null container throws NullPointerException.
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MappingXMLTags.SOLVED_LEVEL_HIERARCHY_MAP_TAG;
  }
}
