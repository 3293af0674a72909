package oracle.sysman.emSDK.client.omsClient;

/**
 * A logon to the management server: user name, password and domain (the server's name).
 */
public class Credential
{
  private final String m_username;
  private final String m_password;
  private final String m_domain;

  /**
   * The domain is the management server's name; none of the fields is checked, and any may be
   * null.
   */
  public Credential(String username, String password, String domain)
  {
    m_username = username;
    m_password = password;
    m_domain = domain;
  }

  public String getUsername()
  {
    return m_username;
  }

  public String getPassword()
  {
    return m_password;
  }

  public String getDomain()
  {
    return m_domain;
  }
}
