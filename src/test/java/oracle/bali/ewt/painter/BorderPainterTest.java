/*
 * Checks how border painters nest. An AbstractBorderPainter with its own 10 pixel insets wraps a
 * FixedBorderPainter, and the insets, preferred size, paint rectangle and hit test for the shared
 * content all include both borders. A Recorder content painter reports a 30 by 10 minimum size and
 * keeps the last rectangle it was asked to paint. The second test places that content with a
 * FixedAlignmentPainter.
 */
package oracle.bali.ewt.painter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import oracle.bali.ewt.util.ImmInsets;

import org.junit.Test;

public class BorderPainterTest
{
  /** Records where it was asked to paint. */
  private static class Recorder extends AbstractPainter
  {
    /**
     * Last rectangle passed to paint; it stays null until paint is called.
     */
    Rectangle painted;

    public Dimension getMinimumSize(PaintContext ctx)
    {
      return new Dimension(30, 10);
    }

    public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                      int height)
    {
      painted = new Rectangle(x, y, width, height);
    }
  }

  @Test
  public void nestedBordersPlaceTheirContentInside()
  {
    Recorder content = new Recorder();
    // The outer painter adds 10 on each side to the fixed border's 1, 2, 3, 4 (top, left, bottom,
    // right), which gives 11, 12, 13, 14.
    BorderPainter outer = new AbstractBorderPainter(content,
      new FixedBorderPainter(content, 1, 2, 3, 4))
      {
        protected ImmInsets getOwnInsets(PaintContext ctx)
        {
          return new ImmInsets(10, 10, 10, 10);
        }
      };
    PaintContext ctx = new JPaintContext(new JPanel());

    assertEquals(new ImmInsets(11, 12, 13, 14), outer.getInsets(ctx));
    // The content's 30 by 10 grows by left plus right, 12 + 14 = 26, and by top plus bottom, 11 +
    // 13 = 24.
    assertEquals(new Dimension(30 + 26, 10 + 24), outer.getPreferredSize(ctx));

    Graphics g = new BufferedImage(200, 200,
                                   BufferedImage.TYPE_INT_RGB).getGraphics();
    outer.paint(ctx, g, 0, 0, 100, 80);
    // The content starts at left 12 and top 11 and gets whatever is left of the 100 by 80 area.
    assertEquals(new Rectangle(12, 11, 100 - 26, 80 - 24), content.painted);

    // the content is found inside the insets only
    assertSame(content, outer.getContentPainterAt(ctx, 100, 80, 50, 40, null));
    // Point (5, 5) lies inside the border strip, which is 11 and 12 pixels wide there, so no
    // content painter is found.
    assertNull(outer.getContentPainterAt(ctx, 100, 80, 5, 5, null));
  }

  @Test
  public void alignmentPainterPlacesItsContent()
  {
    Recorder content = new Recorder();
    Painter right = new FixedAlignmentPainter(content, 1f, 0.5f);
    right.paint(new JPaintContext(new JPanel()),
                new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics(),
                0, 0, 100, 50);
    // Horizontal alignment 1 puts the 30-wide content at 100 - 30 = 70, and 0.5 centres the
    // 10-high content at (50 - 10) / 2 = 20.
    assertEquals(new Rectangle(70, 20, 30, 10), content.painted);
  }
}
