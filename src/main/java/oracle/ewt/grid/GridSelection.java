package oracle.ewt.grid;

/**
 * The selection of a grid: which cells, rows and columns are selected.  A
 * change is announced to the grid's listeners first as a cancelable event,
 * then as a done event, and the cell is repainted.
 */
public abstract class GridSelection
{
  /**
   * Without a parent, changes fire no events and repaint nothing.
   */
  public void setParent(Grid grid)
  {
    _parent = grid;
  }

  public Grid getParent()
  {
    return _parent;
  }

  public abstract boolean isCellSelected(int column, int row);

  /**
   * Here no row or column is selected as a whole; only subclasses that select whole rows or
   * columns answer true.
   */
  public boolean isRowSelected(int row)
  {
    return false;
  }

  public boolean isColumnSelected(int column)
  {
    return false;
  }

  /**
   * The selected cells, never null.
   */
  public abstract Cell[] getSelectedCells();

  /**
   * The rows that are selected as a whole, never null.
   */
  public int[] getSelectedRows()
  {
    // A fresh empty array on each call, never null.
    return new int[0];
  }

  /**
   * The columns that are selected as a whole, never null.
   */
  public int[] getSelectedColumns()
  {
    return new int[0];
  }

  public abstract void setCellSelected(int column, int row, boolean selected);

  /**
   * Selects a whole row; a selection that holds only cells ignores it.
   */
  public void setRowSelected(int row, boolean selected)
  {
  }

  /**
   * Selects a whole column; a selection that holds only cells ignores it.
   */
  public void setColumnSelected(int column, boolean selected)
  {
  }

  /**
   * Both go through setCellSelected, so they fire the same events.
   */
  public void addCellToSelection(int column, int row)
  {
    setCellSelected(column, row, true);
  }

  public void removeCellFromSelection(int column, int row)
  {
    setCellSelected(column, row, false);
  }

  /**
   * Selects the range from the first cell to the anchor cell; a selection
   * of one cell selects the first cell alone.
   */
  public void selectCellRange(int column, int row,
                              int anchorColumn, int anchorRow)
  {
    // The anchor is ignored here: the old selection is cleared and only the first cell is
    // selected.
    deselectAll();
    setCellSelected(column, row, true);
  }

  public abstract void deselectAll();

  /**
   * Selects every cell; a selection that holds one cell at most ignores it.
   */
  public void selectAll()
  {
  }

  /**
   * Told by the grid that rows were inserted, so that selected indices
   * after them move on.
   */
  public void rowsAdded(int index, int count)
  {
  }

  /**
   * These do nothing here; subclasses that keep indices shift or drop them.
   */
  public void rowsRemoved(int index, int count)
  {
  }

  public void columnsAdded(int index, int count)
  {
  }

  public void columnsRemoved(int index, int count)
  {
  }

  /**
   * Fires the cancelable event before a cell is selected (or deselected);
   * returns false when a listener cancelled it.
   */
  protected boolean cellChanging(int column, int row, boolean selected)
  {
    // With no parent there are no listeners to veto, so the change goes ahead.
    if (_parent == null)
      return true;
    // fireCancelableCellEvent answers true when the change was cancelled, hence the negation. 2001
    // is sent before selecting and 2003 before deselecting.
    return !_parent.fireCancelableCellEvent(column, row,
                                            selected ? 2001 : 2003);
  }

  /**
   * Fires the event after a cell was selected (or deselected) and repaints
   * the cell.
   */
  protected void cellChanged(int column, int row, boolean selected)
  {
    if (_parent == null)
      return;
    // The cell is repainted before the done event is sent, 2002 after selecting and 2004 after
    // deselecting.
    _parent.paintCell(column, row);
    _parent.fireCellEvent(column, row, selected ? 2002 : 2004);
  }

  private Grid _parent;
}
