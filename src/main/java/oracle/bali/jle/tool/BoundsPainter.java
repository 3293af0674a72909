package oracle.bali.jle.tool;

import java.awt.Cursor;
import java.awt.Graphics;

import oracle.bali.jle.LayoutItem;

/**
 * Paints the grips of selected items and the outline of an item being moved
 * or resized, in device pixels.
 */
public interface BoundsPainter extends SelectionPainter
{
  public void drawControlPoint(Graphics g, ControlPoint cp, int x, int y);

  public void drawMove(Graphics g, LayoutItem item, int x, int y, int width,
                       int height);

  public void drawResize(Graphics g, LayoutItem item, int x, int y, int width,
                         int height);

  /**
   * The grip size in device pixels; the default painter fills exactly this rectangle, with its top
   * left at the x, y of drawControlPoint.
   */
  public int getControlPointWidth();

  public int getControlPointHeight();

  public Cursor getMoveCursor();
}
