package oracle.ewt.painter;

import java.awt.Graphics;

import oracle.ewt.util.ImmInsets;

/**
 * A border of fixed insets that paints nothing of its own unless asked to
 * fill its area with the background; used to leave space around a component.
 */
public class FixedBorderPainter extends AbstractBorderPainter
{
  public FixedBorderPainter(int top, int left, int bottom, int right)
  {
    this(null, top, left, bottom, right);
  }

  public FixedBorderPainter(BorderPainter wrapped,
                            int top, int left, int bottom, int right)
  {
    // With transparent set and fill clear, this border paints nothing and only takes space.
    this(wrapped, top, left, bottom, right, true, false);
  }

  /**
   * @param transparent whether the border area shows what lies beneath
   * @param fill whether the border area is painted in the background color
   */
  public FixedBorderPainter(BorderPainter wrapped,
                            int top, int left, int bottom, int right,
                            boolean transparent, boolean fill)
  {
    super(wrapped);
    _insets = new ImmInsets(top, left, bottom, right);
    _transparent = transparent;
    _fill = fill;
  }

  protected ImmInsets getOwnInsets(PaintContext ctx)
  {
    return _insets;
  }

  protected boolean isBorderTransparent(PaintContext ctx)
  {
    // A filled border covers its strips, so it counts as transparent only when asked for and not
    // filled.
    return _transparent && !_fill;
  }

  protected void paintBorder(PaintContext ctx, Graphics g,
                             int x, int y, int width, int height)
  {
    // A border that is not filled paints nothing at all.
    if (!_fill)
      return;

    // The background is set only for the fill and then restored, so the wrapped painting keeps its
    // color.
    java.awt.Color old = g.getColor();
    g.setColor(ctx.getPaintBackground());
    // Each strip runs the full length of its side, so the corners are filled twice.
    g.fillRect(x, y, width, _insets.top);
    g.fillRect(x, y + height - _insets.bottom, width, _insets.bottom);
    g.fillRect(x, y, _insets.left, height);
    g.fillRect(x + width - _insets.right, y, _insets.right, height);
    g.setColor(old);
  }

  private final ImmInsets _insets;
  private final boolean _transparent;
  private final boolean _fill;
}
