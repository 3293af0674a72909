package oracle.sysman.emSDK.client.omsClient;

/**
 * Thrown when the management server is not yet fully started.
 */
public class IncompleteOMSInitException extends InitException
{
  /**
   * An InitException, so a catch of InitException takes this too.
   */
  public IncompleteOMSInitException()
  {
  }

  public IncompleteOMSInitException(String message)
  {
    super(message);
  }
}
