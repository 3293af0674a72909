package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;

/**
 * A measure whose values are computed from an expression.
 */
public final class MdmDerivedMeasure extends MdmMeasure
{
  MdmDerivedMeasure(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmDerivedMeasure(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public MdmDerivedMeasure(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.DERIVED_MEASURE_TAG;
  }

  /** Creates a measure of the cube, with the ID CUBE_ID.NAME. */
  MdmDerivedMeasure(String name, short status, MdmCube cube)
  {
    this(generateID(cube, name), name, status, cube);
  }
}
