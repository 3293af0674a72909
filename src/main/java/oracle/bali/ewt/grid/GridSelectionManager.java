package oracle.bali.ewt.grid;

import oracle.bali.ewt.selection.TwoDSelection;

/**
 * Keeps the selection of a Grid and changes it as the user clicks cells.
 */
public abstract class GridSelectionManager
{
  public TwoDSelection getSelection()
  {
    return _selection;
  }

  public void setSelection(TwoDSelection selection)
  {
    // Null stands for the empty selection, so the field never holds null.
    _selection = (selection == null)
                   ? TwoDSelection.getEmptySelection() : selection;
  }

  /** Adds the rows, columns and cells of the selection to this one. */
  public void addSelection(TwoDSelection selection)
  {
    // Cells are appended without removing duplicates, so a cell in both selections appears twice
    // in the array passed on.
    java.util.ArrayList cells =
      new java.util.ArrayList(java.util.Arrays.asList(_selection.getCells()));
    cells.addAll(java.util.Arrays.asList(selection.getCells()));
    setSelection(new TwoDSelection(
      _merge(_selection.getColumnSelection(), selection.getColumnSelection()),
      _merge(_selection.getRowSelection(), selection.getRowSelection()),
      (oracle.bali.ewt.selection.Cell[]) cells.toArray(
        new oracle.bali.ewt.selection.Cell[0])));
  }

  /**
   * Each item of b is added to a. Because a is rebound to what add returns, this works whether add
   * changes a or returns a new selection.
   */
  private static oracle.bali.ewt.selection.OneDSelection _merge(
    oracle.bali.ewt.selection.OneDSelection a,
    oracle.bali.ewt.selection.OneDSelection b)
  {
    int[] items = b.getItems();
    for (int i = 0; i < items.length; i++)
      a = a.add(items[i]);
    return a;
  }

  public void deselectAll(Grid grid)
  {
    setSelection(null);
  }

  public abstract void selectAll(Grid grid);

  /**
   * The user pressed the cell; extend is true with the shift key, toggle with
   * the control key.
   */
  public abstract void cellPressed(Grid grid, int column, int row,
                                   boolean extend, boolean toggle);

  private TwoDSelection _selection = TwoDSelection.getEmptySelection();
}
