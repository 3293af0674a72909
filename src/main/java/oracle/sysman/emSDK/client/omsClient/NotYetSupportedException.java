package oracle.sysman.emSDK.client.omsClient;

/**
 * Thrown when a request is one the management server does not yet support.
 */
public class NotYetSupportedException extends Exception
{
  /**
   * A checked exception: each method that throws it must declare it.
   */
  public NotYetSupportedException()
  {
  }

  public NotYetSupportedException(String message)
  {
    super(message);
  }
}
