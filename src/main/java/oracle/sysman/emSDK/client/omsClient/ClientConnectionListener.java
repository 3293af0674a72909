package oracle.sysman.emSDK.client.omsClient;

/**
 * Hears of changes of the connection to the management server.
 */
public interface ClientConnectionListener
{
  /**
   * A listener may consume the event to keep later listeners from hearing of it.
   */
  public void omsClientConnectionChanged(ClientConnectionEvent event);
}
