/*
 * Supplies one shared TextRun that covers no characters, measures zero pixels, paints nothing and
 * maps any pixel to index 0; the private constructor leaves getTextRun() as the only way to obtain
 * it.
 */
package oracle.bali.kodiak;

import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * A {@link TextRun} that paints nothing.
 * 
 */
class NullTextRun implements TextRun
{
  private NullTextRun()
  {
  }

  public int getLength(int startIndex)
  {
    return 0;
  }

  public int measureWidth(
    FontMetrics fm,
    char[]      text,
    int         column,
    int         startPixel,
    int         length)
  {
    return 0;
  }

  public void paintText(
    Graphics      g,
    char[]        text,
    TextStyleMap  textStyleMap,
    int           column,
    int           length,
    int           x,
    int           y)
  {
  }

  public int pixelToIndex(
    FontMetrics fm,
    char[]      text,
    int         column,
    int         pixel)
  {
    return 0;
  }

  // Return singleton.
  public static TextRun getTextRun()
  {
    // Created on the first call and returned unchanged on every later call.
    if (_sNullTextRun == null)
      _sNullTextRun = new NullTextRun();
    return _sNullTextRun;
  }

  // Singleton, return via getTextRun().
  private static NullTextRun _sNullTextRun;
}
