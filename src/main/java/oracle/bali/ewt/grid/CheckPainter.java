/*
 * Paints a check box centred in the cell, at most 13 pixels square, with a two-pixel check mark
 * when the cell data is TRUE. A disabled paint state grays the box and the mark.
 */
package oracle.bali.ewt.grid;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * Paints a cell whose data is a Boolean as a check box, checked for TRUE;
 * the box is grayed when the cell is disabled.
 */
public class CheckPainter extends AbstractPainter
{
  /** The key of the cell data in the paint context. */
  public static final Object DATA_KEY = "data";

  public static Painter getPainter()
  {
    if (_sPainter == null)
      _sPainter = new CheckPainter();
    return _sPainter;
  }

  public Dimension getMinimumSize(PaintContext ctx)
  {
    return new Dimension(_SIZE, _SIZE);
  }

  public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                    int height)
  {
    int size = Math.min(_SIZE, Math.min(width, height));
    // Centres the box: a 20 by 13 cell gives size 13, bx = x + 3 and by = y.
    int bx = x + (width - size) / 2;
    int by = y + (height - size) / 2;
    boolean disabled = (ctx.getPaintState() & PaintContext.STATE_DISABLED) != 0;

    Color old = g.getColor();
    g.setColor(disabled ? Color.lightGray : Color.white);
    g.fillRect(bx, by, size, size);
    g.setColor(disabled ? Color.gray : Color.darkGray);
    // drawRect covers width + 1 pixels, so size - 1 keeps the outline inside the filled square.
    g.drawRect(bx, by, size - 1, size - 1);

    if (Boolean.TRUE.equals(ctx.getPaintData(DATA_KEY)))
    {
      g.setColor(disabled ? Color.gray : Color.black);
      // For size 13 the mark runs from (bx+3, by+6) down to (bx+5, by+9) and up to (bx+9, by+3).
      int x1 = bx + 3;
      int y1 = by + size / 2;
      int x2 = bx + size / 2 - 1;
      int y2 = by + size - 4;
      int x3 = bx + size - 4;
      int y3 = by + 3;
      // Draws each stroke twice, one pixel lower the second time, to make the mark two pixels
      // thick.
      for (int d = 0; d < 2; d++)
      {
        g.drawLine(x1, y1 + d, x2, y2 + d);
        g.drawLine(x2, y2 + d, x3, y3 + d);
      }
    }
    g.setColor(old);
  }

  public int getRepaintFlags(PaintContext ctx)
  {
    // Only a change in the disabled state alters what is painted.
    return PaintContext.STATE_DISABLED;
  }

  protected CheckPainter()
  {
  }

  private static Painter _sPainter;

  private static final int _SIZE = 13;
}
