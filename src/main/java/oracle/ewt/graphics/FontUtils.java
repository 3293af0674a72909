package oracle.ewt.graphics;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;

/**
 * Font helpers of the EWT components.
 */
public final class FontUtils
{
  private FontUtils()
  {
  }

  /**
   * The average width of a character of the font, at least 1.
   */
  @SuppressWarnings("deprecation")
  public static int getAverageWidth(Font font)
  {
    // Toolkit.getFontMetrics is deprecated, hence the suppression.
    return getAverageWidth(Toolkit.getDefaultToolkit().getFontMetrics(font));
  }

  /**
   * The average width of a character of the metrics, taken over the
   * letters and digits, at least 1.
   */
  public static int getAverageWidth(FontMetrics metrics)
  {
    int width = metrics.stringWidth(_SAMPLE);
    // Adding half the 62-character sample length rounds to the nearest width. A width of 470 gives
    // (470 + 31) / 62 = 8. The result is never below 1.
    return Math.max(1, (width + _SAMPLE.length() / 2) / _SAMPLE.length());
  }

  private static final String _SAMPLE =
    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
}
