package oracle.help;

/**
 * Handles links of a custom protocol that a host registers with the window manager: a link
 * "custom:name:data" goes to the handler registered under "name", which receives "data".
 */
public interface CustomProtocolHandler
{
  /**
   * For the link "custom:mail:to", the handler registered as "mail" receives "to".
   */
  public void handleCustomProtocol(String data);
}
