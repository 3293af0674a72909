/*
 * Paints the wrapped content and then, only while the focused flag is set and the area is not
 * empty, a dotted outline on its outermost pixels. The outline uses the TabbedPane.focus color or,
 * when that key is missing, the context's foreground. getRepaintFlags adds the focused flag to the
 * inherited flags.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Graphics;

import oracle.bali.ewt.painter.AbstractWrappingPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * Paints the wrapped painter and, while the context is focused, a dotted
 * rectangle around it.
 */
public class OracleFocusPainter extends AbstractWrappingPainter
{
  public OracleFocusPainter(Painter wrappedPainter)
  {
    super(wrappedPainter);
  }

  public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                    int height)
  {
    super.paint(ctx, g, x, y, width, height);

    if (((ctx.getPaintState() & PaintContext.STATE_FOCUSED) == 0) ||
        (width <= 0) || (height <= 0))
      return;

    Color old = g.getColor();
    Color focus = ctx.getPaintUIDefaults().getColor("TabbedPane.focus");
    g.setColor((focus != null) ? focus : ctx.getPaintForeground());
    int right = x + width - 1;
    int bottom = y + height - 1;
    // Every second pixel is set, starting at the corner; for example x 10 and width 5 gives dots
    // at 10, 12 and 14 along the top and bottom, and the sides step down from y in the same way.
    for (int i = x; i <= right; i += 2)
    {
      g.drawLine(i, y, i, y);
      g.drawLine(i, bottom, i, bottom);
    }
    for (int j = y; j <= bottom; j += 2)
    {
      g.drawLine(x, j, x, j);
      g.drawLine(right, j, right, j);
    }
    g.setColor(old);
  }

  public int getRepaintFlags(PaintContext ctx)
  {
    return super.getRepaintFlags(ctx) | PaintContext.STATE_FOCUSED;
  }
}
