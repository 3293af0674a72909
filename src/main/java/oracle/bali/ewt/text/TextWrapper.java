package oracle.bali.ewt.text;

import java.awt.FontMetrics;
import java.util.Locale;

/**
 * Splits a text into lines that fit a width.
 */
public interface TextWrapper
{
  /**
   * Returns the lines of the text, none wider than width when that can be
   * done.  Line feeds in the text always end a line.
   */
  public String[] wrapText(String text, FontMetrics metrics, int width);

  /** Wraps by the line breaking rules of the locale. */
  public String[] wrapText(String text, FontMetrics metrics, int width,
                           Locale locale);
}
