package oracle.dss.util;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Formatted text that a view prints above or below itself, such as a
 * worksheet's title or text area.
 */
public interface FormattedText
{
  /**
   * The height that the text needs when it is laid out in the given width.
   */
  public int getRequiredHeight(int width);

  /**
   * Paints the text into an area of the given size.
   */
  public void print(Dimension size, Graphics g);
}
