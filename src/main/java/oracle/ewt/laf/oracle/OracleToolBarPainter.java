/*
 * Draws the separator of a tool bar: a dark line and then a light line along the bottom of a
 * horizontal bar or the right of a vertical one. A raised bar also gets a light line along its top
 * or left edge. The insets are made once in the constructor from the two flags, and painting
 * chooses its edges by the same flags.
 */
package oracle.ewt.laf.oracle;

import java.awt.Color;
import java.awt.Graphics;

import oracle.ewt.LookAndFeel;
import oracle.ewt.painter.AbstractBorderPainter;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.util.ImmInsets;

/**
 * The border of a tool bar: a dark and a light line at its end, below a
 * horizontal bar or right of a vertical one; raised, it also draws a light
 * line at its start.
 */
public class OracleToolBarPainter extends AbstractBorderPainter
{
  public OracleToolBarPainter(BorderPainter wrapped, boolean raised,
                              boolean horizontal)
  {
    super(wrapped);
    _raised = raised;
    _horizontal = horizontal;
    // Each side with lines gets one spare pixel. Horizontal and raised gives top 3 and bottom 3;
    // not raised, top 2 and bottom 3. A vertical bar uses the same values on the left and right.
    _insets = horizontal ? new ImmInsets(raised ? 3 : 2, 2, 3, 2)
                         : new ImmInsets(2, raised ? 3 : 2, 2, 3);
  }

  protected ImmInsets getOwnInsets(PaintContext ctx)
  {
    return _insets;
  }

  protected void paintBorder(PaintContext ctx, Graphics g,
                             int x, int y, int width, int height)
  {
    Color dark = OracleInsetBorderPainter._color(ctx.getPaintUIDefaults(),
                   LookAndFeel.CONTROL_DK_SHADOW, Color.gray);
    Color light = OracleInsetBorderPainter._color(ctx.getPaintUIDefaults(),
                    LookAndFeel.CONTROL_LT_HIGHLIGHT, Color.white);
    Color old = g.getColor();
    int r = x + width - 1;
    int b = y + height - 1;

    if (_horizontal)
    {
      if (_raised)
      {
        g.setColor(light);
        g.drawLine(x, y, r, y);
      }
      g.setColor(dark);
      // The dark line sits one pixel inside the light one on the last row, so the pair reads as a
      // groove.
      g.drawLine(x, b - 1, r, b - 1);
      g.setColor(light);
      g.drawLine(x, b, r, b);
    }
    else
    {
      if (_raised)
      {
        g.setColor(light);
        // The raised edge is a single light line at the first column, with no dark line beside it.
        g.drawLine(x, y, x, b);
      }
      g.setColor(dark);
      g.drawLine(r - 1, y, r - 1, b);
      g.setColor(light);
      g.drawLine(r, y, r, b);
    }
    // Restores the caller's color, which was changed only for the border lines.
    g.setColor(old);
  }

  private final boolean _raised;
  private final boolean _horizontal;
  private final ImmInsets _insets;
}
