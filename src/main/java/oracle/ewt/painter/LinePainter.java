/*
 * Draws a two-pixel etched line through the middle of its area in the dark shadow and light
 * highlight colors of the UI defaults, with gray and white used when those are missing; the raised
 * flag decides whether the light or the dark line comes first.
 */
package oracle.ewt.painter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;

/**
 * Paints an etched line across the middle of its area, horizontal or
 * vertical; raised, the light line comes first.
 */
public class LinePainter extends AbstractPainter
{
  public LinePainter(boolean horizontal, boolean raised)
  {
    _horizontal = horizontal;
    _raised = raised;
  }

  public Dimension getMinimumSize(PaintContext ctx)
  {
    // Only the cross direction needs two pixels, and the length takes whatever the layout gives.
    return _horizontal ? new Dimension(0, 2) : new Dimension(2, 0);
  }

  public void paint(PaintContext ctx, Graphics g,
                    int x, int y, int width, int height)
  {
    UIDefaults defaults = ctx.getPaintUIDefaults();
    Color dark = (defaults != null) ? defaults.getColor(LookAndFeel.CONTROL_DK_SHADOW) : null;
    Color light = (defaults != null) ? defaults.getColor(LookAndFeel.CONTROL_LT_HIGHLIGHT) : null;
    if (dark == null)
      dark = Color.gray;
    if (light == null)
      light = Color.white;
    Color old = g.getColor();

    if (_horizontal)
    {
      // Centers the two rows: with height 10, ly is y + 4, so rows y+4 and y+5 are drawn, and an
      // odd height leaves the extra pixel below.
      int ly = y + (height - 2) / 2;
      g.setColor(_raised ? light : dark);
      g.drawLine(x, ly, x + width - 1, ly);
      g.setColor(_raised ? dark : light);
      g.drawLine(x, ly + 1, x + width - 1, ly + 1);
    }
    else
    {
      int lx = x + (width - 2) / 2;
      g.setColor(_raised ? light : dark);
      g.drawLine(lx, y, lx, y + height - 1);
      g.setColor(_raised ? dark : light);
      g.drawLine(lx + 1, y, lx + 1, y + height - 1);
    }
    g.setColor(old);
  }

  private final boolean _horizontal;
  private final boolean _raised;
}
