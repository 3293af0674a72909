package oracle.sysman.emSDK.client.omsClient;

/**
 * Plain stand-in for the management server's event manager of a client's session (the server, which
 * commands the agents on other machines, is not rebuilt here): it knows its client only.
 */
public class EventManager
{
  private final Client m_client;

  public EventManager(Client client)
  {
    // Holds its client only; there are no events to pass on.
    m_client = client;
  }

  public Client getClient()
  {
    return m_client;
  }
}
