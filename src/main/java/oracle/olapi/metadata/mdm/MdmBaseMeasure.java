package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;

/**
 * A measure whose values are stored, loaded from a source.
 */
public final class MdmBaseMeasure extends MdmMeasure
{
  MdmBaseMeasure(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmBaseMeasure(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public MdmBaseMeasure(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.BASE_MEASURE_TAG;
  }

  /** Creates a measure of the cube, with the ID CUBE_ID.NAME. */
  MdmBaseMeasure(String name, short status, MdmCube cube)
  {
    this(generateID(cube, name), name, status, cube);
  }
}
