package oracle.bali.ewt.painter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Paints one line of text: by default the paint data under LABEL_KEY, in
 * the paint font and foreground, placed by the interior alignment.  Text
 * too wide for its width ends in an ellipsis.
 */
public class TextPainter extends AbstractPainter
{
  public TextPainter()
  {
    this(PaintContext.LABEL_KEY);
  }

  public TextPainter(Object key)
  {
    _key = key;
  }

  public Dimension getMinimumSize(PaintContext ctx)
  {
    // Without a context there is neither text nor font to measure.
    if (ctx == null)
      return new Dimension(0, 0);
    String s = getStringData(ctx);
    Font font = ctx.getPaintFont();
    if (font == null)
      return new Dimension(0, 0);
    FontMetrics fm = ctx.getFontMetrics(font);
    // The minimum width is the whole text's width. The height is the font's line height, even when
    // there is no text.
    return new Dimension((s == null) ? 0 : fm.stringWidth(s), fm.getHeight());
  }

  public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                    int height)
  {
    String s = getStringData(ctx);
    Font font = ctx.getPaintFont();
    // With no text or no font, nothing is painted.
    if (s == null || font == null)
      return;

    Color old = g.getColor();
    Color fg = ctx.getPaintForeground();
    if (fg != null)
      g.setColor(fg);
    g.setFont(font);
    FontMetrics fm = ctx.getFontMetrics(font);
    // Centers the line vertically. Height 20, font height 14 and ascent 11 give a baseline of y +
    // 3 + 11.
    int baseline = y + (height - fm.getHeight()) / 2 + fm.getAscent();
    paintText(ctx, g, fm, s, x, baseline, width,
              ctx.getInteriorAlignmentX(), fm.stringWidth(_ELLIPSIS));
    g.setColor(old);
  }

  public int getRepaintFlags(PaintContext ctx)
  {
    // Only a change of the disabled state calls for a repaint.
    return PaintContext.STATE_DISABLED;
  }

  /** The text to paint: the paint data under the key of this painter. */
  protected String getStringData(PaintContext ctx)
  {
    Object data = ctx.getPaintData(_key);
    return (data == null) ? null : data.toString();
  }

  /**
   * Draws the text on the baseline y within x and width, aligned by
   * alignment (0 left, 1 right), shortened with an ellipsis when too wide;
   * returns the x the text starts at.
   */
  protected int paintText(PaintContext ctx, Graphics g, FontMetrics fm,
                          String string, int x, int y, int width,
                          float alignment, int ellipsisWidth)
  {
    String s = _shorten(string, fm, width, ellipsisWidth);
    // Alignment 0 puts the text at x, 1 sets it flush right, and 0.5 centers it. For width 100 and
    // text 40 wide, 0.5 gives x + 30.
    int tx = x + Math.round((width - fm.stringWidth(s)) * alignment);
    // Text still wider than width would start before x, so it is held at x to keep its start
    // visible.
    tx = Math.max(x, tx);
    g.drawString(s, tx, y);
    return tx;
  }

  /** The key the text is read from the paint context under. */
  public Object getDataKey()
  {
    return _key;
  }

  /** The text as painted in width: shortened with an ellipsis when too wide. */
  protected String getPaintText(PaintContext ctx, String string,
                                FontMetrics fm, int width)
  {
    return _shorten(string, fm, width, fm.stringWidth(_ELLIPSIS));
  }

  private static String _shorten(String string, FontMetrics fm, int width,
                                 int ellipsisWidth)
  {
    String s = string;
    // Text that fits is returned as it is. Otherwise the longest prefix that fits together with
    // the ellipsis is kept. If no prefix fits, only the ellipsis remains, and it may still be
    // wider than width.
    if (fm.stringWidth(s) > width)
    {
      int len = s.length();
      while (len > 0 && fm.stringWidth(s.substring(0, len)) + ellipsisWidth >
                          width)
        len--;
      s = s.substring(0, len) + _ELLIPSIS;
    }
    return s;
  }

  private final Object _key;

  private static final String _ELLIPSIS = "...";
}
