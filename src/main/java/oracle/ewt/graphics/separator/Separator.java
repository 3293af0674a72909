package oracle.ewt.graphics.separator;

import java.awt.Graphics;

/**
 * Draws a separating line, such as the lines between the rows and columns
 * of a grid, from one point to another; getSize is its thickness.
 */
public interface Separator
{
  /**
   * The thickness of the line.
   */
  public int getSize();
  /**
   * The line runs from x1, y1 to x2, y2.
   */
  public void paint(Graphics g, int x1, int y1, int x2, int y2);
}
