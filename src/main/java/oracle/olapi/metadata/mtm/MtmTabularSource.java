package oracle.olapi.metadata.mtm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;

/**
 * A table or view of the mapping model that a base cube reads its data from.
 */
public abstract class MtmTabularSource extends BaseMetadataObject
{
  /**
   * Ties the object to its provider only; the other constructor also sets the ID, name, status and
   * containing object.
   */
  protected MtmTabularSource(BaseMetadataProvider provider)
  {
    super(provider);
  }

  protected MtmTabularSource(String id, String name, short status, BaseMetadataProvider provider,
                             BaseMetadataObject containedBy)
  {
    super(id, name, status, provider, containedBy);
  }
}
