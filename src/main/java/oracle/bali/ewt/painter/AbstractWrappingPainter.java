/*
 * Forwards sizes, painting, flags, transparency and hit testing to a wrapped painter, so
 * subclasses override only what they change and call super for the rest. A null wrapped painter is
 * replaced by the shared NullPainter, so _wrapped is never null and no method checks for it.
 */
package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Base class of Painters that hand on to a wrapped painter.
 */
public abstract class AbstractWrappingPainter implements Painter
{
  public AbstractWrappingPainter()
  {
    this(null);
  }

  public AbstractWrappingPainter(Painter wrappedPainter)
  {
    // Swapping null for NullPainter lets each forwarding method call _wrapped without a check, and
    // the no-argument constructor relies on this.
    _wrapped = (wrappedPainter == null) ? NullPainter.getPainter()
                                        : wrappedPainter;
  }

  public Painter getWrappedPainter()
  {
    return _wrapped;
  }

  protected void setWrappedPainter(Painter painter)
  {
    _wrapped = (painter == null) ? NullPainter.getPainter() : painter;
  }

  public Dimension getPreferredSize(PaintContext ctx)
  {
    return _wrapped.getPreferredSize(ctx);
  }

  public Dimension getMinimumSize(PaintContext ctx)
  {
    return _wrapped.getMinimumSize(ctx);
  }

  public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                    int height)
  {
    _wrapped.paint(ctx, g, x, y, width, height);
  }

  public int getRepaintFlags(PaintContext ctx)
  {
    return _wrapped.getRepaintFlags(ctx);
  }

  public int getInvalidateFlags(PaintContext ctx)
  {
    return _wrapped.getInvalidateFlags(ctx);
  }

  public boolean isTransparent(PaintContext ctx)
  {
    return _wrapped.isTransparent(ctx);
  }

  public Painter getContentPainterAt(PaintContext ctx, int width, int height,
                                     int x, int y, Painter previousResult)
  {
    return _wrapped.getContentPainterAt(ctx, width, height, x, y,
                                        previousResult);
  }

  private Painter _wrapped;

  /**
   * The size this painter takes in bounds of the given size: its preferred
   * size, no larger than the bounds.
   */
  public Dimension getSize(PaintContext ctx, int boundsWidth, int boundsHeight)
  {
    // Goes through getPreferredSize rather than _wrapped, so an overridden preferred size is
    // clipped too; e.g. preferred 50x20 in 30x40 bounds gives 30x20.
    Dimension d = getPreferredSize(ctx);
    return new Dimension(Math.min(d.width, boundsWidth),
                         Math.min(d.height, boundsHeight));
  }
}
