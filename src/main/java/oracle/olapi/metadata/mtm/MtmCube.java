package oracle.olapi.metadata.mtm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;

/**
 * A cube of the mapping model: the container of the maps of its measures.
 */
public abstract class MtmCube extends BaseMetadataObject
{
  protected MtmCube(BaseMetadataProvider provider)
  {
    super(provider);
  }

  /**
   * Both constructors only pass their arguments on; each subclass supplies its own XML tag.
   */
  protected MtmCube(String id, String name, short status, BaseMetadataProvider provider,
                    BaseMetadataObject containedBy)
  {
    super(id, name, status, provider, containedBy);
  }
}
