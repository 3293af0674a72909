package oracle.sysman.emSDK.client.omsClient;

/**
 * Thrown when a part of the management server client cannot be set up.
 */
public class InitException extends Exception
{
  /**
   * Base of BootstrapException and IncompleteOMSInitException; catching it covers both.
   */
  public InitException()
  {
  }

  public InitException(String message)
  {
    super(message);
  }
}
