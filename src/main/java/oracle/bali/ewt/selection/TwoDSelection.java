package oracle.bali.ewt.selection;

import java.util.Arrays;

/**
 * An immutable selection of a grid: whole rows, whole columns and single
 * cells.
 */
public class TwoDSelection
{
  /** An empty selection. */
  public TwoDSelection()
  {
    this(null, null, (Cell[]) null);
  }

  /** A selection of the one cell. */
  public TwoDSelection(int column, int row)
  {
    this(null, null, new Cell[] { new Cell(column, row) });
  }

  /** A selection of the one row (isRow) or column. */
  public TwoDSelection(int index, boolean isRow)
  {
    // The index goes to exactly one of the two selections; the other is null and becomes empty.
    this(isRow ? null : new OneDSelection(index),
         isRow ? new OneDSelection(index) : null, (Cell[]) null);
  }

  public TwoDSelection(OneDSelection columns, OneDSelection rows)
  {
    this(columns, rows, (Cell[]) null);
  }

  /** The columns and rows with the one cell. */
  public TwoDSelection(OneDSelection columns, OneDSelection rows, int column,
                       int row)
  {
    this(columns, rows, new Cell[] { new Cell(column, row) });
  }

  /** The columns and rows with every cell of the ranges. */
  public TwoDSelection(OneDSelection columns, OneDSelection rows,
                       CellRange[] ranges)
  {
    this(columns, rows, _cells(ranges));
  }

  public TwoDSelection(OneDSelection columns, OneDSelection rows, Cell[] cells)
  {
    // Null parts become empty selections, so the getters and isEmpty never see null; the cell
    // array is copied.
    _rows = (rows == null) ? OneDSelection.getEmptySelection() : rows;
    _columns = (columns == null) ? OneDSelection.getEmptySelection() : columns;
    _cells = (cells == null) ? new Cell[0] : cells.clone();
  }

  public static TwoDSelection getEmptySelection()
  {
    return _EMPTY;
  }

  public boolean isEmpty()
  {
    return _rows.isEmpty() && _columns.isEmpty() && _cells.length == 0;
  }

  public OneDSelection getRowSelection()
  {
    return _rows;
  }

  public OneDSelection getColumnSelection()
  {
    return _columns;
  }

  /** The selected single cells. */
  public Cell[] getCells()
  {
    return _cells.clone();
  }

  /** The selected single cells, each as a range of its own. */
  public CellRange[] getCellRanges()
  {
    CellRange[] ranges = new CellRange[_cells.length];
    for (int i = 0; i < ranges.length; i++)
      ranges[i] = new CellRange(_cells[i], _cells[i]);
    return ranges;
  }

  /** Whether the cell is selected, alone or with its row or column. */
  public boolean contains(int column, int row)
  {
    // A selected row or column holds every cell in it, so those are checked before the single
    // cells.
    if (_rows.contains(row) || _columns.contains(column))
      return true;
    for (int i = 0; i < _cells.length; i++)
      if (_cells[i].column == column && _cells[i].row == row)
        return true;
    return false;
  }

  /** The cell when the selection is exactly one cell, else null. */
  public Cell getSingleCell()
  {
    if (_cells.length == 1 && _rows.isEmpty() && _columns.isEmpty())
      return (Cell) _cells[0].clone();
    return null;
  }

  /**
   * The row when the selection lies in exactly one row (that row, or
   * one cell of it), else -1.
   */
  public int getSingleRow()
  {
    // With neither columns nor cells, the answer is the single selected row; otherwise only a lone
    // cell names a row.
    if (_columns.isEmpty() && _cells.length == 0)
      return _rows.getSingleItem();
    Cell cell = getSingleCell();
    return (cell == null) ? -1 : cell.row;
  }

  /**
   * Expands each range into its cells, column by column: a range from column 2, row 5, 2 columns
   * by 3 rows, gives 6 cells.
   */
  private static Cell[] _cells(CellRange[] ranges)
  {
    java.util.ArrayList cells = new java.util.ArrayList();
    // A null range array gives no cells.
    for (int i = 0; ranges != null && i < ranges.length; i++)
    {
      Cell lower = ranges[i].getLowerLimit();
      for (int c = 0; c < ranges[i].getColumnCount(); c++)
        for (int r = 0; r < ranges[i].getRowCount(); r++)
          cells.add(new Cell(lower.column + c, lower.row + r));
    }
    return (Cell[]) cells.toArray(new Cell[0]);
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof TwoDSelection))
      return false;
    TwoDSelection s = (TwoDSelection) o;
    return _rows.equals(s._rows) && _columns.equals(s._columns) &&
           Arrays.equals(_cells, s._cells);
  }

  public int hashCode()
  {
    // The cells are left out of the hash; selections that differ only in their cells share a hash,
    // and equals still tells them apart.
    return _rows.hashCode() * 31 + _columns.hashCode();
  }

  private final OneDSelection _rows;
  private final OneDSelection _columns;
  private final Cell[] _cells;

  private static final TwoDSelection _EMPTY =
    new TwoDSelection();
}
