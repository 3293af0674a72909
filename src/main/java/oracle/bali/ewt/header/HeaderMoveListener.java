package oracle.bali.ewt.header;

import java.util.EventListener;

/**
 * Listener for the items of a Header that the user drags to another place.
 */
public interface HeaderMoveListener extends EventListener
{
  /**
   * Sent before the move; consuming the event stops it.
   */
  public void itemMoving(HeaderEvent event);

  public void itemMoved(HeaderEvent event);
}
