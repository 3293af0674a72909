package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;

/**
 * A text painter that can be given less room than its text needs: it then
 * cuts the text and ends it with an ellipsis. Its preferred width is the
 * whole text's, its minimum width the ellipsis'.
 */
public class TruncatingTextPainter extends TextPainter
{
  public TruncatingTextPainter()
  {
    super();
  }

  public TruncatingTextPainter(Object key)
  {
    super(key);
  }

  /**
   * The text that ends a cut text.
   */
  public String getEllipsis(PaintContext ctx)
  {
    return _ELLIPSIS;
  }

  public Dimension getPreferredSize(PaintContext ctx)
  {
    // The preferred size is TextPainter's minimum size, which is the width of the whole text.
    return super.getMinimumSize(ctx);
  }

  public Dimension getMinimumSize(PaintContext ctx)
  {
    Font font = ctx.getPaintFont();
    if (font == null)
      return new Dimension(0, 0);
    FontMetrics fm = ctx.getFontMetrics(font);
    String s = getStringData(ctx);
    // The minimum width is the ellipsis' width, or the text's width when that is smaller. With no
    // text the width is 0, but the height is still one line.
    int width = (s == null) ? 0 : Math.min(fm.stringWidth(s), fm.stringWidth(getEllipsis(ctx)));
    return new Dimension(width, fm.getHeight());
  }

  private static final String _ELLIPSIS = "...";
}
