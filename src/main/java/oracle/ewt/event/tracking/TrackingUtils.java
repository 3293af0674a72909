/*
 * Looks up a mouse grab provider for a component: the nearest ancestor that implements
 * MouseGrabProvider, else one WindowGrabProvider per window. Window providers are held in a
 * WeakHashMap keyed by window. A window provider registers as a toolkit-wide mouse and motion
 * listener only while it holds a grab, and sends each event from its window to the grabbing
 * listeners by event type. The grab lists are copied under the provider's lock before dispatch.
 */
package oracle.ewt.event.tracking;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Vector;
import java.util.WeakHashMap;

import javax.swing.SwingUtilities;

/**
 * Finds the mouse grab provider of a component: the nearest ancestor that
 * is one, else a provider for the component's window that sees the window's
 * mouse events through the toolkit.
 */
public final class TrackingUtils
{
  private TrackingUtils()
  {
  }

  /**
   * The mouse grab provider of the component, or null when the component is
   * in no window.
   */
  public static MouseGrabProvider getMouseGrabProvider(Component comp)
  {
    for (Component c = comp; c != null; c = c.getParent())
    {
      if (c instanceof MouseGrabProvider)
        return (MouseGrabProvider)c;
    }

    // A Window is its own window; any other component searches its ancestors, so a component not
    // yet in a window yields null.
    Window window = (comp instanceof Window) ?
      (Window)comp : SwingUtilities.getWindowAncestor(comp);
    if (window == null)
      return null;

    // The lookup and insert happen under one lock, so two callers for the same window get the same
    // provider.
    synchronized (_sProviders)
    {
      WindowGrabProvider provider = _sProviders.get(window);
      if (provider == null)
      {
        provider = new WindowGrabProvider(window);
        _sProviders.put(window, provider);
      }
      return provider;
    }
  }

  private static final class WindowGrabProvider
    implements MouseGrabProvider, AWTEventListener
  {
    WindowGrabProvider(Window window)
    {
      // The provider holds only a weak reference because it is the map's value, and a strong
      // reference would keep the map's weak key reachable.
      _window = new WeakReference<Window>(window);
    }

    public synchronized void addMouseGrab(MouseListener listener)
    {
      _mouse.addElement(listener);
      _update();
    }

    public synchronized void removeMouseGrab(MouseListener listener)
    {
      _mouse.removeElement(listener);
      _update();
    }

    public synchronized void addMouseMotionGrab(MouseMotionListener listener)
    {
      _motion.addElement(listener);
      _update();
    }

    public synchronized void removeMouseMotionGrab(MouseMotionListener listener)
    {
      _motion.removeElement(listener);
      _update();
    }

    public Component getProxyComponent()
    {
      return null;
    }

    public void eventDispatched(AWTEvent event)
    {
      if (!(event instanceof MouseEvent))
        return;

      MouseEvent e = (MouseEvent)event;
      Component source = e.getComponent();
      Window window = (source instanceof Window) ?
        (Window)source : SwingUtilities.getWindowAncestor(source);
      // The toolkit listener sees mouse events from every window; only those whose source lies in
      // this provider's window go on.
      if (window != _window.get())
        return;

      Object[] mouse;
      Object[] motion;
      synchronized (this)
      {
        mouse = _mouse.toArray();
        motion = _motion.toArray();
      }

      // Button and crossing events go to the mouse grabs, and moves and drags go to the motion
      // grabs; for example, MOUSE_DRAGGED reaches only the motion grabs. Any other id falls
      // through.
      switch (e.getID())
      {
        case MouseEvent.MOUSE_PRESSED:
          for (int i = 0; i < mouse.length; i++)
            ((MouseListener)mouse[i]).mousePressed(e);
          break;
        case MouseEvent.MOUSE_RELEASED:
          for (int i = 0; i < mouse.length; i++)
            ((MouseListener)mouse[i]).mouseReleased(e);
          break;
        case MouseEvent.MOUSE_CLICKED:
          for (int i = 0; i < mouse.length; i++)
            ((MouseListener)mouse[i]).mouseClicked(e);
          break;
        case MouseEvent.MOUSE_ENTERED:
          for (int i = 0; i < mouse.length; i++)
            ((MouseListener)mouse[i]).mouseEntered(e);
          break;
        case MouseEvent.MOUSE_EXITED:
          for (int i = 0; i < mouse.length; i++)
            ((MouseListener)mouse[i]).mouseExited(e);
          break;
        case MouseEvent.MOUSE_MOVED:
          for (int i = 0; i < motion.length; i++)
            ((MouseMotionListener)motion[i]).mouseMoved(e);
          break;
        case MouseEvent.MOUSE_DRAGGED:
          for (int i = 0; i < motion.length; i++)
            ((MouseMotionListener)motion[i]).mouseDragged(e);
          break;
        default:
          break;
      }
    }

    // Listens to the toolkit only while some grab is there.
    private void _update()
    {
      boolean wanted = !_mouse.isEmpty() || !_motion.isEmpty();
      // Comparing with _listening keeps the toolkit registration to one add when grabbing starts
      // and one remove when the last grab goes; callers hold the provider's lock.
      if (wanted == _listening)
        return;

      Toolkit toolkit = Toolkit.getDefaultToolkit();
      long mask = AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK;
      if (wanted)
        toolkit.addAWTEventListener(this, mask);
      else
        toolkit.removeAWTEventListener(this);
      _listening = wanted;
    }

    private final WeakReference<Window> _window;
    private final Vector<Object> _mouse = new Vector<Object>();
    private final Vector<Object> _motion = new Vector<Object>();
    private boolean _listening;
  }

  private static final Map<Window, WindowGrabProvider> _sProviders =
    new WeakHashMap<Window, WindowGrabProvider>();
}
