package oracle.ewt.shuttle;

import java.util.EventListener;

/**
 * Is told when a shuttle moves, removes or reorders items.
 */
public interface ShuttleListener extends EventListener
{
  /**
   * One method for each kind of change; a listener must implement all three.
   */
  public void shuttleItemsMoved(ShuttleEvent e);
  public void shuttleItemsRemoved(ShuttleEvent e);
  public void shuttleItemsReordered(ShuttleEvent e);
}
