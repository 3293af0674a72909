/*
 * Paints a dotted focus border as a top and a bottom line of a cell, but only when bit 0x40 of the
 * paint state is set. Bit 0x20 picks the selected-focus color over the text color. A single shared
 * instance comes from getPainter. Insets of 2 on top and bottom reserve space for the lines. There
 * are no fill insets and the border is transparent.
 */
package oracle.bali.dbUI.graph;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

class GridFocusPainter extends AbstractBorderPainter
{
  public static Painter getPainter()
  {
    if (_sPainter == null)
      _sPainter = new GridFocusPainter();
    return _sPainter;
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    return _sInsets;
  }

  protected ImmInsets getOwnFillInsets(PaintContext context)
  {
    return ImmInsets.getEmptyInsets();
  }

  public Painter getContentPainterAt(
    PaintContext context,
    int          width,
    int          height,
    int          x,
    int          y,
    Painter      previousResult)
  {
    Painter ret = super.getContentPainterAt(
      context,
      width,
      height,
      x,
      y,
      previousResult);
    // If the previous hit was this painter and super found one too, this painter claims it. If
    // super found nothing, any point inside the width by height area counts as a hit.
    if ((previousResult == this) && (ret != null))
      ret = this;
    else if (ret == null)
    {
      if ((x >= 0) && (y >= 0) && (x < width) && (y < height))
        ret = this;
    }
    return ret;
  }

  protected void paintBorder(
    PaintContext context,
    Graphics     g,
    int          x,
    int          y,
    int          width,
    int          height)
  {
    int state = context.getPaintState();
    // only paint the focus lines when the focus bit is set
    if ((state & 0x40) != 0)
    {
      Color color = g.getColor();
      boolean isCellSelected =
        (state & 0x20) != 0;
      UIDefaults defaults = context.getPaintUIDefaults();
      if (isCellSelected)
        g.setColor(defaults.getColor(LookAndFeel.SELECTED_FOCUS));
      else
        g.setColor(defaults.getColor(LookAndFeel.TEXT_TEXT));
      _drawFocusLine(g, x, y, width);
      // The bottom line sits at y + height - 1, the last row inside the area.
      _drawFocusLine(g, x, y + height - 1, width);
      // Restores the caller's color so later painting is unaffected.
      if (color != null)
        g.setColor(color);
    }
  }

  public int getRepaintFlags(PaintContext context)
  {
    int flags = super.getRepaintFlags(context);
    // ORs in the 0x20 bit that paintBorder tests for selection.
    return flags | 0x20;
  }

  protected boolean isBorderTransparent(PaintContext context)
  {
    return true;
  }

  private void _drawFocusLine(
    Graphics g,
    int      x,
    int      y,
    int      width)
  {
    int lastx;
    // With width 8, w is 6, so dashes two pixels long start at x and x+3. The remainder of 2 draws
    // x+6 to x+7. With width 7, only the single pixel x+6 follows.
    int w = (width / 3) * 3;
    lastx = x + w;
    for (; x < lastx; x += 3)
    {
      g.drawLine(x, y, x + 1, y);
    }
    w = width - w;
    if (w > 0)
    {
      if (w > 2)
        w = 2;
      g.drawLine(x, y, x + w - 1, y);
    }
  }

  private GridFocusPainter()
  {
  }

  private static Painter _sPainter;
  private static final ImmInsets _sInsets = new ImmInsets(2, 0, 2, 0);
}
