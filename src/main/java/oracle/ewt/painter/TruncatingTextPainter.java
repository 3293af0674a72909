package oracle.ewt.painter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Paints the label data as a line of text; text wider than the space is
 * cut and ends with "...".  The text is centered vertically and placed by
 * the reading direction.
 */
public class TruncatingTextPainter extends AbstractPainter
{
  public TruncatingTextPainter()
  {
  }

  public Dimension getMinimumSize(PaintContext ctx)
  {
    FontMetrics fm = ctx.getFontMetrics(_font(ctx));
    Object data = ctx.getPaintData(PaintContext.LABEL_KEY);
    // The minimum is the width of the whole text, untruncated.
    int width = (data == null) ? 0 : fm.stringWidth(data.toString());
    // A gap on each side: text 40 wide gives 44.
    return new Dimension(width + 2 * _GAP, fm.getHeight());
  }

  public void paint(PaintContext ctx, Graphics g,
                    int x, int y, int width, int height)
  {
    Object data = ctx.getPaintData(PaintContext.LABEL_KEY);
    if (data == null)
      return;
    Font font = _font(ctx);
    FontMetrics fm = ctx.getFontMetrics(font);
    // Truncated to the area less both gaps, so the ellipsis stays off the edges.
    String text = _truncate(data.toString(), fm, width - 2 * _GAP);
    Color fg = ctx.getPaintForeground();
    if (fg != null)
      g.setColor(fg);
    g.setFont(font);
    // Reading direction 2 puts the text against the right edge less the gap; any other direction
    // starts it after the left gap.
    int tx = (ctx.getReadingDirection() == 2)
               ? x + width - _GAP - fm.stringWidth(text) : x + _GAP;
    g.drawString(text, tx, y + (height - fm.getHeight()) / 2 + fm.getAscent());
  }

  public int getRepaintFlags(PaintContext ctx)
  {
    // font, foreground and data
    return 0x100 | 0x200 | 0x40;
  }

  /**
   * The longest start of the text that fits the width with "..." after
   * it, or the whole text when it fits.
   */
  private static String _truncate(String text, FontMetrics fm, int width)
  {
    // Text that fits is returned unchanged, with no ellipsis.
    if (fm.stringWidth(text) <= width)
      return text;
    // Space for the text once the ellipsis is counted. If this is negative, end falls to 0 and
    // only "..." is painted, even when that overflows.
    int room = width - fm.stringWidth(_ELLIPSIS);
    int end = text.length();
    // Drops one character at a time and measures each prefix; the cost grows with the square of
    // the text length.
    while ((end > 0) && (fm.stringWidth(text.substring(0, end)) > room))
      end--;
    return text.substring(0, end) + _ELLIPSIS;
  }

  private static Font _font(PaintContext ctx)
  {
    Font font = ctx.getPaintFont();
    return (font != null) ? font : new Font("Dialog", Font.PLAIN, 12);
  }

  private static final String _ELLIPSIS = "...";
  private static final int _GAP = 2;
}
