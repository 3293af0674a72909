package oracle.bali.dbUI.graph;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.GridDataToolTipManager;
import oracle.bali.ewt.grid.hGrid.HDataObject;

public class NodeToolTipClient extends GridDataToolTipManager
{
  public NodeToolTipClient()
  {
    super();
  }

  /**
   * Set to always display tool tips.
   */
  public void setAlwaysDisplayed(boolean alwaysDisplayed)
  {
    _displayAlways = alwaysDisplayed;
  }

  /**
   * Returns true if always display is set.
   */
  public boolean getAlwaysDisplayed()
  {
    return _displayAlways;
  }

  /**
   * Gets the tool tip string for grid cells.
   */
  public String getCellToolTipValue(Grid grid, int columnIndex, int rowIndex)
  {
    // Only a String value, possibly wrapped in an HDataObject, yields a tip. Any other cell gives
    // null.
    Object data = grid.getModel().getData(columnIndex, rowIndex);

    if (data instanceof HDataObject)
      data = ((HDataObject)data).getData();

    // if is a string, return the string
    if (data instanceof String)
      return data.toString();

    return null;
  }

  /**
   * Returns true if the ToolTip can be displayed.
   */
  public boolean shouldDisplay(Grid grid, Object typeId, int columnIndex, int rowIndex)
  {
    // should always be able to display the tooltip
    if (_displayAlways)
      return true;

    // defer to default
    return super.shouldDisplay(grid, typeId, columnIndex, rowIndex);
  }

  /**
   * Get the Port at the row index.
   */
  protected final Port getPort(Grid grid, int rowIndex)
  {
    // NodeDataSource puts the row's Data object in column 3. Any other value gives null.
    return getPort(grid.getModel().getData(3, rowIndex));
  }

  /**
   * Get the Port from a data object.
   */
  protected final Port getPort(Object value)
  {
    return (value instanceof Data) ? ((Data)value).getPort() : null;
  }

  private boolean _displayAlways;
}
