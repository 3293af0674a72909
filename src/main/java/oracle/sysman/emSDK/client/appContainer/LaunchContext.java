package oracle.sysman.emSDK.client.appContainer;

/**
 * The context an application was launched with from the console: the named values the
 * launcher gave it.
 */
public class LaunchContext extends java.util.Hashtable
{
  /**
   * Starts empty; the launcher puts the named values in.
   */
  public LaunchContext()
  {
  }
}
