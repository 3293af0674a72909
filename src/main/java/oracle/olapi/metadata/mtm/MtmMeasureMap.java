package oracle.olapi.metadata.mtm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;

/**
 * The map of a measure to the cube of the mapping model that holds its data. The map stands in
 * its cube.
 */
public class MtmMeasureMap extends BaseMetadataObject
{
  private static final XMLTag TAG = new XMLTag(null, "MeasureMap", 6);

  public MtmMeasureMap(String id, short status, MtmCube cube)
  {
    super(id, status, cube);
  }

  protected XMLTag getXMLTag()
  {
    return TAG;
  }

  /** The cube that holds the data of the measure. */
  public MtmCube getCube()
  {
    return (MtmCube)getContainedByObject();
  }
}
