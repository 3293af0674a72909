package oracle.sysman.emSDK.repository.repmgr;

/**
 * No standalone repository logon was had: the user cancelled the logon.
 */
public class StandaloneRepUnavailException extends Exception
{
  /**
   * Takes no arguments, so every instance carries the same message.
   */
  public StandaloneRepUnavailException()
  {
    super("The standalone repository is not available");
  }
}
