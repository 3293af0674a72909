package oracle.olap.awm.util;

import java.awt.Component;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Soaks up the key events of components while they are busy, so that keys typed meanwhile
 * are not acted on.
 */
public class KeyPressSponge implements KeyEventDispatcher
{
  public KeyPressSponge()
  {
  }

  /** Starts or stops soaking up the key events of the component and what it holds. */
  public synchronized void soakUpKeyEvents(Component component, boolean soak)
  {
    if (soak)
    {
      // A component already listed is not added again, so one stop undoes any number of starts.
      if (!m_components.contains(component))
        m_components.add(component);
    }
    else
    {
      m_components.remove(component);
    }
    KeyboardFocusManager manager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
    // Removed first and added back only while something is soaked, so the dispatcher is registered
    // at most once and drops out when the list empties.
    manager.removeKeyEventDispatcher(this);
    if (!m_components.isEmpty())
      manager.addKeyEventDispatcher(this);
  }

  public synchronized boolean dispatchKeyEvent(KeyEvent e)
  {
    for (Component component : m_components)
    {
      // Events of the component or anything inside it are consumed. Returning true stops them
      // being dispatched further.
      if (SwingUtilities.isDescendingFrom(e.getComponent(), component))
      {
        e.consume();
        return true;
      }
    }
    return false;
  }

  private final List<Component> m_components = new ArrayList<Component>();
}
