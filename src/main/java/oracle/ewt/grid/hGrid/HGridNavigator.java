package oracle.ewt.grid.hGrid;

import java.awt.event.KeyEvent;

import oracle.ewt.grid.Cell;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridKeyNavigator;
import oracle.ewt.grid.StandardNavigator;

/**
 * HGridNavigator extends StandardNavigator so that tabbing does not
 * move past the first or last visible column
 */
public class HGridNavigator extends StandardNavigator
{
  /**
   * Use this method to get the shared hierarchical grid keyNavigator
   */
  public static final GridKeyNavigator getGridKeyNavigator()
  {
    // A single shared instance is used for all grids.
    if (_sInstance == null)
      _sInstance = new HGridNavigator();
    return _sInstance;
  }


  /**
   * Returns <code>startCell</code> unchanged when there is no visible
   * column to move to in the tab direction; otherwise tabs as
   * StandardNavigator does.
   *
   * @see GridKeyNavigator
   * @see StandardNavigator
   */
  public Cell tab(
    Grid     grid,
    Cell     startCell,
    KeyEvent event,
    boolean  reverse)
  {
    // A null start cell always goes to StandardNavigator.
    if (startCell != null)
    {
      if (reverse)
      {
        // -1 means there is no visible column in that direction. Returning startCell keeps focus
        // on the first or last visible column instead of deferring to StandardNavigator.
        if (grid.getPreviousVisibleColumn(startCell.column) == -1)
          return startCell;
      }
      else
      {
        if (grid.getNextVisibleColumn(startCell.column) == -1)
          return startCell;
      }
    }

    return super.tab(grid, startCell, event, reverse);
  }

  // ---- Internal ----

  // Only created through getGridKeyNavigator()
  private HGridNavigator()
  {
    super(true);
  }

  // The private static instance returned by getGridKeyNavigator()
  private static GridKeyNavigator _sInstance;
}
