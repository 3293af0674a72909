package oracle.ewt.lwAWT.lwWindow;

import java.awt.Component;
import java.util.Enumeration;

/**
 * The area that lightweight windows live in: it keeps them in front-to-back
 * order and has the window manager that activates, minimizes and maximizes
 * them.
 */
public interface Desktop
{
  /**
   * The component the windows are shown in.
   */
  public Component getDesktopComponent();

  /**
   * The manager that carries out the state changes of this desktop's windows.
   */
  public WindowManager getWindowManager();

  /**
   * The windows, the front one first.
   */
  public Enumeration getWindows();

  /**
   * The number of windows getWindows enumerates.
   */
  public int getWindowCount();

  /**
   * Moves the window to the position in the front-to-back order; 0 is the
   * front.
   */
  public void setWindowPosition(LWWindow window, int position);

  public void removeWindow(LWWindow window);
}
