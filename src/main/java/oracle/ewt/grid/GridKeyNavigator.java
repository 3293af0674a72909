package oracle.ewt.grid;

import java.awt.event.KeyEvent;

/**
 * Decides where the focus cell of a grid moves for the navigation keys.
 * Each method returns the new focus cell, or the start cell when focus stays
 * put.
 */
public interface GridKeyNavigator
{
  /**
   * startCell is null when there is no focus cell; StandardNavigator then returns the first
   * visible cell, or null.
   */
  public Cell up(Grid grid, Cell startCell, KeyEvent event);
  public Cell down(Grid grid, Cell startCell, KeyEvent event);
  public Cell left(Grid grid, Cell startCell, KeyEvent event);
  public Cell right(Grid grid, Cell startCell, KeyEvent event);
  public Cell home(Grid grid, Cell startCell, KeyEvent event);
  public Cell end(Grid grid, Cell startCell, KeyEvent event);
  public Cell pageUp(Grid grid, Cell startCell, KeyEvent event);
  public Cell pageDown(Grid grid, Cell startCell, KeyEvent event);
  /**
   * reverse asks for the opposite direction: up the column for Enter, back along the row for Tab.
   */
  public Cell enter(Grid grid, Cell startCell, KeyEvent event, boolean reverse);
  public Cell tab(Grid grid, Cell startCell, KeyEvent event, boolean reverse);
}
