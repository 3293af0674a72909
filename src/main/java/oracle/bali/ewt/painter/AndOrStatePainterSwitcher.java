package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Paints with one of two painters by the paint state of the context: the
 * first while the states of the and-mask equal the and-value, or while the
 * or-mask is non-zero and the states of the or-mask equal the or-value;
 * otherwise the second.  For example, masks (STATE_INACTIVE, 0, 0, 0) use
 * the first painter for active contexts only.
 */
public class AndOrStatePainterSwitcher implements Painter
{
  public AndOrStatePainterSwitcher(Painter painter, Painter otherPainter,
                                   int andMask, int andValue,
                                   int orMask, int orValue)
  {
    // Null painters become the shared NullPainter, so getPainter never returns null.
    _painter = (painter == null) ? NullPainter.getPainter() : painter;
    _other = (otherPainter == null) ? NullPainter.getPainter() : otherPainter;
    _andMask = andMask;
    _andValue = andValue;
    _orMask = orMask;
    _orValue = orValue;
  }

  /** The painter the context's paint state picks. */
  public Painter getPainter(PaintContext ctx)
  {
    int state = ctx.getPaintState();
    // An or-mask of zero turns the or-test off; otherwise with an or-value of 0, (state & 0) == 0
    // would pick the first painter for every state.
    if ((state & _andMask) == _andValue ||
        (_orMask != 0 && (state & _orMask) == _orValue))
      return _painter;
    return _other;
  }

  public Dimension getPreferredSize(PaintContext ctx)
  {
    return getPainter(ctx).getPreferredSize(ctx);
  }

  public Dimension getMinimumSize(PaintContext ctx)
  {
    return getPainter(ctx).getMinimumSize(ctx);
  }

  public Dimension getSize(PaintContext ctx, int width, int height)
  {
    return getPainter(ctx).getSize(ctx, width, height);
  }

  public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                    int height)
  {
    getPainter(ctx).paint(ctx, g, x, y, width, height);
  }

  /** Both painters' flags, and a change of the states that switch. */
  public int getRepaintFlags(PaintContext ctx)
  {
    // The masked states are added because a change in them can switch painters, which needs a
    // repaint even when neither painter reacts to them.
    return _painter.getRepaintFlags(ctx) | _other.getRepaintFlags(ctx) |
           _andMask | _orMask;
  }

  public int getInvalidateFlags(PaintContext ctx)
  {
    // Both painters count, since either may be the one shown.
    return _painter.getInvalidateFlags(ctx) | _other.getInvalidateFlags(ctx);
  }

  public boolean isTransparent(PaintContext ctx)
  {
    return getPainter(ctx).isTransparent(ctx);
  }

  public Painter getContentPainterAt(PaintContext ctx, int width, int height,
                                     int x, int y, Painter previousResult)
  {
    return getPainter(ctx).getContentPainterAt(ctx, width, height, x, y,
                                               previousResult);
  }

  private final Painter _painter;
  private final Painter _other;
  private final int _andMask;
  private final int _andValue;
  private final int _orMask;
  private final int _orValue;
}
