package oracle.bali.ewt.painter;

import java.awt.Dimension;

import oracle.bali.ewt.util.ImmInsets;

/**
 * Fixed insets around the wrapped painter, given as top, start, bottom and
 * end: the start is the left in a left-to-right context and the right in a
 * right-to-left one. Unless the insets are kept when the content is empty,
 * a wrapped painter with nothing to show takes no room at all, so its
 * spacing disappears with it.
 */
public class DirectionalBorderPainter extends AbstractBorderPainter
{
  public DirectionalBorderPainter(Painter wrappedPainter, int top, int start,
                                  int bottom, int end, boolean keepInsetsWhenEmpty)
  {
    super(wrappedPainter);
    _top = top;
    _start = start;
    _bottom = bottom;
    _end = end;
    _keepInsets = keepInsetsWhenEmpty;
  }

  protected ImmInsets getOwnInsets(PaintContext ctx)
  {
    // Empty content with insets not kept takes no room at all.
    if (!_keepInsets && _isEmpty(ctx))
      return ImmInsets.getEmptyInsets();

    // Any direction other than 2 counts as left to right, so start maps to left.
    boolean leftToRight = (ctx.getReadingDirection() != 2);
    return new ImmInsets(_top, leftToRight ? _start : _end,
                         _bottom, leftToRight ? _end : _start);
  }

  private boolean _isEmpty(PaintContext ctx)
  {
    Painter wrapped = getWrappedPainter();
    if (wrapped == null)
      return true;
    Dimension size = wrapped.getPreferredSize(ctx);
    // Empty only when both sides are zero or less; a painter 0 wide but 10 high still gets its
    // insets.
    return (size.width <= 0) && (size.height <= 0);
  }

  private final int _top;
  private final int _start;
  private final int _bottom;
  private final int _end;
  private final boolean _keepInsets;
}
