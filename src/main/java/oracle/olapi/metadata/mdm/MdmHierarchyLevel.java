package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;

/**
 * A level as it stands in one level hierarchy.
 */
public final class MdmHierarchyLevel extends MdmLevel
{
  MdmHierarchyLevel(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmHierarchyLevel(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public MdmHierarchyLevel(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  /** The dimension level this hierarchy level stands for. */
  public MdmDimensionLevel getDimensionLevel()
  {
    return (MdmDimensionLevel)getPropertyObjectValue(MdmXMLTags.DIMENSION_LEVEL_REF);
  }
}
