/*
 * Paints the splitter as a bar drawn by one shared painter. The bar fills its area in the control
 * color and draws light top and left edges and dark bottom and right edges, reading the colors
 * from the paint context each time, with fixed AWT fallbacks.
 */
package oracle.ewt.laf.basic;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.painter.AbstractPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.SplitPaneUI;
import oracle.ewt.splitter.Splitter;

/**
 * The splitter UI read from the UI defaults: a raised bar in the control
 * color.
 */
public class BasicSplitPaneUI extends BasicComponentUI implements SplitPaneUI
{
  public BasicSplitPaneUI()
  {
  }

  public Painter getSplitterPainter(Splitter splitter)
  {
    return _sBar;
  }

  private static class Bar extends AbstractPainter
  {
    public Dimension getMinimumSize(PaintContext ctx)
    {
      // A smaller size would not leave room for the two one-pixel edges of each side around any
      // fill.
      return new Dimension(4, 4);
    }

    public void paint(PaintContext ctx, Graphics g,
                      int x, int y, int width, int height)
    {
      UIDefaults defaults = ctx.getPaintUIDefaults();
      Color control = (defaults != null) ? defaults.getColor(LookAndFeel.CONTROL) : null;
      Color light = (defaults != null) ? defaults.getColor(LookAndFeel.CONTROL_LT_HIGHLIGHT) : null;
      Color dark = (defaults != null) ? defaults.getColor(LookAndFeel.CONTROL_DK_SHADOW) : null;
      Color old = g.getColor();
      // With x 0 and width 6, r is 5, the last column inside the area, so the edges never draw
      // outside it.
      int r = x + width - 1;
      int b = y + height - 1;

      g.setColor((control != null) ? control : Color.lightGray);
      g.fillRect(x, y, width, height);
      g.setColor((light != null) ? light : Color.white);
      g.drawLine(x, y, r, y);
      g.drawLine(x, y, x, b);
      g.setColor((dark != null) ? dark : Color.gray);
      g.drawLine(x, b, r, b);
      g.drawLine(r, y, r, b);
      // Restores the caller's color, as the three color changes above would otherwise leak out.
      g.setColor(old);
    }

    public boolean isTransparent(PaintContext ctx)
    {
      return false;
    }
  }

  private static final Painter _sBar = new Bar();
}
