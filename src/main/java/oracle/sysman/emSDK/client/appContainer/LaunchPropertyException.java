package oracle.sysman.emSDK.client.appContainer;

/**
 * A launch property could not be used.
 */
public class LaunchPropertyException extends Exception
{
  /**
   * Base of the failed and missing launch property exceptions; catching it covers both.
   */
  public LaunchPropertyException(String message)
  {
    super(message);
  }
}
