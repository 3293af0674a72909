package oracle.sysman.emSDK.client.omsClient;

/**
 * Thrown when the client registry cannot be opened.
 */
public class RegistryInitException extends InitException
{
  /**
   * An InitException, so handlers of InitException also catch it.
   */
  public RegistryInitException()
  {
  }

  public RegistryInitException(String message)
  {
    super(message);
  }
}
