/*
 * Builds a border painter from three layers: its own edge sized by getOwnInsets, an optional inner
 * BorderPainter, and the wrapped content. Sizes grow by the summed insets of both borders.
 * Painting draws the edge into the whole rectangle and then hands the shrunk rectangle to the
 * inner border or, when there is none, to the content. Hit testing shifts the point into the
 * content's coordinates. Subclasses supply getOwnInsets and override paintBorder to draw.
 */
package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

import oracle.bali.ewt.util.ImmInsets;

/**
 * Base class of BorderPainters: a border of getOwnInsets around an optional
 * inner border, around the wrapped content painter.
 */
public abstract class AbstractBorderPainter extends AbstractWrappingPainter
  implements BorderPainter
{
  public AbstractBorderPainter()
  {
    this(null);
  }

  public AbstractBorderPainter(Painter wrappedPainter)
  {
    this(wrappedPainter, null);
  }

  public AbstractBorderPainter(Painter wrappedPainter, BorderPainter border)
  {
    super(wrappedPainter);
    _border = border;
  }

  public BorderPainter getBorder()
  {
    return _border;
  }

  public ImmInsets getInsets(PaintContext ctx)
  {
    ImmInsets own = getOwnInsets(ctx);
    if (_border == null)
      return own;

    ImmInsets inner = _border.getInsets(ctx);
    // Insets add side by side; for example own insets of 2 around inner insets of 1 give 3 on each
    // side.
    return new ImmInsets(own.top + inner.top, own.left + inner.left,
                         own.bottom + inner.bottom, own.right + inner.right);
  }

  public ImmInsets getFillInsets(PaintContext ctx)
  {
    ImmInsets own = getOwnFillInsets(ctx);
    if (_border == null)
      return own;

    ImmInsets inner = _border.getFillInsets(ctx);
    // With an inner border, the full own insets are added to the inner fill insets, so
    // getOwnFillInsets affects the result only when there is no inner border.
    ImmInsets ownInsets = getOwnInsets(ctx);
    return new ImmInsets(ownInsets.top + inner.top,
                         ownInsets.left + inner.left,
                         ownInsets.bottom + inner.bottom,
                         ownInsets.right + inner.right);
  }

  public Dimension getPreferredSize(PaintContext ctx)
  {
    return _grow(super.getPreferredSize(ctx), getInsets(ctx));
  }

  public Dimension getMinimumSize(PaintContext ctx)
  {
    return _grow(super.getMinimumSize(ctx), getInsets(ctx));
  }

  public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                    int height)
  {
    // The edge is painted first across the whole rectangle, so whatever is painted next lands on
    // top of it inside the insets.
    paintBorder(ctx, g, x, y, width, height);

    ImmInsets own = getOwnInsets(ctx);
    x += own.left;
    y += own.top;
    width -= own.left + own.right;
    height -= own.top + own.bottom;

    if (_border != null)
    {
      // When an inner border is set, only that border is painted into the shrunk rectangle, and
      // this painter does not call its own wrapped painter here.
      _border.paint(ctx, g, x, y, width, height);
    }
    else if (width > 0 && height > 0)
    {
      // The content is skipped when the insets leave no room; for example a 2-pixel-wide area with
      // insets of 1 on both sides leaves width 0.
      super.paint(ctx, g, x, y, width, height);
    }
  }

  public boolean isTransparent(PaintContext ctx)
  {
    // Transparent if either the edge or the content lets the background through; subclasses that
    // fill their edge return false from isBorderTransparent.
    return isBorderTransparent(ctx) || super.isTransparent(ctx);
  }

  public Painter getContentPainterAt(PaintContext ctx, int width, int height,
                                     int x, int y, Painter previousResult)
  {
    ImmInsets insets = getInsets(ctx);
    // Moves the query into the content's frame using the total insets; for example with insets of
    // 2 on every side, (5, 5) in a 20 by 20 area becomes (3, 3) in 16 by 16.
    return super.getContentPainterAt(ctx,
                                     width - insets.left - insets.right,
                                     height - insets.top - insets.bottom,
                                     x - insets.left, y - insets.top,
                                     previousResult);
  }

  /** The room this border itself takes. */
  protected abstract ImmInsets getOwnInsets(PaintContext ctx);

  /** The part of its own insets that this border leaves unpainted. */
  protected ImmInsets getOwnFillInsets(PaintContext ctx)
  {
    // By default the whole of the own insets counts as unfilled.
    return getOwnInsets(ctx);
  }

  /** Paints this border into the whole rectangle. */
  protected void paintBorder(PaintContext ctx, Graphics g, int x, int y,
                             int width, int height)
  {
  }

  protected boolean isBorderTransparent(PaintContext ctx)
  {
    // With this default, isTransparent returns true whatever the content reports, until a subclass
    // overrides this method.
    return true;
  }

  private static Dimension _grow(Dimension d, ImmInsets insets)
  {
    return new Dimension(d.width + insets.left + insets.right,
                         d.height + insets.top + insets.bottom);
  }

  /**
   * The inner border, or null; being private, it is set only by the constructor.
   */
  private BorderPainter _border;
}
