/*
 * Hands mouse wheel events on to MouseWheelScrolling objects, each with one listener kept in an
 * identity map. A static, volatile switch is read on every event, so turning scrolling off affects
 * all instances at once. A handled event is consumed, and events already consumed are passed over.
 */
package oracle.ewt.scrolling;

import java.awt.Component;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Hands the mouse wheel events of components on to their
 * MouseWheelScrolling; an application-wide switch turns wheel scrolling
 * off.
 */
public class MouseWheelUtils
{
  public MouseWheelUtils()
  {
  }

  public static boolean isWheelScrollingEnabled()
  {
    return _sEnabled;
  }

  public static void setWheelScrollingEnabled(boolean enabled)
  {
    _sEnabled = enabled;
  }

  public synchronized void addMouseWheelListener(final MouseWheelScrolling scrolling)
  {
    // A second add for the same object is ignored, so it never gets two listeners.
    if (_listeners.containsKey(scrolling))
      return;

    MouseWheelListener listener = new MouseWheelListener()
    {
      public void mouseWheelMoved(MouseWheelEvent e)
      {
        // Already consumed events are left alone, so one wheel turn scrolls at most one handler
        // that checks this.
        if (!_sEnabled || e.isConsumed())
          return;
        if (scrolling.handleWheelScrolling(e.getScrollType(), e.getScrollAmount(),
                                           e.getWheelRotation()))
          e.consume();
      }
    };
    _listeners.put(scrolling, listener);
    scrolling.getMouseWheelScrollingComponent().addMouseWheelListener(listener);
  }

  public synchronized void removeMouseWheelListener(MouseWheelScrolling scrolling)
  {
    // Removing an object never added finds no listener and does nothing.
    MouseWheelListener listener = _listeners.remove(scrolling);
    if (listener != null)
    {
      Component comp = scrolling.getMouseWheelScrollingComponent();
      comp.removeMouseWheelListener(listener);
    }
  }

  private final Map<MouseWheelScrolling, MouseWheelListener> _listeners =
    new IdentityHashMap<MouseWheelScrolling, MouseWheelListener>();

  /**
   * Volatile so a change made on any thread is seen by the event thread.
   */
  private static volatile boolean _sEnabled = true;
}
