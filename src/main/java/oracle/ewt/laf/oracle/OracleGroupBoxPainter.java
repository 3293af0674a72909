/*
 * Draws a group box frame: two lines, dark then light one pixel down and right, for an etched
 * look. The top line runs through the middle of the label, with a gap where the label painter
 * draws the title. The insets leave room for the frame, the label's height and a two pixel gap,
 * and they read the same label preferred size that painting uses.
 */
package oracle.ewt.laf.oracle;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import oracle.ewt.LookAndFeel;
import oracle.ewt.painter.AbstractBorderPainter;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.util.ImmInsets;

/**
 * A group box: an etched frame with its title painted by the label painter
 * in a gap of the top line, around the content border.
 */
public class OracleGroupBoxPainter extends AbstractBorderPainter
{
  public OracleGroupBoxPainter(Painter contentPainter, Painter labelPainter)
  {
    // Only a content painter that is a BorderPainter is wrapped; any other painter is dropped and
    // the box has no inner border.
    super((contentPainter instanceof BorderPainter) ?
          (BorderPainter)contentPainter : null);
    _labelPainter = labelPainter;
  }

  public Painter getLabelPainter()
  {
    return _labelPainter;
  }

  protected ImmInsets getOwnInsets(PaintContext ctx)
  {
    // The top inset must fit both the frame and the label, plus the gap: a label 14 high gives 14
    // + 2 = 16, and with no label the top is 2 + 2 = 4 like the other sides.
    int top = _FRAME;
    if (_labelPainter != null)
      top = Math.max(top, _labelPainter.getPreferredSize(ctx).height);
    return new ImmInsets(top + _GAP, _FRAME + _GAP, _FRAME + _GAP, _FRAME + _GAP);
  }

  protected void paintBorder(PaintContext ctx, Graphics g,
                             int x, int y, int width, int height)
  {
    Dimension label = (_labelPainter != null) ?
      _labelPainter.getPreferredSize(ctx) : new Dimension(0, 0);
    // Half the label height puts the top line at the label's vertical middle.
    int top = y + label.height / 2;
    // Two in from the edge because the light pass draws one pixel further at r + 1, which is the
    // last column x + width - 1.
    int r = x + width - 2;
    int b = y + height - 2;
    // The gap leaves two pixels clear on each side of the label, which starts _INDENT pixels in:
    // from x + 6 to x + 10 + label width.
    int gapStart = x + _INDENT - 2;
    int gapEnd = x + _INDENT + label.width + 2;

    Color dark = OracleInsetBorderPainter._color(ctx.getPaintUIDefaults(),
                   LookAndFeel.CONTROL_DK_SHADOW, Color.gray);
    Color light = OracleInsetBorderPainter._color(ctx.getPaintUIDefaults(),
                    LookAndFeel.CONTROL_LT_HIGHLIGHT, Color.white);
    Color old = g.getColor();

    // Pass 0 draws the dark frame and pass 1 the light one shifted by one pixel, giving a two
    // pixel etched line.
    for (int i = 0; i < 2; i++)
    {
      g.setColor((i == 0) ? dark : light);
      if (label.width > 0)
      {
        g.drawLine(x + i, top + i, gapStart, top + i);
        g.drawLine(gapEnd, top + i, r + i, top + i);
      }
      else
        g.drawLine(x + i, top + i, r + i, top + i);
      g.drawLine(x + i, top + i, x + i, b + i);
      g.drawLine(x + i, b + i, r + i, b + i);
      g.drawLine(r + i, top + i, r + i, b + i);
    }
    g.setColor(old);

    // The label is drawn after the frame and only when it has width, at its preferred size.
    if ((_labelPainter != null) && (label.width > 0))
      _labelPainter.paint(ctx, g, x + _INDENT, y, label.width, label.height);
  }

  public int getInvalidateFlags(PaintContext ctx)
  {
    // the label's font
    return super.getInvalidateFlags(ctx) | 0x100;
  }

  private final Painter _labelPainter;

  private static final int _FRAME = 2;
  private static final int _GAP = 2;
  private static final int _INDENT = 8;
}
