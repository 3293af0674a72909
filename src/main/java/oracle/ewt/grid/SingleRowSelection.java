package oracle.ewt.grid;

/**
 * A grid selection of at most one whole row: selecting a row deselects the
 * one selected before.
 */
public class SingleRowSelection extends MultipleRowSelection
{
  public SingleRowSelection()
  {
  }

  public void setRowSelected(int row, boolean selected)
  {
    if (selected && !isRowSelected(row))
    {
      // The old row is deselected first, so two rows are never selected at once.
      int[] rows = getSelectedRows();
      for (int i = 0; i < rows.length; i++)
        super.setRowSelected(rows[i], false);
      // A listener of the deselection may have vetoed it.
      if (getSelectedRows().length != 0)
        return;
    }
    super.setRowSelected(row, selected);
  }

  /**
   * Selects the first cell's row alone.
   */
  public void selectCellRange(int column, int row,
                              int anchorColumn, int anchorRow)
  {
    // The anchor is ignored: only the first cell's row is selected.
    setRowSelected(row, true);
  }

  /**
   * Does nothing, because selecting every row would break the one-row rule.
   */
  public void selectAll()
  {
  }
}
