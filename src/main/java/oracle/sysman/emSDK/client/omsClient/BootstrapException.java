package oracle.sysman.emSDK.client.omsClient;

/**
 * Thrown when the management server cannot be found to start a session with.
 */
public class BootstrapException extends InitException
{
  /**
   * An InitException, so a catch of InitException takes this too.
   */
  public BootstrapException()
  {
  }

  public BootstrapException(String message)
  {
    super(message);
  }
}
