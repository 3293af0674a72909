package oracle.sysman.emSDK.client.appContainer;

/**
 * A launch property that the launch context needs is not set.
 */
public class MissingPropertyException extends LaunchPropertyException
{
  /**
   * A LaunchPropertyException, so one catch of that type covers this too.
   */
  public MissingPropertyException(String message)
  {
    super(message);
  }
}
