/*
 * Supplies one shared instance that draws a gray selection frame, black 5 by 5 grips and one
 * outline routine used for both move and resize.
 */
package oracle.bali.jle.tool;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;

import oracle.bali.jle.LayoutItem;

/**
 * Paints grips as small filled squares, and outlines as XOR rectangles so
 * that painting one twice takes it away.
 */
public class DefaultBoundsPainter implements BoundsPainter
{
  public static DefaultBoundsPainter getPainter()
  {
    // The first call makes the instance; later calls return that same one.
    if (_sPainter == null)
      _sPainter = new DefaultBoundsPainter();
    return _sPainter;
  }

  public void drawSelection(Graphics g, LayoutItem item, int x, int y,
                            int width, int height)
  {
    Color old = g.getColor();
    g.setColor(Color.gray);
    // One is taken off each size because drawRect covers one pixel more than its width and height.
    g.drawRect(x, y, width - 1, height - 1);
    g.setColor(old);
  }

  public void drawControlPoint(Graphics g, ControlPoint cp, int x, int y)
  {
    Color old = g.getColor();
    g.setColor(Color.black);
    // The grip is filled from x, y, so those are its top-left corner, not its centre.
    g.fillRect(x, y, getControlPointWidth(), getControlPointHeight());
    g.setColor(old);
  }

  public void drawMove(Graphics g, LayoutItem item, int x, int y, int width,
                       int height)
  {
    _drawOutline(g, x, y, width, height);
  }

  public void drawResize(Graphics g, LayoutItem item, int x, int y, int width,
                         int height)
  {
    _drawOutline(g, x, y, width, height);
  }

  public int getControlPointWidth()
  {
    return 5;
  }

  public int getControlPointHeight()
  {
    return 5;
  }

  public Cursor getMoveCursor()
  {
    return Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);
  }

  private void _drawOutline(Graphics g, int x, int y, int width, int height)
  {
    // a resize past the opposite edge gives a negative size
    if (width < 0)
    {
      // For example x 50 with width -20 becomes x 30 with width 20, covering the same span 30 to
      // 50.
      x += width;
      width = -width;
    }
    if (height < 0)
    {
      y += height;
      height = -height;
    }
    g.setXORMode(Color.white);
    g.setColor(Color.black);
    g.drawRect(x, y, width, height);
    // Restores paint mode so later drawing with this Graphics is not XORed.
    g.setPaintMode();
  }

  protected DefaultBoundsPainter()
  {
  }

  private static DefaultBoundsPainter _sPainter;
}
