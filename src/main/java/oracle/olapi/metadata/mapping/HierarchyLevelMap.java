package oracle.olapi.metadata.mapping;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

/**
 * The map of a level of a level hierarchy.
 */
public final class HierarchyLevelMap extends ValueMap
{
  HierarchyLevelMap(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public HierarchyLevelMap(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public HierarchyLevelMap(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MappingXMLTags.HIERARCHY_LEVEL_MAP_TAG;
  }
}
