/*
 * Draws a status bar border of two lines along the top edge, dark and then light, with colors from
 * the paint defaults and gray and white as fallbacks.
 */
package oracle.ewt.laf.oracle;

import java.awt.Color;
import java.awt.Graphics;

import oracle.ewt.LookAndFeel;
import oracle.ewt.painter.AbstractBorderPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.util.ImmInsets;

/**
 * The border of a status bar: a dark and a light line along its top.
 */
public class OracleStatusBarPainter extends AbstractBorderPainter
{
  public OracleStatusBarPainter()
  {
  }

  protected ImmInsets getOwnInsets(PaintContext ctx)
  {
    return _sInsets;
  }

  protected void paintBorder(PaintContext ctx, Graphics g,
                             int x, int y, int width, int height)
  {
    Color old = g.getColor();
    g.setColor(OracleInsetBorderPainter._color(ctx.getPaintUIDefaults(),
                 LookAndFeel.CONTROL_DK_SHADOW, Color.gray));
    // The dark line fills the first row and the light one the second; the third row of the top
    // inset stays as space.
    g.drawLine(x, y, x + width - 1, y);
    g.setColor(OracleInsetBorderPainter._color(ctx.getPaintUIDefaults(),
                 LookAndFeel.CONTROL_LT_HIGHLIGHT, Color.white));
    g.drawLine(x, y + 1, x + width - 1, y + 1);
    g.setColor(old);
  }

  /**
   * Top 3 holds the two lines plus one spare row; the sides and bottom only pad.
   */
  private static final ImmInsets _sInsets = new ImmInsets(3, 2, 1, 2);
}
