package oracle.sysman.emSDK.client.omsClient;

/**
 * The target manager of a console logged on without a management server (the alternate logon):
 * its targets are kept in this process.
 */
public class StandaloneTargetManager extends TargetManager
{
  /**
   * Keeps the client, so getClient returns it rather than null.
   */
  public StandaloneTargetManager(Client client)
  {
    super(client);
  }
}
