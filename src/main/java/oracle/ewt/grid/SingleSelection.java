/*
 * Holds at most one selected cell in _column and _row, both -1 when none. Selecting first fires
 * the cancelable event for the new cell, then deselects the old one, and stores the new cell only
 * if that deselection went through. Row and column insertion or removal shifts the stored index,
 * or clears it when its line is removed, without events.
 */
package oracle.ewt.grid;

/**
 * A grid selection of at most one cell: selecting a cell deselects the one
 * selected before.
 */
public class SingleSelection extends GridSelection
{
  public SingleSelection()
  {
  }

  public boolean isCellSelected(int column, int row)
  {
    // Only _column is tested for none, since _row is set to -1 together with it.
    return (_column != -1) && (column == _column) && (row == _row);
  }

  public Cell[] getSelectedCells()
  {
    if (_column == -1)
      return new Cell[0];
    return new Cell[] { new Cell(_column, _row) };
  }

  public void setCellSelected(int column, int row, boolean selected)
  {
    if (selected == isCellSelected(column, row))
      return;
    // The cell is selected here, so it is the one held, and deselectAll clears exactly it.
    if (!selected)
    {
      deselectAll();
      return;
    }
    if (!cellChanging(column, row, true))
      return;
    deselectAll();
    // A listener of the deselection may have vetoed it.
    if (_column != -1)
      return;
    _column = column;
    _row = row;
    cellChanged(column, row, true);
  }

  public void deselectAll()
  {
    if (_column == -1)
      return;
    // The old indices are copied first so the done event reports the cell that was cleared.
    int column = _column;
    int row = _row;
    if (!cellChanging(column, row, false))
      return;
    _column = -1;
    _row = -1;
    cellChanged(column, row, false);
  }

  public void rowsAdded(int index, int count)
  {
    if ((_column != -1) && (_row >= index))
      _row += count;
  }

  public void rowsRemoved(int index, int count)
  {
    if ((_column == -1) || (_row < index))
      return;
    // With _row 5, rowsRemoved(4, 2) removes rows 4 and 5, so the selection is cleared; with _row
    // 7 it becomes 5.
    if (_row < index + count)
    {
      _column = -1;
      _row = -1;
    }
    else
      _row -= count;
  }

  public void columnsAdded(int index, int count)
  {
    if ((_column != -1) && (_column >= index))
      _column += count;
  }

  public void columnsRemoved(int index, int count)
  {
    if ((_column == -1) || (_column < index))
      return;
    if (_column < index + count)
    {
      _column = -1;
      _row = -1;
    }
    else
      _column -= count;
  }

  private int _column = -1;
  private int _row = -1;
}
