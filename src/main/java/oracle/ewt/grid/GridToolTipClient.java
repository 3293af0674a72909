package oracle.ewt.grid;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;

import oracle.ewt.popup.ToolTipClient;
import oracle.ewt.popup.ToolTipSite;

/**
 * The tool tip client of a grid: the tip of the cell under the point,
 * shown over the cell.  Subclasses give the value of a cell's tip.
 */
public abstract class GridToolTipClient implements ToolTipClient
{
  public ToolTipSite getToolTipSite(Component comp, int x, int y)
  {
    // Only a grid has cells; any other component gets no tip.
    if (!(comp instanceof Grid))
      return null;
    Grid grid = (Grid) comp;
    // x and y are in outer coordinates, but cell lookup uses canvas coordinates.
    Point p = grid.convertOuterToCanvas(x, y);
    Cell cell = grid.__getCellAt(p.x, p.y);
    if ((cell == null) || !shouldDisplay(grid, cell.column, cell.row))
      return null;
    Object value = getCellToolTipValue(grid, cell.column, cell.row);
    Rectangle area = grid.__getCellRect(cell.column, cell.row);
    // Without a value or a rectangle for the cell there is no tip.
    if ((value == null) || (area == null))
      return null;
    // The rectangle is in canvas coordinates; moving it to outer coordinates puts the tip over the
    // cell.
    area.setLocation(grid.convertCanvasToOuter(area.x, area.y));
    return new ToolTipSite(value, area);
  }

  /**
   * The value of the cell's tool tip, or null for none.
   */
  protected abstract Object getCellToolTipValue(Grid grid, int column, int row);

  /**
   * Whether the cell shows a tool tip; by default the cells that hold data.
   */
  protected boolean shouldDisplay(Grid grid, int column, int row)
  {
    // By default a cell whose data is null shows no tip.
    return grid.getDataSource().getData(column, row) != null;
  }
}
