package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

import oracle.ewt.util.ImmInsets;

/**
 * Base BorderPainter: paints its own border, and inside it an optional
 * wrapped border painter. The insets are the sum of the own insets and the
 * wrapped painter's insets.
 */
public abstract class AbstractBorderPainter extends AbstractPainter
  implements BorderPainter
{
  protected AbstractBorderPainter()
  {
    this(null);
  }

  protected AbstractBorderPainter(BorderPainter wrappedPainter)
  {
    _wrapped = wrappedPainter;
  }

  public BorderPainter getWrappedPainter()
  {
    return _wrapped;
  }

  /** The insets of this painter's own border, without the wrapped one. */
  protected abstract ImmInsets getOwnInsets(PaintContext ctx);

  /** The fill insets of this painter's own border; by default its insets. */
  protected ImmInsets getOwnFillInsets(PaintContext ctx)
  {
    return getOwnInsets(ctx);
  }

  /** Whether the own border leaves pixels unpainted. */
  protected boolean isBorderTransparent(PaintContext ctx)
  {
    // True by default, so unless a subclass says otherwise the whole painter counts as
    // transparent.
    return true;
  }

  /** Paints the own border into the given rectangle. */
  protected abstract void paintBorder(PaintContext ctx, Graphics g,
                                      int x, int y, int width, int height);

  public ImmInsets getInsets(PaintContext ctx)
  {
    // Own insets outside, the wrapped painter's inside: own top 2 and wrapped top 3 give top 5.
    return _add(getOwnInsets(ctx),
                (_wrapped != null) ? _wrapped.getInsets(ctx) : null);
  }

  public ImmInsets getFillInsets(PaintContext ctx)
  {
    // Own fill insets count only without a wrapped painter; with one, the own full insets plus the
    // wrapped fill insets are used.
    if (_wrapped == null)
      return getOwnFillInsets(ctx);
    return _add(getOwnInsets(ctx), _wrapped.getFillInsets(ctx));
  }

  public Dimension getMinimumSize(PaintContext ctx)
  {
    ImmInsets insets = getInsets(ctx);
    return new Dimension(insets.left + insets.right,
                         insets.top + insets.bottom);
  }

  public void paint(PaintContext ctx, Graphics g,
                    int x, int y, int width, int height)
  {
    // The own border comes first, so the wrapped painter paints over it inside the own insets.
    paintBorder(ctx, g, x, y, width, height);

    if (_wrapped != null)
    {
      // The wrapped painter gets only the area inside the own insets: insets of 2 on each side
      // turn 100 by 50 into 96 by 46 at x + 2, y + 2.
      ImmInsets own = getOwnInsets(ctx);
      _wrapped.paint(ctx, g, x + own.left, y + own.top,
                     width - own.left - own.right,
                     height - own.top - own.bottom);
    }
  }

  public boolean isTransparent(PaintContext ctx)
  {
    // Transparent if either layer leaves pixels showing through.
    return isBorderTransparent(ctx) ||
           ((_wrapped != null) && _wrapped.isTransparent(ctx));
  }

  public int getRepaintFlags(PaintContext ctx)
  {
    // Only the wrapped painter's flags; the own border adds none.
    return (_wrapped != null) ? _wrapped.getRepaintFlags(ctx) : 0;
  }

  public int getInvalidateFlags(PaintContext ctx)
  {
    return (_wrapped != null) ? _wrapped.getInvalidateFlags(ctx) : 0;
  }

  /**
   * The border covers the area outside the fill insets.
   */
  public boolean contains(PaintContext ctx, int w, int h, int x, int y)
  {
    // Points outside the painted area are not on the border.
    if ((x < 0) || (y < 0) || (x >= w) || (y >= h))
      return false;
    ImmInsets insets = getFillInsets(ctx);
    return (x < insets.left) || (y < insets.top) ||
           (x >= w - insets.right) || (y >= h - insets.bottom);
  }

  private static ImmInsets _add(ImmInsets a, ImmInsets b)
  {
    // Shared empty insets are recognised by identity, and the other insets are returned without
    // making a new object.
    if ((b == null) || (b == ImmInsets.getEmptyInsets()))
      return a;
    if (a == ImmInsets.getEmptyInsets())
      return b;
    return new ImmInsets(a.top + b.top, a.left + b.left,
                         a.bottom + b.bottom, a.right + b.right);
  }

  private BorderPainter _wrapped;
}
