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

  public MtmPartitionedCube(String id, String name, short status, BaseMetadataProvider provider,
                            BaseMetadataObject containedBy)
  {
    super(id, name, status, provider, containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return TAG;
  }
}
