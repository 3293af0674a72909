package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;

/**
 * A model that computes the values of members of a dimension.
 */
public final class MdmDimensionCalculationModel extends MdmModel
{
  MdmDimensionCalculationModel(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmDimensionCalculationModel(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public MdmDimensionCalculationModel(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.DIMENSION_CALC_MODEL_TAG;
  }
}
