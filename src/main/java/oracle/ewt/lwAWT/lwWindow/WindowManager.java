package oracle.ewt.lwAWT.lwWindow;

/**
 * Carries out, for a desktop, the changes of state of its windows.
 */
public interface WindowManager
{
  /**
   * Makes the window the active one.
   * @return false if the window may not be activated.
   */
  public boolean activateWindow(LWWindow window);

  /**
   * The window stops being the active one.
   */
  public void deactivateWindow(LWWindow window);

  public void maximizeWindow(LWWindow window);

  /**
   * Each restore call is the counterpart of the maximize or minimize call before it.
   */
  public void restoreMaximizedWindow(LWWindow window);

  public void minimizeWindow(LWWindow window);

  public void restoreMinimizedWindow(LWWindow window);
}
