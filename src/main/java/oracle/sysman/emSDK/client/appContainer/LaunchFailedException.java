package oracle.sysman.emSDK.client.appContainer;

/**
 * The launch context could not be created.
 */
public class LaunchFailedException extends LaunchPropertyException
{
  /**
   * A LaunchPropertyException, so one catch of that type covers this too.
   */
  public LaunchFailedException(String message)
  {
    super(message);
  }
}
