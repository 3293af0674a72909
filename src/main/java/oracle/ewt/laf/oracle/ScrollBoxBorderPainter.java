/*
 * Draws a one pixel dark frame around lists and scroll boxes, matching a one pixel inset on each
 * side.
 */
package oracle.ewt.laf.oracle;

import java.awt.Color;
import java.awt.Graphics;

import oracle.ewt.LookAndFeel;
import oracle.ewt.painter.AbstractBorderPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.util.ImmInsets;

/**
 * The border of lists and scroll boxes: a one pixel dark frame.
 */
public class ScrollBoxBorderPainter extends AbstractBorderPainter
{
  public ScrollBoxBorderPainter()
  {
  }

  protected ImmInsets getOwnInsets(PaintContext ctx)
  {
    return _sInsets;
  }

  protected boolean isBorderTransparent(PaintContext ctx)
  {
    // The frame covers every pixel of the one pixel insets, so the border is opaque.
    return false;
  }

  protected void paintBorder(PaintContext ctx, Graphics g,
                             int x, int y, int width, int height)
  {
    Color old = g.getColor();
    g.setColor(OracleInsetBorderPainter._color(ctx.getPaintUIDefaults(),
                 LookAndFeel.CONTROL_DK_SHADOW, Color.gray));
    // drawRect covers width + 1 by height + 1 pixels, so one is taken off each so the frame ends
    // on the last pixel of the area.
    g.drawRect(x, y, width - 1, height - 1);
    g.setColor(old);
  }

  private static final ImmInsets _sInsets = new ImmInsets(1, 1, 1, 1);
}
