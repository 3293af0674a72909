package oracle.sysman.emSDK.client.omsClient;

/**
 * Hears the management server's notifications; it is told which Client holds it when added and
 * released when removed.
 */
public interface NotificationListener
{
  /**
   * Called when added to a Client; release() pairs with it on removal.
   */
  public void addRef(Client client);

  public void release();
}
