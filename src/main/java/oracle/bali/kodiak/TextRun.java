/*
 * Describes one span of a text row; rows walk their runs in order, passing each run the index
 * where it begins.
 */
package oracle.bali.kodiak;

import java.awt.FontMetrics;
import java.awt.Graphics;

interface TextRun
{
 /**
  * Get the length of this run.
  */
  public int getLength(int start);

  public int measureWidth(FontMetrics metrics, char[] text,
                          int startPos, int startWidth, int len);

  public void paintText(Graphics g, char[] text,
                        TextStyleMap styleMap, int start, int len,
    int x, int y);

  /**
   * Gives a character offset within the run for a pixel width measured from the run's left edge.
   */
  public int pixelToIndex(FontMetrics metrics, char[] text,
                          int start, int width);
}
