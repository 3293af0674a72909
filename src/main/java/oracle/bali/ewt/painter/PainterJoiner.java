/*
 * Lays two painters out left to right. The first gets its preferred width, capped by the available
 * width, and the second gets what is left after the gap. Null painters are replaced by
 * NullPainter, so no call needs a null check. Sizes add the widths and take the larger height, and
 * hit testing splits x the same way paint does.
 */
package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Paints two painters side by side, the first at its preferred width, then a
 * gap, then the second in the rest.
 */
public class PainterJoiner implements Painter
{
  public PainterJoiner(Painter first, Painter second)
  {
    this(first, second, 0);
  }

  public PainterJoiner(Painter first, Painter second, int gap)
  {
    _first = (first == null) ? NullPainter.getPainter() : first;
    _second = (second == null) ? NullPainter.getPainter() : second;
    _gap = gap;
  }

  public Dimension getPreferredSize(PaintContext ctx)
  {
    return _join(_first.getPreferredSize(ctx), _second.getPreferredSize(ctx));
  }

  public Dimension getMinimumSize(PaintContext ctx)
  {
    return _join(_first.getMinimumSize(ctx), _second.getMinimumSize(ctx));
  }

  /**
   * The joined preferred size, no larger than the bounds.
   */
  public Dimension getSize(PaintContext ctx, int width, int height)
  {
    Dimension d = getPreferredSize(ctx);
    return new Dimension(Math.min(d.width, width), Math.min(d.height, height));
  }

  public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                    int height)
  {
    // Example: width 100, first prefers 30, gap 5. The first paints 0..29, and the second starts
    // at 35 with width 65. If the first's width is 0, the gap is skipped and the second takes all
    // 100.
    int firstWidth = _getFirstWidth(ctx, width);
    _first.paint(ctx, g, x, y, firstWidth, height);
    int offset = _getSecondOffset(ctx, firstWidth);
    _second.paint(ctx, g, x + offset, y, width - offset, height);
  }

  public int getRepaintFlags(PaintContext ctx)
  {
    return _first.getRepaintFlags(ctx) | _second.getRepaintFlags(ctx);
  }

  public int getInvalidateFlags(PaintContext ctx)
  {
    return _first.getInvalidateFlags(ctx) | _second.getInvalidateFlags(ctx);
  }

  public boolean isTransparent(PaintContext ctx)
  {
    return true;
  }

  public Painter getContentPainterAt(PaintContext ctx, int width, int height,
                                     int x, int y, Painter previousResult)
  {
    int firstWidth = _getFirstWidth(ctx, width);
    // A point in the gap falls to the second painter, with a negative x relative to it.
    if (x < firstWidth)
      return _first.getContentPainterAt(ctx, firstWidth, height, x, y,
                                        previousResult);
    int offset = _getSecondOffset(ctx, firstWidth);
    return _second.getContentPainterAt(ctx, width - offset, height,
                                       x - offset, y, previousResult);
  }

  private int _getFirstWidth(PaintContext ctx, int width)
  {
    return Math.min(width, _first.getPreferredSize(ctx).width);
  }

  private int _getSecondOffset(PaintContext ctx, int firstWidth)
  {
    // An empty first painter gets no gap after it, so the second starts at x.
    return (firstWidth > 0) ? firstWidth + _gap : 0;
  }

  private Dimension _join(Dimension a, Dimension b)
  {
    // The gap counts only when both widths are positive: widths 30 and 0 with gap 5 join to 30,
    // not 35.
    int gap = (a.width > 0 && b.width > 0) ? _gap : 0;
    return new Dimension(a.width + gap + b.width,
                         Math.max(a.height, b.height));
  }

  private final Painter _first;
  private final Painter _second;
  private final int _gap;
}
