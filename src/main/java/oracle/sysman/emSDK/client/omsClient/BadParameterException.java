package oracle.sysman.emSDK.client.omsClient;

/**
 * Thrown when a request to the management server has a parameter it cannot take.
 */
public class BadParameterException extends Exception
{
  /**
   * Without a message, getMessage() returns null.
   */
  public BadParameterException()
  {
  }

  public BadParameterException(String message)
  {
    super(message);
  }
}
