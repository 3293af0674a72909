package oracle.sysman.emSDK.client.appContainer.contextLibrary;

/**
 * A launch property has a value that cannot be read.
 */
public class MalformedPropertyException extends Exception
{
  /**
   * Extends Exception directly, so catching LaunchPropertyException does not catch it.
   */
  public MalformedPropertyException(String message)
  {
    super(message);
  }
}
