/*
 * Shared, stateless painter that fills its whole rectangle with whatever color the Graphics
 * currently holds.
 */
package oracle.bali.ewt.painter;

import java.awt.Graphics;

/**
 * Fills its rectangle with the current color.
 */
public class FilledRectPainter extends AbstractPainter
{
  public static Painter getPainter()
  {
    return _sInstance;
  }

  public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                    int height)
  {
    g.fillRect(x, y, width, height);
  }

  /**
   * Opaque, unlike the AbstractPainter default, because the fill covers every pixel of its bounds.
   */
  public boolean isTransparent(PaintContext ctx)
  {
    return false;
  }

  private FilledRectPainter()
  {
  }

  private static final Painter _sInstance = new FilledRectPainter();
}
