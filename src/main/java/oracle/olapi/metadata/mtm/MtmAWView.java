package oracle.olapi.metadata.mtm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.XMLTag;

/**
 * A view over an analytic workspace that a base cube reads its data from; it names the workspace.
 */
public class MtmAWView extends MtmTabularSource
{
  private static final XMLTag TAG = new XMLTag(null, "AWView", 6);
  private static final XMLTag AW_NAME = new XMLTag(null, "AWName", 2, 0, 0);

  MtmAWView(BaseMetadataProvider provider)
  {
    super(provider);
  }

  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    // AW_NAME is matched before the superclass's tags. A new one-element array is made on each
    // lookup.
    XMLTag tag = findXMLTag(uri, name, new XMLTag[] { AW_NAME });
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }

  public MtmAWView(String id, String name, short status, BaseMetadataProvider provider,
                   BaseMetadataObject containedBy)
  {
    super(id, name, status, provider, containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return TAG;
  }

  /** The name of the workspace the view reads, OWNER.NAME or NAME. */
  public String getAWName()
  {
    return getPropertyStringValue(AW_NAME);
  }
}
