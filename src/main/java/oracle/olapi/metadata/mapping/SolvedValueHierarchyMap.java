/*
 * A DimensionMap that adds only its element tag, so it inherits the key expression and attribute
 * maps that SolvedLevelHierarchyMap, a plain ValueMap, lacks.
 */
package oracle.olapi.metadata.mapping;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

/**
 * The map of a value hierarchy whose data is already solved.
 */
public final class SolvedValueHierarchyMap extends DimensionMap
{
  SolvedValueHierarchyMap(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public SolvedValueHierarchyMap(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public SolvedValueHierarchyMap(String id, String name, short status, BaseMetadataObject containedBy)
  {
    // Gets its provider from the container, so a null containedBy throws NullPointerException.
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MappingXMLTags.SOLVED_VALUE_HIERARCHY_MAP_TAG;
  }
}
