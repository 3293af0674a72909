package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.text.Format;

/**
 * Paints the label data formatted with a Format, such as a number or a
 * date, as a line of text; data the format does not take is painted as its
 * string.
 */
public class FormatPainter extends AbstractPainter
{
  public FormatPainter(Format format)
  {
    _format = format;
  }

  public Format getFormat()
  {
    return _format;
  }

  public Dimension getMinimumSize(PaintContext ctx)
  {
    FontMetrics fm = ctx.getFontMetrics(_font(ctx));
    String text = _getText(ctx);
    // No data gives zero width but keeps a line's height, so the layout does not collapse.
    int width = (text == null) ? 0 : fm.stringWidth(text);
    return new Dimension(width, fm.getHeight());
  }

  public void paint(PaintContext ctx, Graphics g,
                    int x, int y, int width, int height)
  {
    String text = _getText(ctx);
    if (text == null)
      return;
    Font font = _font(ctx);
    FontMetrics fm = ctx.getFontMetrics(font);
    // With a null foreground, the text is drawn in the color the graphics already has.
    if (ctx.getPaintForeground() != null)
      g.setColor(ctx.getPaintForeground());
    g.setFont(font);
    // Centers the line vertically. For example, height 20, font height 14 and ascent 11 put the
    // baseline at y + 3 + 11.
    g.drawString(text, x, y + (height - fm.getHeight()) / 2 + fm.getAscent());
  }

  public int getRepaintFlags(PaintContext ctx)
  {
    // font, foreground and data
    return 0x100 | 0x200 | 0x40;
  }

  private String _getText(PaintContext ctx)
  {
    Object data = ctx.getPaintData(PaintContext.LABEL_KEY);
    if (data == null)
      return null;
    try
    {
      // With no format, the text is the string of the data.
      return (_format != null) ? _format.format(data) : data.toString();
    }
    catch (IllegalArgumentException e)
    {
      // A Format throws IllegalArgumentException for an object it cannot format; that data is
      // painted as its string.
      return data.toString();
    }
  }

  private static Font _font(PaintContext ctx)
  {
    Font font = ctx.getPaintFont();
    // Plain Dialog 12 is used when the context has no font. The same font is used for sizing and
    // painting, so they agree.
    return (font != null) ? font : new Font("Dialog", Font.PLAIN, 12);
  }

  private final Format _format;
}
