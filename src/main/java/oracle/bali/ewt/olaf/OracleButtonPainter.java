/*
 * Paints a bevelled button. The wrapped painter fills the whole rectangle first, and a one-pixel
 * edge is then drawn over its rim: light at top and left, dark at bottom and right. The two colors
 * swap while the state is armed, so the button looks pressed. Its insets of 1 make the inherited
 * sizes grow by 2 each way, and its fill insets are empty because the content also paints under
 * the edge.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * A small button: the wrapped painter inside a one pixel bevel, raised, or
 * sunk while the context is armed.
 */
public class OracleButtonPainter extends AbstractBorderPainter
{
  public OracleButtonPainter(Painter wrappedPainter)
  {
    super(wrappedPainter);
  }

  protected ImmInsets getOwnInsets(PaintContext ctx)
  {
    return _INSETS;
  }

  protected ImmInsets getOwnFillInsets(PaintContext ctx)
  {
    return ImmInsets.getEmptyInsets();
  }

  public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                    int height)
  {
    // The content, its background included, fills the whole button; the
    // bevel is drawn over its edge.
    getWrappedPainter().paint(ctx, g, x, y, width, height);
    paintBorder(ctx, g, x, y, width, height);
  }

  protected void paintBorder(PaintContext ctx, Graphics g, int x, int y,
                             int width, int height)
  {
    if ((width <= 0) || (height <= 0))
      return;

    UIDefaults defaults = ctx.getPaintUIDefaults();
    Color light = defaults.getColor("controlLtHighlight");
    Color dark = defaults.getColor("controlDkShadow");
    if (light == null)
      light = Color.white;
    if (dark == null)
      dark = Color.darkGray;
    if ((ctx.getPaintState() & PaintContext.STATE_ARMED) != 0)
    {
      Color swap = light;
      light = dark;
      dark = swap;
    }

    Color old = g.getColor();
    int r = x + width - 1;
    int b = y + height - 1;
    g.setColor(light);
    // The light lines stop one pixel short, so the corners at (r, y) and (x, b) take the dark
    // color.
    g.drawLine(x, y, r - 1, y);
    g.drawLine(x, y + 1, x, b - 1);
    g.setColor(dark);
    g.drawLine(x, b, r, b);
    g.drawLine(r, y, r, b - 1);
    g.setColor(old);
  }

  private static final ImmInsets _INSETS = new ImmInsets(1, 1, 1, 1);
}
