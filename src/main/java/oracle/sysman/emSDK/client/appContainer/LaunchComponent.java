package oracle.sysman.emSDK.client.appContainer;

/**
 * A component that launches applications and is told when one of them goes away.
 */
public interface LaunchComponent
{
  /**
   * Called with an application that was launched from here and has gone away.
   */
  public void removeLaunchedApp(Launchable app);
}
