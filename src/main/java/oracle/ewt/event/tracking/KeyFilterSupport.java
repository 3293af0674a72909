/*
 * Registers itself with the keyboard focus manager while at least one filter is added. Each key
 * event aimed at the set component or one of its descendants goes to every filter, by press,
 * release or typed. Returning true when a filter consumed the event tells the focus manager to
 * deliver it no further.
 */
package oracle.ewt.event.tracking;

import java.awt.Component;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * Runs the key filters of a KeyFilterProvider: each key event meant for the
 * component or one it contains goes to the filters first, and one they
 * consume goes no further.
 */
public class KeyFilterSupport implements KeyEventDispatcher
{
  public KeyFilterSupport()
  {
  }

  public void setComponent(Component comp)
  {
    _comp = comp;
  }

  public Component getComponent()
  {
    return _comp;
  }

  public synchronized void addKeyFilter(KeyListener listener)
  {
    // Registration happens with the first filter and is removed with the last, so the dispatcher
    // is installed once however many filters exist.
    if (_filters.isEmpty())
      KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(this);
    _filters.addElement(listener);
  }

  public synchronized void removeKeyFilter(KeyListener listener)
  {
    _filters.removeElement(listener);
    if (_filters.isEmpty())
      KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(this);
  }

  public boolean dispatchKeyEvent(KeyEvent e)
  {
    Component target = e.getComponent();
    Component comp = _comp;

    if ((comp == null) || (target == null) ||
        ((target != comp) && !SwingUtilities.isDescendingFrom(target, comp)))
      return false;

    Object[] filters;
    synchronized (this)
    {
      // The filters are copied under the lock, so filters can be added or removed while the loop
      // below runs.
      filters = _filters.toArray();
    }

    for (int i = 0; i < filters.length; i++)
    {
      KeyListener filter = (KeyListener)filters[i];
      switch (e.getID())
      {
        case KeyEvent.KEY_PRESSED:
          filter.keyPressed(e);
          break;
        case KeyEvent.KEY_RELEASED:
          filter.keyReleased(e);
          break;
        case KeyEvent.KEY_TYPED:
          filter.keyTyped(e);
          break;
        default:
          break;
      }
    }
    return e.isConsumed();
  }

  private Component _comp;
  private final Vector<Object> _filters = new Vector<Object>();
}
