package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;

/**
 * A level of a primary dimension, which its level hierarchies use.
 */
public final class MdmDimensionLevel extends MdmObject
{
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
}
