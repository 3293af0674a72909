package oracle.bali.ewt.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * Window utility methods. Registered windows are tracked as they are activated, so that
 * getActiveWindow names the active one.
 */
public class WindowUtils
{
  /** The largest width a dialog asks for, its window border included. */
  public static final int DIALOG_MAXIMUM_WIDTH = 800;

  /** The largest height a dialog asks for, its window border included. */
  public static final int DIALOG_MAXIMUM_HEIGHT = 600;

  private WindowUtils()
  {
  }

  /**
   * The active registered window; failing that, the window the platform reports as active; or
   * null.
   */
  public static Window getActiveWindow()
  {
    // The tracked window is used only while showing, so one hidden without a deactivation event is
    // skipped.
    Window active = _sTracker.activeWindow;
    if (active != null && active.isShowing())
      return active;
    // This may be a window that was never registered.
    return KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
  }

  /**
   * Tracks the window as a candidate for the active window.
   */
  public static void registerWindow(Window window)
  {
    // One tracker listens to every registered window. Registering a window twice adds it twice,
    // and it then takes two unregister calls to stop.
    window.addWindowListener(_sTracker);
  }

  public static void unregisterWindow(Window window)
  {
    window.removeWindowListener(_sTracker);
    // Clearing the window here keeps an unregistered window from being returned.
    if (_sTracker.activeWindow == window)
      _sTracker.activeWindow = null;
  }

  /**
   * The window containing the component, the component itself if it is one, or null.
   */
  public static Window getWindow(Component component)
  {
    // A Dialog stops this search, while parentFrame walks past it to the Frame.
    while (component != null)
    {
      if (component instanceof Window)
        return (Window)component;
      component = component.getParent();
    }
    return null;
  }

  /**
   * The frame containing the component, or null.
   */
  public static Frame parentFrame(Component component)
  {
    while (component != null)
    {
      if (component instanceof Frame)
        return (Frame)component;
      component = component.getParent();
    }
    return null;
  }

  /**
   * Centers the window on the screen; a window not sized yet is left where it is.
   */
  public static void centerWindow(Window window)
  {
    Dimension size = window.getSize();
    // An unsized window is skipped; otherwise its corner would be placed at the centre of the
    // screen.
    if (size.width == 0 || size.height == 0)
      return;
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    // The max keeps the top-left corner on the screen when the window is larger than the screen.
    // An 800 by 600 window on a 1024 by 768 screen goes to 112, 84.
    window.setLocation(Math.max(0, (screen.width - size.width) / 2),
                       Math.max(0, (screen.height - size.height) / 2));
  }

  /**
   * Centers the window over the component, in its upper third, kept on the screen; on the screen
   * when the component is null or not showing.
   */
  public static void centerWindow(Window window, Component relativeTo)
  {
    if (relativeTo == null || !relativeTo.isShowing())
    {
      centerWindow(window);
      return;
    }
    Point origin = relativeTo.getLocationOnScreen();
    Dimension parent = relativeTo.getSize();
    Dimension size = window.getSize();
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    int x = origin.x + (parent.width - size.width) / 2;
    // A third of the spare height goes above and two thirds below. A 300 high window over a 600
    // high parent sits 100 below its top.
    int y = origin.y + (parent.height - size.height) / 3;
    // The max is applied last, so the left and top edges stay on the screen when the window is
    // larger than the screen.
    x = Math.max(0, Math.min(x, screen.width - size.width));
    y = Math.max(0, Math.min(y, screen.height - size.height));
    window.setLocation(x, y);
  }

  /**
   * A shared listener that hides a window when it is asked to close.
   */
  public static WindowListener getWindowCloser()
  {
    // One listener is shared by all windows; it hides the window and does not dispose it.
    return _sWindowCloser;
  }

  private static class ActiveWindowTracker extends WindowAdapter
  {
    public void windowActivated(WindowEvent e)
    {
      activeWindow = e.getWindow();
    }

    public void windowDeactivated(WindowEvent e)
    {
      // The window is cleared only when it is the one tracked, so a deactivation of another window
      // arriving late does not wipe it.
      if (activeWindow == e.getWindow())
        activeWindow = null;
    }

    Window activeWindow;
  }

  private static class WindowCloser extends WindowAdapter
  {
    public void windowClosing(WindowEvent e)
    {
      e.getWindow().setVisible(false);
    }
  }

  private static final ActiveWindowTracker _sTracker = new ActiveWindowTracker();
  private static final WindowListener _sWindowCloser = new WindowCloser();
}
