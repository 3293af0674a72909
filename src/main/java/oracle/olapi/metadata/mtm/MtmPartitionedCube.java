package oracle.olapi.metadata.mtm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.XMLTag;

/**
 * A cube of the mapping model whose data is kept in partitions.
 */
public class MtmPartitionedCube extends MtmCube
{
  private static final XMLTag TAG = new XMLTag(null, "PartitionedCube", 6);
  /**
   * The element is named BaseCube, the same name as the tag of MtmBaseCube itself.
   */
  private static final XMLTag BASE_CUBES = new XMLTag(null, "BaseCube", 7, 1, 0);
  private static final XMLTag DEFAULT_BASE_CUBE = new XMLTag(null, "DefaultBaseCube", 5, 0, 0);

  MtmPartitionedCube(BaseMetadataProvider provider)
  {
    super(provider);
  }

  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    // Both partition tags are matched before the superclass's tags.
    XMLTag tag = findXMLTag(uri, name, new XMLTag[] { BASE_CUBES, DEFAULT_BASE_CUBE });
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }

  public MtmPartitionedCube(String id, String name, short status, BaseMetadataProvider provider,
                            BaseMetadataObject containedBy)
  {
    super(id, name, status, provider, containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return TAG;
  }

  /** The base cube of the default partition, or null. */
  public MtmBaseCube getDefaultBaseCube()
  {
    // The property must hold an MtmBaseCube, or the cast throws ClassCastException.
    return (MtmBaseCube)getPropertyObjectValue(DEFAULT_BASE_CUBE);
  }

  /** The base cubes of the partitions. */
  public java.util.List getBaseCubes()
  {
    return getPropertyListValues(BASE_CUBES);
  }
}
