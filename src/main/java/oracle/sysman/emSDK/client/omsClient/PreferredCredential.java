package oracle.sysman.emSDK.client.omsClient;

/**
 * A user's preferred credential for a target; a default one is the one all targets of the type
 * share.
 */
public class PreferredCredential
{
  private final boolean m_default;

  /**
   * User.getPreferredCredential always builds one with isDefault true.
   */
  public PreferredCredential(boolean isDefault)
  {
    m_default = isDefault;
  }

  public boolean isDefault()
  {
    return m_default;
  }
}
