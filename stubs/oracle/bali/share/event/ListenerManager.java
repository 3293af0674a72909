/*
 * Replacement for the outside library class oracle.bali.share.event.ListenerManager (not served
 * by any registry): keeps a component's listeners of one kind.
 */
package oracle.bali.share.event;

import java.util.Enumeration;
import java.util.Vector;

public class ListenerManager
{
  public ListenerManager()
  {
  }

  public synchronized void addListener(Object listener)
  {
    if (listener != null && !_listeners.contains(listener))
      _listeners.addElement(listener);
  }

  public synchronized void removeListener(Object listener)
  {
    _listeners.removeElement(listener);
  }

  /**
   * A snapshot of the listeners, so that a listener may remove itself while it is called;
   * null when there are none.
   */
  public synchronized Enumeration getListeners()
  {
    if (_listeners.isEmpty())
      return null;
    return ((Vector) _listeners.clone()).elements();
  }

  public synchronized int getListenerCount()
  {
    return _listeners.size();
  }

  private final Vector _listeners = new Vector();
}
