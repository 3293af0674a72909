package oracle.bali.ewt.pivot;

import java.awt.Adjustable;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import oracle.bali.ewt.grid.CellInputHandler;
import oracle.bali.ewt.grid.Grid;

/**
 * The input handler of the cells of a pivot header: a left press on the
 * drill mark of a cell (or Enter on a drillable cell) drills it, or
 * collapses it when it is drilled down; a cell
 * dragged from one layer and released over another pivots its layer there,
 * or swaps the two layers when released in the middle of the other layer.
 */
public class PivotHeaderInputHandler extends CellInputHandler
{
  public PivotHeaderInputHandler()
  {
  }

  void setPivotHeader(PivotHeader header)
  {
    _header = header;
  }

  /** The pivot header whose grid is source. */
  protected PivotHeader getHeader(Grid source)
  {
    if (source instanceof PivotHeader.PivotHeaderGrid)
      return ((PivotHeader.PivotHeaderGrid) source).getPivotHeader();
    return _header;
  }

  public void mousePressed(MouseEvent event, Grid grid, int column, int row)
  {
    // Reset first, so a press that drills, is ignored or finds no header leaves no drag for
    // mouseReleased.
    _dragLayer = -1;
    if (event.isConsumed() || !SwingUtilities.isLeftMouseButton(event))
      return;
    PivotHeader header = getHeader(grid);
    if (header == null)
      return;
    AbstractPivotHeaderCell cell = header.getCell(column, row);
    Rectangle bounds = grid.getCellBounds(column, row);
    if (cell != null && bounds != null &&
        header.getDefaultPainter() instanceof PivotHeaderPainter)
    {
      // the event's point is in the coordinates of the cell
      if (((PivotHeaderPainter) header.getDefaultPainter()).isOverDrillMark(
            cell, event.getX(), event.getY(), bounds.height))
      {
        // Consumed before drilling; _dragLayer stays -1, so the matching release pivots nothing.
        event.consume();
        _drillOrCollapse(header, cell, column, row);
        return;
      }
    }
    // The layer under the press; mouseReleased moves it only when this is not negative.
    _dragLayer = header.getDragIndex(_canvasPoint(event, grid, column, row),
                                     false);
    header.setDragIndex(_dragLayer);
  }

  public void mouseReleased(MouseEvent event, Grid grid, int column, int row)
  {
    PivotHeader header = getHeader(grid);
    int from = _dragLayer;
    // Cleared before any early return, so the drag mark always goes away and a drag never carries
    // into the next press.
    _dragLayer = -1;
    if (header != null)
      header.setDragIndex(-1);
    if (header == null || from < 0 || event.isConsumed())
      return;
    Point p = _canvasPoint(event, grid, column, row);
    boolean horizontal = header.getOrientation() == Adjustable.HORIZONTAL;
    int to = horizontal ? grid.getRowAt(p.y) : grid.getColumnAt(p.x);
    // A release outside any layer, or back on the dragged one, does nothing.
    if (to < 0 || to == from)
      return;
    int pos = horizontal ? grid.getRowPosition(to) : grid.getColumnPosition(to);
    int size = horizontal ? grid.getRowHeight(to) : grid.getColumnWidth(to);
    // The offset of the release point into the target layer.
    int at = (horizontal ? p.y : p.x) - pos;
    event.consume();
    if (header.isSwap(p, false))
      header.fireSwapEvent(header, from, header, to);
    else
      header.firePivotEvent(header, from, header,
                            (at >= size / 2) ? to + 1 : to);
  }

  public void keyPressed(KeyEvent event, Grid grid, int column, int row)
  {
    if (event.isConsumed() || event.getKeyCode() != KeyEvent.VK_ENTER)
      return;
    PivotHeader header = getHeader(grid);
    AbstractPivotHeaderCell cell =
      (header == null) ? null : header.getCell(column, row);
    // Enter acts only on drillable cells and is left unconsumed on the others.
    if (cell != null &&
        cell.getDrillState() != AbstractPivotHeaderCell.DRILL_NONE)
    {
      event.consume();
      _drillOrCollapse(header, cell, column, row);
    }
  }

  /** The event's point, in the coordinates of the cell, on the grid's canvas. */
  private static Point _canvasPoint(MouseEvent event, Grid grid, int column,
                                    int row)
  {
    Rectangle bounds = grid.getCellBounds(column, row);
    return grid.convertOuterToCanvas(event.getX() + bounds.x,
                                     event.getY() + bounds.y);
  }

  /** A drilled-down cell collapses; any other drillable cell drills. */
  private static void _drillOrCollapse(PivotHeader header,
                                       AbstractPivotHeaderCell cell,
                                       int column, int row)
  {
    if (cell.getDrillState() == AbstractPivotHeaderCell.DRILL_DOWN)
      header.fireCollapseEvent(column, row);
    else
      header.fireDrillEvent(column, row);
  }

  private PivotHeader _header;
  private int _dragLayer = -1;
}
