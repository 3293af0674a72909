package oracle.sysman.emSDK.client.omsClient;

/**
 * Thrown when the management server refuses the user name or password.
 */
public class InvalidLoginCredentialsException extends Exception
{
  /**
   * Without a message, getMessage() returns null.
   */
  public InvalidLoginCredentialsException()
  {
  }

  public InvalidLoginCredentialsException(String message)
  {
    super(message);
  }
}
