package oracle.sysman.emSDK.client.omsClient;

/**
 * The user manager of a console logged on without a management server (the alternate logon).
 */
public class StandaloneUserManager extends UserManager
{
  /**
   * Adds nothing to UserManager; the client is kept as given.
   */
  public StandaloneUserManager(Client client)
  {
    super(client);
  }
}
