/*
 * Reserves an inset of the given thickness on one side and draws an etched separator there: the
 * first row or column in the dark shadow color and every further one in the light highlight color,
 * with gray and white used when the UI defaults lack them. The constructor fixes the side and the
 * insets, and paintBorder reads the same thickness and side flags to place its lines inside that
 * inset.
 */
package oracle.ewt.painter;

import java.awt.Color;
import java.awt.Graphics;

import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.util.ImmInsets;

/**
 * A border of an etched separator line along one side: the bottom (or
 * right) when the position is 1, else the top (or left). The line is one
 * dark and, when thick enough, one light pixel wide.
 */
public class SeparatorBorderPainter extends AbstractBorderPainter
{
  public SeparatorBorderPainter(int thickness, boolean horizontal, int position)
  {
    this(null, thickness, horizontal, position);
  }

  public SeparatorBorderPainter(BorderPainter wrapped, int thickness,
                                boolean horizontal, int position)
  {
    super(wrapped);
    _thickness = thickness;
    _horizontal = horizontal;
    // Any position other than 1, including 0 or a negative value, puts the line at the top or
    // left.
    _atEnd = (position == 1);

    if (horizontal)
      _insets = _atEnd ? new ImmInsets(0, 0, thickness, 0)
                       : new ImmInsets(thickness, 0, 0, 0);
    else
      _insets = _atEnd ? new ImmInsets(0, 0, 0, thickness)
                       : new ImmInsets(0, thickness, 0, 0);
  }

  protected ImmInsets getOwnInsets(PaintContext ctx)
  {
    return _insets;
  }

  protected void paintBorder(PaintContext ctx, Graphics g,
                             int x, int y, int width, int height)
  {
    UIDefaults defaults = ctx.getPaintUIDefaults();
    Color dark = (defaults != null) ? defaults.getColor(LookAndFeel.CONTROL_DK_SHADOW) : null;
    Color light = (defaults != null) ? defaults.getColor(LookAndFeel.CONTROL_LT_HIGHLIGHT) : null;
    Color old = g.getColor();

    for (int i = 0; i < _thickness; i++)
    {
      g.setColor((i == 0) ? ((dark != null) ? dark : Color.gray)
                          : ((light != null) ? light : Color.white));
      if (_horizontal)
      {
        // On the end side the lines fill the last rows: with height 20 and thickness 2, row y+18
        // is dark and row y+19 is light.
        int ly = _atEnd ? (y + height - _thickness + i) : (y + i);
        g.drawLine(x, ly, x + width - 1, ly);
      }
      else
      {
        int lx = _atEnd ? (x + width - _thickness + i) : (x + i);
        g.drawLine(lx, y, lx, y + height - 1);
      }
    }
    g.setColor(old);
  }

  private final int _thickness;
  private final boolean _horizontal;
  private final boolean _atEnd;
  private final ImmInsets _insets;
}
