package oracle.bali.ewt.pivot;

import oracle.bali.ewt.selection.TwoDSelection;

/**
 * The selection of a pivot table: that of its column pivot header, that of
 * its row pivot header and that of its data grid.  A null part is empty.
 */
public class PivotTableSelection
{
  public PivotTableSelection(TwoDSelection columnSelection,
                             TwoDSelection rowSelection,
                             TwoDSelection gridSelection)
  {
    // A null part becomes the shared empty selection, so equals and hashCode below never meet a
    // null field.
    _column = _orEmpty(columnSelection);
    _row = _orEmpty(rowSelection);
    _grid = _orEmpty(gridSelection);
  }

  public TwoDSelection getColumnSelection()
  {
    return _column;
  }

  public TwoDSelection getRowSelection()
  {
    return _row;
  }

  public TwoDSelection getGridSelection()
  {
    return _grid;
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof PivotTableSelection))
      return false;
    PivotTableSelection s = (PivotTableSelection) o;
    return _column.equals(s._column) && _row.equals(s._row) &&
           _grid.equals(s._grid);
  }

  public int hashCode()
  {
    // Order counts: swapping the column and row selections gives a different hash, just as equals
    // tells them apart.
    return (_column.hashCode() * 31 + _row.hashCode()) * 31 +
           _grid.hashCode();
  }

  private static TwoDSelection _orEmpty(TwoDSelection s)
  {
    return (s == null) ? TwoDSelection.getEmptySelection() : s;
  }

  private final TwoDSelection _column;
  private final TwoDSelection _row;
  private final TwoDSelection _grid;
}
