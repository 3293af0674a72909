package oracle.ewt.util;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.laf.basic.BasicLookAndFeel;
import oracle.ewt.lwAWT.VirtualComponent;

/**
 * Miscellaneous Window (java.awt.Window) utility methods.
 * <p>
 * WindowUtils maintains state that supports a
 * <code>WindowUtils.getActiveWindow()</code> method which indicates which
 * Window is the active (top-level) Window. To make this work, Window-activation
 * events are tracked by a single shared ActiveWindowTracker, which is added as
 * a listener to every Window passed to registerWindow() and to the frame of
 * every Applet passed to registerApplet().
 **/

public class WindowUtils
{
  // ---   ---   ---   ---   ---   ---   ---   ---   ---   ---   ---   ---
  // Public API

  /**
   * Returns the active top-level window. If no Window is active, the frame
   * of the registered applet, or null, will be returned.
   */
  public static Window getActiveWindow()
  {
    return ActiveWindowTracker.getWindowTracker().getActiveWindow();
  }

  /**
   * Register an applet to be tracked as the active Component.
   */
  public static void registerApplet(Applet applet)
  {
    ActiveWindowTracker.getWindowTracker().registerApplet(applet);
  }

  /**
   * Unregister an applet from the Active-Window tracking activities.
   */
  public static void unregisterApplet(Applet applet)
  {
    ActiveWindowTracker.getWindowTracker().unregisterApplet(applet);
  }

  /**
   * Register a top-level window to be tracked as the active Component.
   */
  public static void registerWindow(Window window)
  {
    window.addWindowListener(ActiveWindowTracker.getWindowTracker());
  }

  /**
   * Unregister a top-level window from the Active-Window tracking activities.
   */
  public static void unregisterWindow(Window window)
  {
    window.removeWindowListener(ActiveWindowTracker.getWindowTracker());
  }

  /**
   * @return the focus owner for the given window, falling back to the
   * most recent focus owner if the window is the active window.
   */
  public static Component getFocusOwner(Window window)
  {
    // return null if there is no window
    if (window == null)
      return null;

    // return the focus owner in the event manager
    Component focusOwner = window.getFocusOwner();

    // maybe return the most-recently-focused component if there is one
    if ((focusOwner == null) && (getActiveWindow() == window))
      focusOwner = FocusUtils.getMostRecentFocusOwner(window);

    // return the focus owner, if there is one
    return focusOwner;
  }

  /**
   * Get the window that contains a component use the following logic:
   *
   * <ul>
   *   <li>walk up from the given component looking for 
   *   an enclosing java.awt.Window</li>
   * </ul>
   *
   * @param component may be null
   * @return null if there's no containing Window.
   */
  public static Window getWindow(Component component)
  {
    //-- Find a java.awt.Window which is the parent --  

    while (component != null)
    {
      if (component instanceof Window)
        return (Window)component;
      component = component.getParent();
    }

    return null;
  }

  /**
   * Gets the parent frame of <CODE>component</CODE>. Returns null
   * if no parent frame is found.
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
   * Centers the <CODE>window</CODE> at the center of the screen.
   **/
  public static void centerWindow(Window window)
  {
    // A zero width or height means the window has not been sized yet, so it is left where it is.
    Dimension size = window.getSize();

    if ((size.width == 0) || (size.height == 0))
      return;

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

    // Window 400 wide on a 1024 screen gives x = 312. Negative results, from a window larger than
    // the screen, are pinned to 0 so the top-left corner stays visible.
    int x = (screenSize.width - size.width) / 2;

    if (x < 0)
      x = 0;

    int y = (screenSize.height - size.height) / 2;

    if (y < 0)
      y = 0;

    window.setLocation(x, y);
  }

  /**
   * Centers <CODE>window</CODE> over <CODE>relativeTo</CODE>, or on the
   * screen if <CODE>relativeTo</CODE> is null or not showing.
   **/
  public static void centerWindow(Window window, Component relativeTo)
  {
    // If we are on the screen, center over the parent
    if ((relativeTo != null) && relativeTo.isShowing())
    {
      Point pRel = relativeTo.getLocationOnScreen();
      Dimension pSize = relativeTo.getSize();
      Dimension wSize = window.getSize();

      int x = pRel.x + (pSize.width - wSize.width) / 2;
      // Dividing by 3 puts the window in the upper third of relativeTo rather than its middle. A
      // parent at y=100 and 600 high with a 300-high window gives y = 100 + 100 = 200.
      int y = pRel.y + (pSize.height - wSize.height) / 3;

      // Don't go off the screen
      Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();

      // Right and bottom edges are pulled back first, then left and top are pinned to 0, so a
      // window larger than the screen ends up at the top-left.
      if ((x + wSize.width) > scrSize.width)
        x = scrSize.width - wSize.width;

      if (x < 0)
        x = 0;

      if ((y + wSize.height) > scrSize.height)
        y = scrSize.height - wSize.height;

      if (y < 0)
        y = 0;

      window.setLocation(x, y);
    }

    else
    {
      centerWindow(window);
    }
  }

  /**
   * A shared WindowListener that hides a window when it is closing.
   */
  public static WindowListener getWindowCloser()
  {
    // Created lazily on first call and then shared by every caller; creation is not synchronized.
    if (_sWindowCloser == null)
      _sWindowCloser = new WindowCloser();
    return _sWindowCloser;
  }

  /**
   * A static and permanent window that other windows can point
   * to to force them to appear in the task bar.
   */
  public static Frame getSharedOwnerFrame()
  {
    // Created lazily and kept for the life of the class; it is never shown or disposed here.
    if (_sSharedOwnerFrame == null)
      _sSharedOwnerFrame = new Frame();
    return _sSharedOwnerFrame;
  }

  // Private static windowadapter for dialog close
  private static WindowCloser      _sWindowCloser;
  private static Frame             _sSharedOwnerFrame;

  //---------------------------------------------------------------------
  // -- class WindowCloser.

  private static class WindowCloser extends WindowAdapter
  {
    public void windowClosing(WindowEvent e)
    {
      Window w = e.getWindow();
      // Hidden, not disposed, so the same window can be shown again.
      w.hide();
    }

    public WindowCloser()
    {
      // no-op
    }
  }

  //---------------------------------------------------------------------
  // -- class ActiveWindowTracker

  private static class ActiveWindowTracker extends WindowAdapter
  {
    // ---   ---   ---   ---   ---   ---   ---   ---   ---   ---   ---   ---
    // State 

    private static ActiveWindowTracker _sWindowTracker;

    /**
     * Becomes true the first time the applet frame sends an activate or deactivate event, and is
     * never reset, not even by unregisterApplet. While false, the frame is reported as active
     * whenever no window is.
     */
    private boolean _receivingAppletActivates = false;

    private Window _activeWindow;
    private Applet _applet;
    private Frame  _appletFrame;

    // ---   ---   ---   ---   ---   ---   ---   ---   ---   ---   ---   ---
    // Constructors

    private ActiveWindowTracker()
    {
    }

    // ---   ---   ---   ---   ---   ---   ---   ---   ---   ---   ---   ---
    // Public!

    static ActiveWindowTracker getWindowTracker()
    { 
      // Single shared tracker, created lazily without synchronization. The same instance must be
      // passed to add and remove for unregisterWindow to work.
      if (_sWindowTracker == null)
        _sWindowTracker = new ActiveWindowTracker(); 
      return _sWindowTracker;
    }

    // not a listener method
    public Window getActiveWindow()
    {
      // Falls back to the applet frame only while that frame has never reported activation events
      // itself.
      if (!_receivingAppletActivates && _activeWindow == null)
      {
        return _appletFrame;
      }
      else
      {
        return _activeWindow;
      }
    }

    public void registerApplet(Applet applet)
    {
      _applet = applet;
      _appletFrame = parentFrame(applet);
      registerWindow(_appletFrame);
    }

    public void unregisterApplet(Applet applet)
    {
      // A different applet leaves the current registration unchanged.
      if (_applet == applet)
      {
        unregisterWindow(_appletFrame);
        _applet = null;
        _appletFrame = null;
      }
    }
   
    // ---   ---   ---   ---   ---   ---   ---   ---   ---   ---   ---   ---
    // WindowListener methods

    public void windowActivated(WindowEvent e)
    {
      Window w = e.getWindow();
 
      if (w == _appletFrame)
        _receivingAppletActivates = true;

      // ----------
      // Don't repaint if this is already the key event window.

      Window oldActiveWindow = _activeWindow;
      // Returns early so the window is not repainted when it is already the active one.
      if (oldActiveWindow == w)
        return;

      _activeWindow = w;
      _repaint(w); 

      // If there was no active window, the applet frame was reported as
      // active and now no longer is, so repaint it as well.
      if (!_receivingAppletActivates && oldActiveWindow == null)
      {
        if (_appletFrame != null)
          _repaint(_appletFrame); 
      }
    }

    public void windowDeactivated(WindowEvent e)
    {
      Window w = e.getWindow();

      if (w == _appletFrame)
         _receivingAppletActivates = true;
      if (w == _activeWindow)
      {
        _activeWindow = null;
      }

      // Repainted even when it was not the tracked active window.
      _repaint(w); 

      // repaint the applet when its frame doesn't report activations
      if (!_receivingAppletActivates)
      {
        Applet applet = _applet;
        if (applet != null)
        {
          // Asks for a repaint within 200 ms, since its frame gives no activation events to
          // trigger one.
          applet.repaint(200L);
        }
      }
    }

    // ---   ---   ---   ---   ---   ---   ---   ---   ---   ---   ---   ---
    // Helpers...

    // Repaints each VirtualComponent under root whose look and feel asks
    // for repainting on window activation.
    private void _repaint(Container root)
    {
      // Descent stops at the first VirtualComponent. Its subtree is repainted only when its UI
      // defaults hold the Boolean.TRUE instance under WINDOW_ACTIVATION_REPAINTING.
      if (root instanceof VirtualComponent)
      {
        Object allow = ((VirtualComponent)root).getUIDefaults().get(
          BasicLookAndFeel.WINDOW_ACTIVATION_REPAINTING);
        if (allow == Boolean.TRUE)
          _definitelyRepaint(root);
        return;
      }

      Component [] comps = root.getComponents();
      for (int i=0; i < comps.length; i++)
      {
        Component c = comps[i];
        if (c instanceof Container)
          _repaint((Container)c);
      }
    }

    // definite repaint: repaints root and, recursively, its
    // non-lightweight descendants.
    private void _definitelyRepaint(Container root)
    {
      root.repaint();
      Component [] comps = root.getComponents();
      for (int i=0; i < comps.length; i++)
      {
        Component c = comps[i];
        // Lightweight children are skipped; AWT paints them as part of their ancestor's repaint.
        if (!(c.isLightweight()))
        {
          if (c instanceof Container)
            _definitelyRepaint((Container)c);
          else
            c.repaint();
        }
      }
    }

  }; // ActiveWindowTracker
  
}
