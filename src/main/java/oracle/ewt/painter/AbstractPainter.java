package oracle.ewt.painter;

import java.awt.Dimension;

/**
 * Base Painter: sizes default from the minimum size, and the painter is
 * transparent and repaints on no change unless a subclass says otherwise.
 */
public abstract class AbstractPainter implements Painter
{
  public Dimension getPreferredSize(PaintContext ctx)
  {
    // The preferred size is the minimum size unless a subclass overrides it, so setting the
    // minimum sets both.
    return getMinimumSize(ctx);
  }

  public Dimension getMinimumSize(PaintContext ctx)
  {
    return new Dimension(0, 0);
  }

  public Dimension getMaximumSize(PaintContext ctx)
  {
    // No limit on growth by default.
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  /**
   * The preferred size, but no larger than the area given.
   */
  public Dimension getSize(PaintContext ctx, int width, int height)
  {
    Dimension size = getPreferredSize(ctx);
    // Each side is cut on its own: preferred 80 by 20 in a 50 by 40 area gives 50 by 20.
    return new Dimension(Math.min(size.width, width),
                         Math.min(size.height, height));
  }

  /**
   * This painter for a point of the area, else null.
   */
  public Painter getPainterAt(PaintContext ctx, int width, int height,
                              int x, int y, Painter result)
  {
    // Any point within the area hits this painter.
    if ((x < 0) || (y < 0) || (x >= width) || (y >= height))
      return null;
    return this;
  }

  public int getRepaintFlags(PaintContext ctx)
  {
    return 0;
  }

  public int getInvalidateFlags(PaintContext ctx)
  {
    return 0;
  }

  public boolean isTransparent(PaintContext ctx)
  {
    return true;
  }
}
