package oracle.ewt.grid;

/**
 * A grid selection that selects nothing.
 */
public class NullGridSelection extends GridSelection
{
  /**
   * One instance is created on first use and shared by every grid.
   */
  public static GridSelection getGridSelection()
  {
    if (_sInstance == null)
      _sInstance = new NullGridSelection();
    return _sInstance;
  }

  private NullGridSelection()
  {
  }

  /**
   * Shared by every grid, so it keeps no parent.
   */
  public void setParent(Grid grid)
  {
  }

  /**
   * Nothing is ever selected and setters do nothing, so no selection events fire.
   */
  public boolean isCellSelected(int column, int row)
  {
    return false;
  }

  public Cell[] getSelectedCells()
  {
    return new Cell[0];
  }

  public void setCellSelected(int column, int row, boolean selected)
  {
  }

  public void deselectAll()
  {
  }

  private static GridSelection _sInstance;
}
