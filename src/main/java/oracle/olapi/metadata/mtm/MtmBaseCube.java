package oracle.olapi.metadata.mtm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.XMLTag;

/**
 * A cube of the mapping model that reads one partition's data from a table or view.
 */
public class MtmBaseCube extends MtmCube
{
  private static final XMLTag TAG = new XMLTag(null, "BaseCube", 6);
  private static final XMLTag TABLE = new XMLTag(null, "Table", 5, 0, 0);

  MtmBaseCube(BaseMetadataProvider provider)
  {
    super(provider);
  }

  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    // TABLE is matched before the superclass's tags.
    XMLTag tag = findXMLTag(uri, name, new XMLTag[] { TABLE });
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }

  public MtmBaseCube(String id, String name, short status, BaseMetadataProvider provider,
                     BaseMetadataObject containedBy)
  {
    super(id, name, status, provider, containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return TAG;
  }

  /** The table or view the cube reads from, or null. */
  public MtmTabularSource getTable()
  {
    // Any tabular source qualifies, including an MtmAWView, which extends MtmTabularSource.
    return (MtmTabularSource)getPropertyObjectValue(TABLE);
  }
}
