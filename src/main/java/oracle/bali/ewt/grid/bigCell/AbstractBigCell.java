package oracle.bali.ewt.grid.bigCell;

import java.awt.Rectangle;

import oracle.bali.ewt.grid.Grid;

/**
 * A cell of a Grid that spans several columns and rows.  It is the
 * toolkit's big cell of oracle.ewt.grid.bigCell, with the look-ups a Grid
 * needs: the big cell at a cell and the bounds it covers.
 */
public abstract class AbstractBigCell
  extends oracle.ewt.grid.bigCell.AbstractBigCell
{
  /** The big cell covering the cell of the grid's model, or null. */
  public static AbstractBigCell getBigCell(Grid grid, int column, int row)
  {
    // Out-of-range cells give null rather than reaching the model.
    if (column < 0 || row < 0 || column >= grid.getColumnCount() ||
        row >= grid.getRowCount())
      return null;
    Object data = grid.getModel().getData(column, row);
    return (data instanceof AbstractBigCell) ? (AbstractBigCell) data : null;
  }

  /**
   * The bounds, in the grid's coordinates, of the big cell covering the
   * cell, or of the cell alone when no big cell covers it.
   */
  public static Rectangle getCellBounds(Grid grid, int column, int row)
  {
    // Typed as the toolkit's big cell, so cells of that class that are not this subclass also give
    // their span here.
    oracle.ewt.grid.bigCell.AbstractBigCell cell = null;
    Object data = (column < 0 || row < 0 || column >= grid.getColumnCount() ||
                   row >= grid.getRowCount())
                    ? null : grid.getModel().getData(column, row);
    if (data instanceof oracle.ewt.grid.bigCell.AbstractBigCell)
      cell = (oracle.ewt.grid.bigCell.AbstractBigCell) data;
    if (cell == null)
      return grid.getCellBounds(column, row);
    // The span is the union of its top-left and bottom-right cells: a cell at column 2, row 1
    // spanning 3 columns and 2 rows joins the bounds of (2,1) and (4,2).
    Rectangle first = grid.getCellBounds(cell.getColumn(), cell.getRow());
    Rectangle last =
      grid.getCellBounds(cell.getColumn() + cell.getColumnCount() - 1,
                         cell.getRow() + cell.getRowCount() - 1);
    return first.union(last);
  }
}
