package oracle.ewt.grid;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Scrolls a grid while the mouse is dragged at its edges: on each tick it
 * brings the next column or row beyond the edge into view and grows the
 * selection to it.  One scroller serves every grid; it runs for one grid at
 * a time.
 */
class GridAutoScroller implements ActionListener
{
  /**
   * Created on first use and then shared by every grid; only the grid passed to the last schedule
   * call is scrolled.
   */
  public static GridAutoScroller getAutoScroller()
  {
    if (_sInstance == null)
      _sInstance = new GridAutoScroller();
    return _sInstance;
  }

  private GridAutoScroller()
  {
    // Ticks every 100 ms until stopped.
    _timer = new Timer(_DELAY, this);
    _timer.setRepeats(true);
  }

  /**
   * Scrolls the grid towards the edges given until cancelled.
   */
  public void schedule(Grid grid, boolean horizontal, boolean left,
                       boolean vertical, boolean top)
  {
    _grid = grid;
    _horizontal = horizontal;
    _left = left;
    _vertical = vertical;
    _top = top;
    // A call while the timer runs only changes the grid and directions; the next tick uses them.
    if (!_timer.isRunning())
      _timer.start();
  }

  public void cancel()
  {
    _timer.stop();
    // Clearing the grid also makes any tick already queued stop the timer.
    _grid = null;
  }

  /**
   * Cancels the scrolling if it runs for this grid.
   */
  public void cancel(Grid grid)
  {
    if (_grid == grid)
      cancel();
  }

  public void actionPerformed(ActionEvent e)
  {
    Grid grid = _grid;
    if (grid == null)
    {
      _timer.stop();
      return;
    }
    int column = grid.getFirstColumnOnScreen();
    int row = grid.getFirstRowOnScreen();
    // With nothing on screen this tick does nothing, but the timer keeps running.
    if ((column == -1) || (row == -1))
      return;
    int scrollColumn = column;
    int scrollRow = row;
    if (_horizontal)
    {
      // Left or up takes the one before the first on-screen column or row; right or down takes the
      // one after the last.
      scrollColumn = _left ? grid.getPreviousVisibleColumn(column)
                           : grid.getNextVisibleColumn(
                               _last(grid, column, true));
      // At the grid's edge this axis stays where it is, so the other axis can still scroll.
      if (scrollColumn == -1)
        scrollColumn = column;
      else
        grid.growSelection(true, scrollColumn);
    }
    if (_vertical)
    {
      scrollRow = _top ? grid.getPreviousVisibleRow(row)
                       : grid.getNextVisibleRow(_last(grid, row, false));
      if (scrollRow == -1)
        scrollRow = row;
      else
        grid.growSelection(false, scrollRow);
    }
    grid.scrollCellIntoView(scrollColumn, scrollRow);
  }

  /**
   * Steps count-1 visible columns or rows on from first, stopping at the grid's end; for example
   * first 4, count 3 and visible 4, 5, 7 give 7.
   */
  private static int _last(Grid grid, int first, boolean column)
  {
    int count = column ? grid.getOnScreenColumnCount()
                       : grid.getOnScreenRowCount();
    int last = first;
    for (int i = 1; i < count; i++)
    {
      int next = column ? grid.getNextVisibleColumn(last)
                        : grid.getNextVisibleRow(last);
      if (next == -1)
        break;
      last = next;
    }
    return last;
  }

  private static final int _DELAY = 100;

  private static GridAutoScroller _sInstance;

  private final Timer _timer;
  private Grid _grid;
  private boolean _horizontal;
  private boolean _left;
  private boolean _vertical;
  private boolean _top;
}
