/*
 * Fills its whole area with whatever color the graphics already holds, so a wrapper such as a
 * color change picks the color; getPainter returns one shared instance.
 */
package oracle.ewt.painter;

import java.awt.Graphics;

/**
 * Fills its whole area with the color of the graphics.
 */
public class FilledRectPainter extends AbstractPainter
{
  protected FilledRectPainter()
  {
  }

  public static Painter getPainter()
  {
    return _sPainter;
  }

  public void paint(PaintContext ctx, Graphics g,
                    int x, int y, int width, int height)
  {
    g.fillRect(x, y, width, height);
  }

  public boolean isTransparent(PaintContext ctx)
  {
    return false;
  }

  private static final FilledRectPainter _sPainter = new FilledRectPainter();
}
