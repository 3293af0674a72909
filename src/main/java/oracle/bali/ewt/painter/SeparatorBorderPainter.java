/*
 * Border painter that draws a one- or two-pixel separator line and reserves matching insets on the
 * chosen side. Colors are read from the context's UIDefaults at paint time, with gray and white
 * used when those keys are missing. It draws only lines and never fills its area, so it reports
 * its border as transparent.
 */
package oracle.bali.ewt.painter;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.SwingConstants;
import javax.swing.UIDefaults;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.util.ImmInsets;

/**
 * A separator line along one side (SwingConstants.TOP, LEFT, BOTTOM or
 * RIGHT) of its area: a single shadow line, or an etched line of shadow and
 * highlight.  With CENTER alignment the line runs through the middle of the
 * area instead of along the side.
 */
public class SeparatorBorderPainter extends AbstractBorderPainter
{
  public SeparatorBorderPainter(int side, boolean singleLine, int alignment)
  {
    this(null, side, singleLine, alignment);
  }

  public SeparatorBorderPainter(Painter wrappedPainter, int side,
                                boolean singleLine, int alignment)
  {
    super(wrappedPainter);
    _side = side;
    _singleLine = singleLine;
    _alignment = alignment;

    // An etched line needs two pixels, shadow over highlight. The inset is reserved only on the
    // given side, so a side value other than the four yields zero insets.
    int t = singleLine ? 1 : 2;
    _insets = new ImmInsets((side == SwingConstants.TOP) ? t : 0,
                            (side == SwingConstants.LEFT) ? t : 0,
                            (side == SwingConstants.BOTTOM) ? t : 0,
                            (side == SwingConstants.RIGHT) ? t : 0);
  }

  protected ImmInsets getOwnInsets(PaintContext ctx)
  {
    return _insets;
  }

  protected void paintBorder(PaintContext ctx, Graphics g, int x, int y,
                             int width, int height)
  {
    UIDefaults defaults = ctx.getPaintUIDefaults();
    Color shadow = defaults.getColor(LookAndFeel.CONTROL_SHADOW);
    Color highlight = defaults.getColor(LookAndFeel.CONTROL_LT_HIGHLIGHT);
    if (shadow == null)
      shadow = Color.gray;
    if (highlight == null)
      highlight = Color.white;

    boolean horizontal = (_side == SwingConstants.TOP) ||
                         (_side == SwingConstants.BOTTOM);
    int thickness = _singleLine ? 1 : 2;
    int at;
    // With CENTER, a horizontal two-pixel line in height 10 at y 0 starts at (10-2)/2 = 4 and
    // covers rows 4 and 5. Otherwise BOTTOM and RIGHT put the line's last pixel on the area's
    // edge, and TOP or LEFT start at the edge.
    if (_alignment == SwingConstants.CENTER)
      at = horizontal ? y + (height - thickness) / 2
                      : x + (width - thickness) / 2;
    else if (_side == SwingConstants.BOTTOM)
      at = y + height - thickness;
    else if (_side == SwingConstants.RIGHT)
      at = x + width - thickness;
    else
      at = horizontal ? y : x;

    // The caller's color is saved and restored at the end so later painting is unaffected.
    Color old = g.getColor();
    g.setColor(shadow);
    if (horizontal)
      g.drawLine(x, at, x + width - 1, at);
    else
      g.drawLine(at, y, at, y + height - 1);

    if (!_singleLine)
    {
      g.setColor(highlight);
      if (horizontal)
        g.drawLine(x, at + 1, x + width - 1, at + 1);
      else
        g.drawLine(at + 1, y, at + 1, y + height - 1);
    }
    g.setColor(old);
  }

  protected boolean isBorderTransparent(PaintContext ctx)
  {
    return true;
  }

  private final int _side;
  private final boolean _singleLine;
  private final int _alignment;
  private final ImmInsets _insets;
}
