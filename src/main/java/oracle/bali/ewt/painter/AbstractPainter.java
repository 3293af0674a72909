package oracle.bali.ewt.painter;

import java.awt.Dimension;

/**
 * Base class of Painters: no size, no flags, transparent.
 */
public abstract class AbstractPainter implements Painter
{
  public Dimension getPreferredSize(PaintContext ctx)
  {
    // Preferred size falls back to the minimum, so a subclass that overrides only getMinimumSize
    // sets both.
    return getMinimumSize(ctx);
  }

  public Dimension getMinimumSize(PaintContext ctx)
  {
    return new Dimension(0, 0);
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

  public Painter getContentPainterAt(PaintContext ctx, int width, int height,
                                     int x, int y, Painter previousResult)
  {
    // Half-open hit test: only points inside the painted rectangle hit, so x == width misses.
    if ((x >= 0) && (y >= 0) && (x < width) && (y < height))
      return this;
    return null;
  }

  /**
   * The size this painter takes in bounds of the given size: its preferred
   * size, no larger than the bounds.
   */
  public Dimension getSize(PaintContext ctx, int boundsWidth, int boundsHeight)
  {
    Dimension d = getPreferredSize(ctx);
    return new Dimension(Math.min(d.width, boundsWidth),
                         Math.min(d.height, boundsHeight));
  }
}
