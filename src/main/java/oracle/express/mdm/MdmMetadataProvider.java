package oracle.express.mdm;

import oracle.olapi.metadata.MetadataObject;
import oracle.olapi.metadata.MetadataProvider;

/**
 * The metadata provider of the 9.2 compatibility mode: it hands on to the MDM provider of the
 * data provider, under an ID of its own.
 */
public class MdmMetadataProvider implements MetadataProvider
{
  private final oracle.olapi.metadata.mdm.MdmMetadataProvider m_Provider;

  public MdmMetadataProvider(oracle.olapi.metadata.mdm.MdmMetadataProvider provider)
  {
    m_Provider = provider;
  }

  public oracle.olapi.metadata.mdm.MdmMetadataProvider getMdmMetadataProvider()
  {
    return m_Provider;
  }

  /** The MDM provider of the current release that this one hands on to. */
  public oracle.olapi.metadata.mdm.MdmMetadataProvider getNewMdmMetadataProvider()
  {
    // Both getters give the provider that was passed to the constructor.
    return getMdmMetadataProvider();
  }

  public String getID()
  {
    // A fixed ID; fetches still go to the wrapped provider.
    return "MDM92";
  }

  public MetadataObject fetchMetadataObject(String id)
  {
    return m_Provider.fetchMetadataObject(id);
  }
}
