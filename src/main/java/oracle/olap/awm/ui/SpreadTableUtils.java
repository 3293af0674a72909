/*
 * Finds a spread table's selected row or column: the single row (or single cell) first, and for a
 * column, a single selected column when no rows or cells are selected. Otherwise the focus cell is
 * used when it lies inside the selection, else -1.
 */
package oracle.olap.awm.ui;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.TwoDSelection;
import oracle.bali.ewt.table.SpreadTable;

/**
 * The selected row and column of a spread table's grid: the one row (or cell) selected, else
 * the focused cell when it lies in the selection, else -1.
 */
public class SpreadTableUtils
{
  private SpreadTableUtils()
  {
  }

  public static int getTableSelectedRow(SpreadTable table)
  {
    return getTableSelectedRow(table.getGrid());
  }

  public static int getTableSelectedRow(Grid grid)
  {
    TwoDSelection selection = grid.getSelection();
    int row = selection.getSingleRow();
    // A negative value means the selection gave no single row, so the focus cell is tried next.
    if (row < 0)
    {
      Cell focus = _getSelectedFocus(grid, selection);
      if (focus != null)
        row = focus.row;
    }
    return row;
  }

  public static int getTableSelectedColumn(SpreadTable table)
  {
    return getTableSelectedColumn(table.getGrid());
  }

  public static int getTableSelectedColumn(Grid grid)
  {
    TwoDSelection selection = grid.getSelection();
    Cell cell = selection.getSingleCell();
    if (cell != null)
      return cell.column;
    // The column selection is consulted only when no rows or separate cells are selected.
    if (selection.getRowSelection().isEmpty() && selection.getCells().length == 0)
    {
      int column = selection.getColumnSelection().getSingleItem();
      if (column >= 0)
        return column;
    }
    Cell focus = _getSelectedFocus(grid, selection);
    return (focus == null) ? -1 : focus.column;
  }

  private static Cell _getSelectedFocus(Grid grid, TwoDSelection selection)
  {
    Cell focus = grid.getFocusCell();
    // A focus cell outside the selection is ignored, so a table with nothing selected yields -1.
    if (focus != null && selection.contains(focus.column, focus.row))
      return focus;
    return null;
  }
}
