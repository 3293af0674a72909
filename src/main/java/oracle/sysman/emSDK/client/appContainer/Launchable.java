package oracle.sysman.emSDK.client.appContainer;

/**
 * An application that another component can launch and hand a launch context to.
 */
public interface Launchable
{
  /**
   * Gives the application the component to tell when it goes away.
   */
  public void setLaunchComponent(LaunchComponent launchedFrom);

  public void setLaunchContext(Object launchContext);
}
