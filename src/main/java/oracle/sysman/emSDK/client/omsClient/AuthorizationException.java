package oracle.sysman.emSDK.client.omsClient;

/**
 * Thrown when the user may not do what was asked.
 */
public class AuthorizationException extends Exception
{
  /**
   * Without a message, getMessage() returns null.
   */
  public AuthorizationException()
  {
  }

  public AuthorizationException(String message)
  {
    super(message);
  }
}
