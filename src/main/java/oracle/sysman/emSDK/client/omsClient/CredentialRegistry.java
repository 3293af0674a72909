package oracle.sysman.emSDK.client.omsClient;

/**
 * The store of preferred credentials of a console without a management server: the file that
 * holds them (null for a thin client, which keeps none).
 */
public class CredentialRegistry
{
  private final String m_fileName;

  public CredentialRegistry(String fileName)
  {
    m_fileName = fileName;
  }

  /**
   * Null for a thin client, which keeps no credentials file.
   */
  public String getFileName()
  {
    return m_fileName;
  }
}
