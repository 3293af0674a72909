package oracle.ewt.header;

import java.util.EventListener;

/**
 * Told of an item of a header being moved to another place.
 */
public interface HeaderMoveListener extends EventListener
{
  /**
   * itemMoving comes before the item moves, and itemMoved after the move.
   */
  public void itemMoving(HeaderEvent event);
  public void itemMoved(HeaderEvent event);
}
