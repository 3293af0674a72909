/*
 * Draws a lowered frame one or two pixels wide, dark at the top and left and light at the bottom
 * and right. The static _color helper, which reads a color from the paint defaults or falls back
 * to a given one, is also used by the other Oracle border painters.
 */
package oracle.ewt.laf.oracle;

import java.awt.Color;
import java.awt.Graphics;

import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.painter.AbstractBorderPainter;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.util.ImmInsets;

/**
 * A lowered border: dark at the top and left, light at the bottom and
 * right; one pixel wide when narrow, else two.
 */
public class OracleInsetBorderPainter extends AbstractBorderPainter
{
  public OracleInsetBorderPainter(BorderPainter wrapped, boolean narrow)
  {
    super(wrapped);
    // All four sides share one width, so the paint loop can take its ring count from the top inset
    // alone.
    _insets = narrow ? new ImmInsets(1, 1, 1, 1) : new ImmInsets(2, 2, 2, 2);
  }

  protected ImmInsets getOwnInsets(PaintContext ctx)
  {
    return _insets;
  }

  protected boolean isBorderTransparent(PaintContext ctx)
  {
    // Every pixel of the insets is drawn, so the border reports itself as opaque.
    return false;
  }

  protected void paintBorder(PaintContext ctx, Graphics g,
                             int x, int y, int width, int height)
  {
    UIDefaults defaults = ctx.getPaintUIDefaults();
    Color dark = _color(defaults, LookAndFeel.CONTROL_DK_SHADOW, Color.gray);
    Color light = _color(defaults, LookAndFeel.CONTROL_LT_HIGHLIGHT, Color.white);
    Color old = g.getColor();
    int r = x + width - 1;
    int b = y + height - 1;

    // Ring i is inset by i pixels on each side. The light lines are drawn after the dark ones, so
    // the bottom left and top right corner pixels end up light.
    for (int i = 0; i < _insets.top; i++)
    {
      g.setColor(dark);
      g.drawLine(x + i, y + i, r - i, y + i);
      g.drawLine(x + i, y + i, x + i, b - i);
      g.setColor(light);
      g.drawLine(x + i, b - i, r - i, b - i);
      g.drawLine(r - i, y + i, r - i, b - i);
    }
    g.setColor(old);
  }

  /**
   * Gives the fallback when there are no paint defaults or the key has no color.
   */
  static Color _color(UIDefaults defaults, Object key, Color fallback)
  {
    Color color = (defaults != null) ? defaults.getColor(key) : null;
    return (color != null) ? color : fallback;
  }

  private final ImmInsets _insets;
}
