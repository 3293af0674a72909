package oracle.sysman.emSDK.client.omsClient;

/**
 * The client the process's names and ids of management server objects are resolved through: the
 * last one created.
 */
class NameID
{
  private static Client s_client = null;

  private NameID()
  {
  }

  /**
   * A later call replaces the earlier client; null leaves none set.
   */
  static synchronized void setClient(Client client)
  {
    s_client = client;
  }

  static synchronized Client getClient()
  {
    return s_client;
  }
}
