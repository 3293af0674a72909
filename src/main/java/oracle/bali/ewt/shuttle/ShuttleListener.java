package oracle.bali.ewt.shuttle;

import java.util.EventListener;

/**
 * Listener for the items a Shuttle moves.
 */
public interface ShuttleListener extends EventListener
{
  public void shuttleItemsMoved(ShuttleEvent e);

  public void shuttleItemsRemoved(ShuttleEvent e);

  /**
   * Also gets any Shuttle event whose id is neither moved nor removed.
   */
  public void shuttleItemsReordered(ShuttleEvent e);
}
