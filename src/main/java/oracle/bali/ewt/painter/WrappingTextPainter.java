package oracle.bali.ewt.painter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import oracle.bali.ewt.text.TextWrapper;

/**
 * Paints text over as many lines as its width needs, broken by a TextWrapper, from the top of
 * its bounds. When the lines do not all fit in the height, the last line that fits takes the rest
 * of the text and ends in an ellipsis.
 */
public class WrappingTextPainter extends TextPainter
{
  public WrappingTextPainter(TextWrapper wrapper)
  {
    this(wrapper, PaintContext.LABEL_KEY);
  }

  public WrappingTextPainter(TextWrapper wrapper, Object key)
  {
    super(key);
    _wrapper = wrapper;
  }

  public TextWrapper getTextWrapper()
  {
    return _wrapper;
  }

  public Dimension getMinimumSize(PaintContext ctx)
  {
    Font font = ctx.getPaintFont();
    if (font == null)
      return new Dimension(0, 0);
    // Any width will do because the text wraps. At least one line must fit in the height.
    return new Dimension(0, ctx.getFontMetrics(font).getHeight());
  }

  public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                    int height)
  {
    String s = getStringData(ctx);
    Font font = ctx.getPaintFont();
    if (s == null || font == null)
      return;

    Color old = g.getColor();
    Color fg = ctx.getPaintForeground();
    if (fg != null)
      g.setColor(fg);
    g.setFont(font);
    FontMetrics fm = ctx.getFontMetrics(font);
    String[] lines = _wrapper.wrapText(s, fm, width);
    int lineHeight = fm.getHeight();
    // This is the number of lines that fit, never below 1, so a short area still shows the first
    // line. Height 50 with line height 16 gives 3. The inner max keeps a zero line height from
    // dividing by zero.
    int fitting = Math.max(1, height / Math.max(1, lineHeight));
    float alignment = ctx.getInteriorAlignmentX();
    int ellipsisWidth = fm.stringWidth(_ELLIPSIS);
    for (int i = 0; i < lines.length && i < fitting; i++)
    {
      String line = lines[i];
      // This applies only to the last line that fits, and only when more lines remain below it.
      if (i == fitting - 1 && i < lines.length - 1)
      {
        // The last line that fits carries the rest, which paintText cuts to an ellipsis.
        StringBuffer rest = new StringBuffer(line);
        for (int j = i + 1; j < lines.length; j++)
          rest.append(' ').append(lines[j]);
        line = rest.toString();
        // If the joined rest still fits, paintText would leave it whole, so the ellipsis is added
        // here to show that text is missing.
        if (fm.stringWidth(line) <= width)
          line = line + _ELLIPSIS;
      }
      // Lines run down from the top of the bounds, one line height apart.
      paintText(ctx, g, fm, line, x, y + i * lineHeight + fm.getAscent(), width,
                alignment, ellipsisWidth);
    }
    g.setColor(old);
  }

  private final TextWrapper _wrapper;

  private static final String _ELLIPSIS = "...";
}
