package oracle.bali.ewt.dataPoint;

import java.awt.Point;
import java.awt.Rectangle;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.GridToolTipManager;

/**
 * A tool tip manager that turns the cell under the mouse into a DataPoint
 * (its paint context and its data) and asks getToolTipText for the text;
 * by default the text is the data itself.
 */
public class GeneralToolTipManager implements GridToolTipManager
{
  public GeneralToolTipManager()
  {
  }

  public String getCellToolTipValue(Grid grid, int column, int row)
  {
    // A fresh paint context and data info are built for every query.
    DataPoint point =
      new DataPoint(grid.getCellPaintContext(column, row),
                    new TwoDDataPointInfo(grid.getModel(), column, row));
    Rectangle bounds = grid.getCellBounds(column, row);
    // A cell with no bounds gets the origin (0, 0); the default getToolTipText never reads the
    // point.
    return getToolTipText(point, (bounds == null) ? new Point()
                                                  : bounds.getLocation());
  }

  public String getToolTipText(DataPoint dataPoint, Point point)
  {
    DataPointInfo info = dataPoint.getDataPointInfo();
    // Null info or null data gives no tip.
    Object data = (info == null) ? null : info.getData();
    return (data == null) ? null : data.toString();
  }
}
