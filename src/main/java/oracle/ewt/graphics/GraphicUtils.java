package oracle.ewt.graphics;

import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Graphics helpers of the EWT painters.
 */
public final class GraphicUtils
{
  private GraphicUtils()
  {
  }

  /**
   * Draws the string with its baseline at x, y; a null or empty string
   * draws nothing.
   */
  public static void drawString(Graphics g, String s, int x, int y)
  {
    // Draws nothing for a null or empty string.
    if ((s != null) && (s.length() > 0))
      g.drawString(s, x, y);
  }

  /**
   * Gives the graphics the color and font of the source, clipped to the
   * rectangle.
   */
  public static void synchronizeGraphics(Graphics g, Graphics source,
                                         Rectangle clip)
  {
    g.setColor(source.getColor());
    g.setFont(source.getFont());
    // A null rectangle leaves the clip as it is.
    if (clip != null)
      g.setClip(clip.x, clip.y, clip.width, clip.height);
  }
}
