package oracle.bali.ewt.elaf.basic;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.SwingConstants;

/**
 * Drawing helpers shared by the basic look and feel delegates.
 */
public class BasicUIUtils
{
  private BasicUIUtils()
  {
  }

  /**
   * A small black arrow on a transparent ground, pointing to the side of
   * the orientation (SwingConstants TOP, LEFT, BOTTOM or RIGHT): 7 by 4
   * pixels when it points up or down, 4 by 7 otherwise.
   *
   * @exception IllegalArgumentException For any other orientation.
   */
  public static Image getArrow(int orientation)
  {
    // SwingConstants TOP, LEFT, BOTTOM and RIGHT are 1 to 4, so one range check covers them.
    if ((orientation < SwingConstants.TOP) || (orientation > SwingConstants.RIGHT))
      throw new IllegalArgumentException("orientation " + orientation);

    boolean vertical = (orientation == SwingConstants.TOP) ||
                       (orientation == SwingConstants.BOTTOM);
    // 7 wide and 4 high for up or down arrows, transposed for left and right.
    BufferedImage image = new BufferedImage(vertical ? 7 : 4, vertical ? 4 : 7,
                                            BufferedImage.TYPE_INT_ARGB);
    Graphics g = image.getGraphics();
    g.setColor(Color.black);
    for (int i = 0; i < 4; i++)
    {
      // line i from the point is 2i + 1 pixels long
      switch (orientation)
      {
        case SwingConstants.TOP:
          // The tip is at (3,0) and the rows widen downward; row 3 spans x 0 to 6.
          g.drawLine(3 - i, i, 3 + i, i);
          break;
        case SwingConstants.BOTTOM:
          // The wide row is on top (x 0 to 6) and the tip is at (3,3).
          g.drawLine(i, i, 6 - i, i);
          break;
        case SwingConstants.LEFT:
          // The tip is at (0,3); column 3 spans y 0 to 6.
          g.drawLine(i, 3 - i, i, 3 + i);
          break;
        default:
          // Column 0 spans y 0 to 6 and the tip is at (3,3).
          g.drawLine(i, i, i, 6 - i);
      }
    }
    g.dispose();
    return image;
  }
}
