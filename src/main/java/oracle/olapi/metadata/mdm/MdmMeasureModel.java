/*
 * Defines a model object that is written and read under the measure model XML tag. It is made
 * either by a provider while reading or by ID and status under a containing object.
 */
package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;

/**
 * A model that computes the members of a measure dimension.
 */
public final class MdmMeasureModel extends MdmModel
{
  MdmMeasureModel(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmMeasureModel(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  /**
   * containedBy must not be null, since its provider is read.
   */
  public MdmMeasureModel(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.MEASURE_MODEL_TAG;
  }
}
