package oracle.olapi.metadata.mtm;

import oracle.olapi.metadata.BaseMetadataProvider;

/**
 * The factory that creates the objects of the mapping model (cubes, maps, sources) of a provider. The provider
 * hands out one per provider; the workspace manager asks for it before it edits the schema.
 */
public class MtmObjectFactory
{
  private final BaseMetadataProvider m_Provider;

  public MtmObjectFactory(BaseMetadataProvider provider)
  {
    // The factory holds only its provider, so each factory belongs to one provider.
    m_Provider = provider;
  }
}
