package oracle.bali.ewt.olaf;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.TextPainter;

/**
 * Paints a tab's title in the graphics' current color, so the painters
 * around it choose the color. Its preferred width is the whole title's; its
 * minimum width that of the title cut to the number of characters of the
 * MINIMUM_TAB_CHARACTERS paint data (an Integer) and an ellipsis, or of the
 * whole title when there is no such data.
 */
public class TabTextPainter extends TextPainter
{
  public static final String MINIMUM_TAB_CHARACTERS = "TabTextPainter.minimumTabCharacters";

  public TabTextPainter()
  {
    super(PaintContext.LABEL_KEY);
  }

  public Dimension getPreferredSize(PaintContext ctx)
  {
    return _getSize(ctx, getStringData(ctx));
  }

  public Dimension getMinimumSize(PaintContext ctx)
  {
    String s = getStringData(ctx);
    Object minimum = ctx.getPaintData(MINIMUM_TAB_CHARACTERS);
    // The title is cut only when longer than the minimum: "Documents" with 3 gives "Doc..."; a
    // negative minimum leaves just the ellipsis.
    if ((s != null) && (minimum instanceof Integer) &&
        (s.length() > ((Integer)minimum).intValue()))
      s = s.substring(0, Math.max(0, ((Integer)minimum).intValue())) + _ELLIPSIS;
    return _getSize(ctx, s);
  }

  public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                    int height)
  {
    String s = getStringData(ctx);
    Font font = ctx.getPaintFont();
    if ((s == null) || (font == null))
      return;
    g.setFont(font);
    FontMetrics fm = ctx.getFontMetrics(font);
    // Centers the line in the box: height 20, font height 14 and ascent 11 give a baseline at y +
    // 14.
    int baseline = y + (height - fm.getHeight()) / 2 + fm.getAscent();
    paintText(ctx, g, fm, s, x, baseline, width, ctx.getInteriorAlignmentX(),
              fm.stringWidth(_ELLIPSIS));
  }

  private static Dimension _getSize(PaintContext ctx, String s)
  {
    Font font = ctx.getPaintFont();
    // Without a font the size is 0 by 0; a null title keeps the font's height but no width.
    if (font == null)
      return new Dimension(0, 0);
    FontMetrics fm = ctx.getFontMetrics(font);
    return new Dimension((s == null) ? 0 : fm.stringWidth(s), fm.getHeight());
  }

  private static final String _ELLIPSIS = "...";
}
