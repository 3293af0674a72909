package oracle.bali.ewt.grid;

import java.awt.event.KeyEvent;

/**
 * Handles the keys pressed in a Grid that its focus cell's input handler
 * leaves: a handler that consumes the event keeps the grid's own moves of
 * the focus from it.
 *
 * @see Grid#setGridKeyHandler
 */
public interface GridKeyHandler
{
  /**
   * Consume the event to keep the grid from moving the focus on this key.
   */
  public void handleKeyEvent(Grid grid, KeyEvent event);
}
