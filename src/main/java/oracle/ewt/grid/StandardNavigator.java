/*
 * Maps each navigation key to a target cell using the grid's visible-row and visible-column steps,
 * where -1 means no such row or column. Every method returns the grid's first visible cell when
 * given no start cell, and keeps the start cell wherever a step finds nothing. Home, End and the
 * page keys stop at the first or last visible line rather than failing. Enter and Tab step within
 * their column or row, and only with _wrap do they move on to the next line and restart at its
 * first visible cell.
 */
package oracle.ewt.grid;

import java.awt.event.KeyEvent;

/**
 * The usual grid navigation: the arrow keys move one visible cell, Home
 * and End go to the ends of the row (with Control, of the grid), the page
 * keys move by a screen of rows, Enter moves down a column and Tab along a
 * row.  With wrapping, Enter and Tab go on to the next column or row at an
 * edge.
 */
public class StandardNavigator implements GridKeyNavigator
{
  /**
   * The shared instance is created on first call with wrapping off.
   */
  public static GridKeyNavigator getGridKeyNavigator()
  {
    if (_sInstance == null)
      _sInstance = new StandardNavigator();
    return _sInstance;
  }

  /**
   * A navigator that keeps Enter and Tab within their column and row.
   */
  protected StandardNavigator()
  {
    this(false);
  }

  protected StandardNavigator(boolean wrap)
  {
    _wrap = wrap;
  }

  public Cell up(Grid grid, Cell startCell, KeyEvent event)
  {
    // First visible cell, or null when the grid has no visible column or row.
    if (startCell == null)
      return _first(grid);
    // At the top visible row there is no previous row, so _row keeps the start cell.
    return _row(startCell, grid.getPreviousVisibleRow(startCell.row));
  }

  public Cell down(Grid grid, Cell startCell, KeyEvent event)
  {
    if (startCell == null)
      return _first(grid);
    return _row(startCell, grid.getNextVisibleRow(startCell.row));
  }

  public Cell left(Grid grid, Cell startCell, KeyEvent event)
  {
    if (startCell == null)
      return _first(grid);
    // When _isRightToLeft holds, the left key moves to the next column index and right to the
    // previous one.
    return _column(startCell, _isRightToLeft(grid)
                     ? grid.getNextVisibleColumn(startCell.column)
                     : grid.getPreviousVisibleColumn(startCell.column));
  }

  public Cell right(Grid grid, Cell startCell, KeyEvent event)
  {
    if (startCell == null)
      return _first(grid);
    return _column(startCell, _isRightToLeft(grid)
                     ? grid.getPreviousVisibleColumn(startCell.column)
                     : grid.getNextVisibleColumn(startCell.column));
  }

  public Cell home(Grid grid, Cell startCell, KeyEvent event)
  {
    if (startCell == null)
      return _first(grid);
    // Stepping from -1 finds the first visible column; End steps back from getColumnCount to find
    // the last.
    Cell cell = _column(startCell, grid.getNextVisibleColumn(-1));
    if ((event != null) && event.isControlDown())
      cell = _row(cell, grid.getNextVisibleRow(-1));
    return cell;
  }

  public Cell end(Grid grid, Cell startCell, KeyEvent event)
  {
    if (startCell == null)
      return _first(grid);
    Cell cell = _column(startCell,
                        grid.getPreviousVisibleColumn(grid.getColumnCount()));
    if ((event != null) && event.isControlDown())
      cell = _row(cell, grid.getPreviousVisibleRow(grid.getRowCount()));
    return cell;
  }

  public Cell pageUp(Grid grid, Cell startCell, KeyEvent event)
  {
    if (startCell == null)
      return _first(grid);
    int row = startCell.row;
    // Moves up one visible row at a time and stops early at the first visible row; with 10 rows on
    // screen this is 9 steps.
    for (int i = _pageRows(grid); i > 0; i--)
    {
      int previous = grid.getPreviousVisibleRow(row);
      if (previous == -1)
        break;
      row = previous;
    }
    return _row(startCell, row);
  }

  public Cell pageDown(Grid grid, Cell startCell, KeyEvent event)
  {
    if (startCell == null)
      return _first(grid);
    int row = startCell.row;
    for (int i = _pageRows(grid); i > 0; i--)
    {
      int next = grid.getNextVisibleRow(row);
      if (next == -1)
        break;
      row = next;
    }
    return _row(startCell, row);
  }

  public Cell enter(Grid grid, Cell startCell, KeyEvent event,
                    boolean reverse)
  {
    if (startCell == null)
      return _first(grid);
    int row = reverse ? grid.getPreviousVisibleRow(startCell.row)
                      : grid.getNextVisibleRow(startCell.row);
    // A row was found in the same column, so no wrapping is needed.
    if (row != -1)
      return new Cell(startCell.column, row);
    if (!_wrap)
      return startCell;
    // With wrapping, forward Enter at the last visible row goes to the next visible column, or
    // back to the first one when at the last column, and starts at its first visible row.
    int column = reverse ? grid.getPreviousVisibleColumn(startCell.column)
                         : grid.getNextVisibleColumn(startCell.column);
    if (column == -1)
      column = reverse
                 ? grid.getPreviousVisibleColumn(grid.getColumnCount())
                 : grid.getNextVisibleColumn(-1);
    row = reverse ? grid.getPreviousVisibleRow(grid.getRowCount())
                  : grid.getNextVisibleRow(-1);
    // If the grid has no visible column or row, the start cell is kept.
    return ((column == -1) || (row == -1)) ? startCell
                                           : new Cell(column, row);
  }

  public Cell tab(Grid grid, Cell startCell, KeyEvent event, boolean reverse)
  {
    if (startCell == null)
      return _first(grid);
    int column = reverse ? grid.getPreviousVisibleColumn(startCell.column)
                         : grid.getNextVisibleColumn(startCell.column);
    if (column != -1)
      return new Cell(column, startCell.row);
    if (!_wrap)
      return startCell;
    // With wrapping, forward Tab past the last visible column goes to the next visible row, or
    // back to the first row at the last one, and starts at its first visible column.
    int row = reverse ? grid.getPreviousVisibleRow(startCell.row)
                      : grid.getNextVisibleRow(startCell.row);
    if (row == -1)
      row = reverse ? grid.getPreviousVisibleRow(grid.getRowCount())
                    : grid.getNextVisibleRow(-1);
    column = reverse ? grid.getPreviousVisibleColumn(grid.getColumnCount())
                     : grid.getNextVisibleColumn(-1);
    return ((column == -1) || (row == -1)) ? startCell
                                           : new Cell(column, row);
  }

  private static boolean _isRightToLeft(Grid grid)
  {
    return grid.getActualReadingDirection() == 2;
  }

  private static int _pageRows(Grid grid)
  {
    // Never less than one, so with one or no row on screen the page keys still move by one row.
    return Math.max(1, grid.getOnScreenRowCount() - 1);
  }

  private static Cell _first(Grid grid)
  {
    int column = grid.getNextVisibleColumn(-1);
    int row = grid.getNextVisibleRow(-1);
    return ((column == -1) || (row == -1)) ? null : new Cell(column, row);
  }

  private static Cell _row(Cell cell, int row)
  {
    // A new Cell is returned, so the caller's start cell is never changed.
    return (row == -1) ? cell : new Cell(cell.column, row);
  }

  private static Cell _column(Cell cell, int column)
  {
    return (column == -1) ? cell : new Cell(column, cell.row);
  }

  private final boolean _wrap;

  private static GridKeyNavigator _sInstance;
}
