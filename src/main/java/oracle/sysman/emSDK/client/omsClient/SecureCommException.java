package oracle.sysman.emSDK.client.omsClient;

/**
 * Thrown when the secure channel to the management server cannot be set up or used.
 */
public class SecureCommException extends Exception
{
  /**
   * A checked exception; OMSConnection.changePassword throws it when there is no session.
   */
  public SecureCommException()
  {
  }

  public SecureCommException(String message)
  {
    super(message);
  }
}
