/*
 * Keeps the selected rows as set bits in a BitSet indexed by row. Every change funnels through
 * setRowSelected, which skips negative rows and unchanged states, lets the parent grid veto the
 * change with a cancelable row event, then flips the bit, repaints the row and fires the done
 * event. Cell calls map onto the cell's row, and range and clear calls loop over setRowSelected.
 * Row insertion and removal rebuild the set with shifted indices and fire no events.
 */
package oracle.ewt.grid;

import java.util.BitSet;

/**
 * A grid selection of whole rows, any number of them: selecting a cell
 * selects its row, a range of cells selects the rows it covers.
 */
public class MultipleRowSelection extends GridSelection
{
  public MultipleRowSelection()
  {
  }

  public boolean isCellSelected(int column, int row)
  {
    return isRowSelected(row);
  }

  public boolean isRowSelected(int row)
  {
    // The row >= 0 test is needed because BitSet.get throws on a negative index, and -1 is used
    // for no row.
    return (row >= 0) && _rows.get(row);
  }

  /**
   * Rows are selected whole, so no single cell is.
   */
  public Cell[] getSelectedCells()
  {
    return new Cell[0];
  }

  public int[] getSelectedRows()
  {
    // Sizing by cardinality and walking nextSetBit fills the array in ascending order; with bits 2
    // and 5 set the result is {2, 5}.
    int[] rows = new int[_rows.cardinality()];
    int i = 0;
    for (int row = _rows.nextSetBit(0); row >= 0;
         row = _rows.nextSetBit(row + 1))
      rows[i++] = row;
    return rows;
  }

  public void setCellSelected(int column, int row, boolean selected)
  {
    setRowSelected(row, selected);
  }

  public void setRowSelected(int row, boolean selected)
  {
    if ((row < 0) || (selected == isRowSelected(row)))
      return;
    Grid grid = getParent();
    // A true result means a listener cancelled the change, so the bit is left as it was and no
    // done event fires.
    if ((grid != null) &&
        grid.fireCancelableRowEvent(row, selected ? 2005 : 2007))
      return;
    _rows.set(row, selected);
    if (grid != null)
    {
      grid.paintRow(row);
      grid.fireRowEvent(row, selected ? 2006 : 2008);
    }
  }

  /**
   * Selects the rows from the first cell's to the anchor cell's, and only
   * those.
   */
  public void selectCellRange(int column, int row,
                              int anchorColumn, int anchorRow)
  {
    // Rows outside the range are cleared first, then the range is filled; with row 7 and anchorRow
    // 3 the range is 3 to 7, and rows already selected there are skipped by setRowSelected's
    // unchanged-state check.
    int low = Math.min(row, anchorRow);
    int high = Math.max(row, anchorRow);
    // A separate array is taken, so clearing bits while looping does not disturb the walk.
    int[] selected = getSelectedRows();
    for (int i = 0; i < selected.length; i++)
      if ((selected[i] < low) || (selected[i] > high))
        setRowSelected(selected[i], false);
    for (int r = low; r <= high; r++)
      setRowSelected(r, true);
  }

  public void deselectAll()
  {
    int[] selected = getSelectedRows();
    for (int i = 0; i < selected.length; i++)
      setRowSelected(selected[i], false);
  }

  public void selectAll()
  {
    Grid grid = getParent();
    if (grid == null)
      return;
    for (int row = 0; row < grid.getRowCount(); row++)
      setRowSelected(row, true);
  }

  public void rowsAdded(int index, int count)
  {
    // With rows {1, 4} selected, rowsAdded(2, 3) yields {1, 7}: rows at or after the index move on
    // by count.
    BitSet rows = new BitSet();
    for (int row = _rows.nextSetBit(0); row >= 0;
         row = _rows.nextSetBit(row + 1))
      rows.set((row >= index) ? row + count : row);
    _rows = rows;
  }

  public void rowsRemoved(int index, int count)
  {
    BitSet rows = new BitSet();
    for (int row = _rows.nextSetBit(0); row >= 0;
         row = _rows.nextSetBit(row + 1))
    {
      // With rows {1, 2, 5}, rowsRemoved(2, 2) keeps 1, drops 2 as removed, and moves 5 down to 3.
      if (row < index)
        rows.set(row);
      else if (row >= index + count)
        rows.set(row - count);
    }
    _rows = rows;
  }

  private BitSet _rows = new BitSet();
}
