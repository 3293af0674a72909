package oracle.olapi.metadata.mtm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.XMLTag;

/**
 * The map of a measure to the cube of the mapping model that holds its data. The map stands in
 * its cube.
 */
public class MtmMeasureMap extends BaseMetadataObject
{
  private static final XMLTag TAG = new XMLTag(null, "MeasureMap", 6);
  private static final XMLTag CUBE = new XMLTag(null, "Cube", 4, 0, 0, MtmCube.class, null);

  MtmMeasureMap(BaseMetadataProvider provider)
  {
    super(provider);
  }

  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    XMLTag tag = findXMLTag(uri, name, new XMLTag[] { CUBE });
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }

  public MtmMeasureMap(String id, short status, MtmCube cube)
  {
    // The cube becomes the container, which getCube falls back to.
    super(id, status, cube);
  }

  protected XMLTag getXMLTag()
  {
    return TAG;
  }

  /** The cube that holds the data of the measure. */
  public MtmCube getCube()
  {
    // read from metadata XML, the map names its cube; one made in a cube stands in it
    Object cube = getPropertyObjectValue(CUBE);
    // An explicit CUBE property wins over the container. A container that is not an MtmCube throws
    // ClassCastException.
    return (MtmCube)((null != cube) ? cube : getContainedByObject());
  }
}
