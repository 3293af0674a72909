/*
 * Draws two painters into the same rectangle, the bottom one first so the top one covers it. Nulls
 * become NullPainter. Each size is the per-axis maximum of the two, flags are their union, and the
 * area counts as transparent only if both painters are.
 */
package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Paints one painter on top of another, in the same rectangle.
 */
public class PainterStacker implements Painter
{
  public PainterStacker(Painter bottom, Painter top)
  {
    _bottom = (bottom == null) ? NullPainter.getPainter() : bottom;
    _top = (top == null) ? NullPainter.getPainter() : top;
  }

  public Dimension getPreferredSize(PaintContext ctx)
  {
    return _max(_bottom.getPreferredSize(ctx), _top.getPreferredSize(ctx));
  }

  public Dimension getMinimumSize(PaintContext ctx)
  {
    return _max(_bottom.getMinimumSize(ctx), _top.getMinimumSize(ctx));
  }

  public Dimension getSize(PaintContext ctx, int width, int height)
  {
    return _max(_bottom.getSize(ctx, width, height),
                _top.getSize(ctx, width, height));
  }

  public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                    int height)
  {
    _bottom.paint(ctx, g, x, y, width, height);
    _top.paint(ctx, g, x, y, width, height);
  }

  public int getRepaintFlags(PaintContext ctx)
  {
    return _bottom.getRepaintFlags(ctx) | _top.getRepaintFlags(ctx);
  }

  public int getInvalidateFlags(PaintContext ctx)
  {
    return _bottom.getInvalidateFlags(ctx) | _top.getInvalidateFlags(ctx);
  }

  public boolean isTransparent(PaintContext ctx)
  {
    return _bottom.isTransparent(ctx) && _top.isTransparent(ctx);
  }

  public Painter getContentPainterAt(PaintContext ctx, int width, int height,
                                     int x, int y, Painter previousResult)
  {
    // The top painter is asked first because it is drawn over the bottom one. The bottom answers
    // only when the top finds nothing at the point, and both receive the same previousResult.
    Painter p = _top.getContentPainterAt(ctx, width, height, x, y,
                                         previousResult);
    if (p == null)
      p = _bottom.getContentPainterAt(ctx, width, height, x, y,
                                      previousResult);
    return p;
  }

  private static Dimension _max(Dimension a, Dimension b)
  {
    // Example: 40x10 and 20x16 give 40x16.
    return new Dimension(Math.max(a.width, b.width),
                         Math.max(a.height, b.height));
  }

  private final Painter _bottom;
  private final Painter _top;
}
