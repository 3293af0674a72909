/*
 * Shrinks the wrapped painter's rectangle to its content size, at most the bounds, and shifts it
 * into the spare room by an alignment fraction. paint adds the offset and getContentPainterAt
 * subtracts it, so a point maps to where the content was drawn.
 */
package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Paints its content at its preferred size, placed in the rectangle by the
 * interior alignment of the paint context.
 */
public class AlignmentPainter extends AbstractWrappingPainter
{
  public AlignmentPainter(Painter wrappedPainter)
  {
    super(wrappedPainter);
  }

  public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                    int height)
  {
    Dimension size = _getContentSize(ctx, width, height);
    int w = Math.min(width, size.width);
    int h = Math.min(height, size.height);
    // Example: width 100 and content 40 at alignment 0.5 move x by round(60 * 0.5) = 30; 0 keeps
    // it at the left, 1 puts it at the right.
    x += Math.round((width - w) * getAlignmentX(ctx));
    y += Math.round((height - h) * getAlignmentY(ctx));
    super.paint(ctx, g, x, y, w, h);
  }

  public Painter getContentPainterAt(PaintContext ctx, int width, int height,
                                     int x, int y, Painter previousResult)
  {
    Dimension size = _getContentSize(ctx, width, height);
    int w = Math.min(width, size.width);
    int h = Math.min(height, size.height);
    x -= Math.round((width - w) * getAlignmentX(ctx));
    y -= Math.round((height - h) * getAlignmentY(ctx));
    return super.getContentPainterAt(ctx, w, h, x, y, previousResult);
  }

  private Dimension _getContentSize(PaintContext ctx, int width, int height)
  {
    Painter p = getWrappedPainter();
    // Uses the bounds-clipped getSize of the two base classes; any other painter gives its
    // preferred size, which the callers clip with Math.min.
    if (p instanceof AbstractWrappingPainter)
      return ((AbstractWrappingPainter) p).getSize(ctx, width, height);
    if (p instanceof AbstractPainter)
      return ((AbstractPainter) p).getSize(ctx, width, height);
    return p.getPreferredSize(ctx);
  }

  protected float getAlignmentX(PaintContext ctx)
  {
    return ctx.getInteriorAlignmentX();
  }

  protected float getAlignmentY(PaintContext ctx)
  {
    return ctx.getInteriorAlignmentY();
  }
}
