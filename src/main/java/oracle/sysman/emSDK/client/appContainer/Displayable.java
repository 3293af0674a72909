package oracle.sysman.emSDK.client.appContainer;

import java.awt.Component;

/**
 * A component that a WebApplication shows in its application area: the container inits it, shows
 * its display, asks it before exiting and destroys it on cleanup.
 */
public interface Displayable
{
  public void init();

  public Component getDisplay();

  /**
   * false vetoes the application's exit.
   */
  public boolean isExitAllowed();

  public void destroy();
}
