/*
 * Paints a gridline two pixels wide at x = 5 over a black 10 by 10 image and checks which pixel
 * columns take which shade, once for the raised style and once for the flat style.
 */
package oracle.dss.crosstab;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import oracle.bali.ewt.painter.JPaintContext;

import org.junit.Test;

public class CrosstabGridlinePainterTest
{
  private static BufferedImage paint(CrosstabGridlinePainter painter)
  {
    // A new TYPE_INT_RGB image starts all black, so untouched pixels read 0xff000000.
    BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    painter.setColor(new Color(0x80, 0x80, 0x80));
    painter.paint(new JPaintContext(new JPanel()), g, 5, 0, 2, 10);
    g.dispose();
    return image;
  }

  @Test
  public void vertical3DGridlineIsARaisedPairOfLines()
  {
    BufferedImage image = paint(new CrosstabGridlinePainter(false, true));

    Color base = new Color(0x80, 0x80, 0x80);
    // The raised style puts a lighter line at x = 4, to the left of the darker one at x = 5.
    assertEquals(base.brighter().getRGB(), image.getRGB(4, 3));
    assertEquals(base.darker().getRGB(), image.getRGB(5, 3));
  }

  @Test
  public void flatVerticalGridlineIsOneLineInTheColor()
  {
    BufferedImage image = paint(new CrosstabGridlinePainter(false, false));

    // Only x = 5 takes the gray; its neighbours on both sides stay black.
    assertEquals(0xff808080, image.getRGB(5, 3));
    assertEquals(0xff000000, image.getRGB(4, 3));
    assertEquals(0xff000000, image.getRGB(6, 3));
  }
}
