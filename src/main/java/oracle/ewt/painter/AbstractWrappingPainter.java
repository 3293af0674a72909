/*
 * Forwards every painter method to getWrappedPainter(ctx), so a subclass can override that one
 * method to pick a painter per context, or override single methods to change part of the
 * behaviour. A missing wrapped painter is replaced by NullPainter's painter, so the forwarding
 * calls need no null checks.
 */
package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A painter that hands its work on to a wrapped painter; subclasses change
 * part of it. Without a wrapped painter it paints nothing.
 */
public abstract class AbstractWrappingPainter extends AbstractPainter
{
  protected AbstractWrappingPainter()
  {
    this(null);
  }

  protected AbstractWrappingPainter(Painter wrappedPainter)
  {
    _wrapped = wrappedPainter;
  }

  /** The painter wrapped, for the context. */
  protected Painter getWrappedPainter(PaintContext ctx)
  {
    // Never returns null; the context is unused here but lets subclasses choose a painter by it.
    return (_wrapped != null) ? _wrapped : NullPainter.getPainter();
  }

  public Painter getWrappedPainter()
  {
    // Unlike the protected overload, this returns the field as it is, which may be null.
    return _wrapped;
  }

  public void setWrappedPainter(Painter wrappedPainter)
  {
    // Null is allowed; calls then go to the NullPainter's painter.
    _wrapped = wrappedPainter;
  }

  public Dimension getPreferredSize(PaintContext ctx)
  {
    return getWrappedPainter(ctx).getPreferredSize(ctx);
  }

  public Dimension getMinimumSize(PaintContext ctx)
  {
    return getWrappedPainter(ctx).getMinimumSize(ctx);
  }

  public Dimension getMaximumSize(PaintContext ctx)
  {
    return getWrappedPainter(ctx).getMaximumSize(ctx);
  }

  public Dimension getSize(PaintContext ctx, int width, int height)
  {
    return getWrappedPainter(ctx).getSize(ctx, width, height);
  }

  public Painter getPainterAt(PaintContext ctx, int width, int height,
                              int x, int y, Painter result)
  {
    // Hit testing belongs wholly to the wrapped painter, so a hit reports what it returns, such as
    // the wrapped painter itself under AbstractPainter's version, not this wrapper.
    return getWrappedPainter(ctx).getPainterAt(ctx, width, height, x, y, result);
  }

  public void paint(PaintContext ctx, Graphics g,
                    int x, int y, int width, int height)
  {
    getWrappedPainter(ctx).paint(ctx, g, x, y, width, height);
  }

  public int getRepaintFlags(PaintContext ctx)
  {
    return getWrappedPainter(ctx).getRepaintFlags(ctx);
  }

  public int getInvalidateFlags(PaintContext ctx)
  {
    return getWrappedPainter(ctx).getInvalidateFlags(ctx);
  }

  public boolean isTransparent(PaintContext ctx)
  {
    // This replaces AbstractPainter's default of true with the wrapped painter's answer.
    return getWrappedPainter(ctx).isTransparent(ctx);
  }

  private Painter _wrapped;
}
