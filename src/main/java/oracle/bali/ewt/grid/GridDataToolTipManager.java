package oracle.bali.ewt.grid;

import java.awt.FontMetrics;

/**
 * Shows the data of a cell as its tool tip, by default only when the cell is
 * too narrow to show it whole.
 */
public class GridDataToolTipManager implements GridToolTipManager
{
  public GridDataToolTipManager()
  {
  }

  public void setAlwaysDisplayed(boolean alwaysDisplayed)
  {
    _alwaysDisplayed = alwaysDisplayed;
  }

  public boolean getAlwaysDisplayed()
  {
    return _alwaysDisplayed;
  }

  public String getCellToolTipValue(Grid grid, int column, int row)
  {
    Object data = grid.getModel().getData(column, row);
    // A null value never gets a tip, even when the tip is always displayed.
    if (data == null || !shouldDisplay(grid, data, column, row))
      return null;
    return data.toString();
  }

  /**
   * Whether the tool tip of the cell shows: always, or when the text of the
   * value is wider than the cell.
   */
  public boolean shouldDisplay(Grid grid, Object value, int column, int row)
  {
    if (_alwaysDisplayed)
      return true;
    FontMetrics fm = grid.getFontMetrics(grid.getFont());
    // A tip shows once the text width plus 4 exceeds the column width: in a 100-wide column, text
    // 96 wide gets none and text 97 wide gets one.
    return fm.stringWidth(String.valueOf(value)) + 4 >
           grid.getColumnWidth(column);
  }

  private boolean _alwaysDisplayed;
}
