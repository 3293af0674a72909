package oracle.bali.ewt.dnd;

import java.awt.Component;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Finds the DropTarget of a Swing component.
 */
public class JFCSupport
{
  public static DropTarget getEWTDropTarget(Component component)
  {
    // The lock is needed because WeakHashMap is not synchronized.
    synchronized (_sTargets)
    {
      return (DropTarget) _sTargets.get(component);
    }
  }

  /**
   * Records the drop target of the component; null takes the component's
   * drop target away.
   */
  public static void setEWTDropTarget(Component component, DropTarget target)
  {
    DropTarget old;
    synchronized (_sTargets)
    {
      old = (DropTarget) ((target == null) ? _sTargets.remove(component)
                                           : _sTargets.put(component, target));
    }
    // Disposed outside the lock. Registering the same target again does not dispose it.
    if (old != null && old != target)
      old.dispose();
  }

  private JFCSupport()
  {
  }

  /**
   * Components are held as weak keys; the drop targets are held as ordinary values.
   */
  private static final Map _sTargets = new WeakHashMap();
}
