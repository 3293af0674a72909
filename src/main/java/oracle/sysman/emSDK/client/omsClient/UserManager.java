package oracle.sysman.emSDK.client.omsClient;

/**
 * Plain stand-in for the management server's user manager of a client's session (the server, which
 * commands the agents on other machines, is not rebuilt here): it knows its client, and
 * the session's user by name only.
 */
public class UserManager
{
  private final Client m_client;

  public UserManager(Client client)
  {
    m_client = client;
  }

  public Client getClient()
  {
    return m_client;
  }

  /** The user of the client's session. */
  public User getCurrentUser()
  {
    // A new User on each call, named from the client's session; a null client throws
    // NullPointerException.
    return new User(m_client.getSessionUsername());
  }
}
