package oracle.bali.ewt.graphics;

import java.awt.Font;
import java.awt.FontMetrics;

/**
 * Helpers for fonts.
 */
public class FontUtils
{
  /**
   * Returns the average width of the characters of the font, as used to
   * size fields by their number of columns.
   */
  public static int getAverageWidth(Font font)
  {
    // Measured on a 1 by 1 offscreen image, so no component or screen is needed.
    FontMetrics metrics = _sGraphics.getFontMetrics(font);
    int[] widths = metrics.getWidths();
    int total = 0;
    int count = 0;
    // Only the lowercase letters a to z count, so count ends at 26.
    for (int c = 'a'; c <= 'z'; c++)
    {
      total += widths[c];
      count++;
    }
    // At least 1, even for a font of zero-width letters.
    return Math.max(1, total / count);
  }

  public static Font getDefaultSansSerifFont()
  {
    return _sDefault;
  }

  private FontUtils()
  {
  }

  private static final java.awt.Graphics _sGraphics =
    new java.awt.image.BufferedImage(1, 1,
      java.awt.image.BufferedImage.TYPE_INT_RGB).getGraphics();

  private static final Font _sDefault = new Font("SansSerif", Font.PLAIN, 12);
}
