/*
 * Painter that draws nothing, takes no room and is hit by no point; wrapping painters use its
 * shared instance in place of null.
 */
package oracle.bali.ewt.painter;

import java.awt.Graphics;

/**
 * Painter that paints nothing and takes no room.
 */
public class NullPainter extends AbstractPainter
{
  public static Painter getPainter()
  {
    return _sInstance;
  }

  public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                    int height)
  {
  }

  public Painter getContentPainterAt(PaintContext ctx, int width, int height,
                                     int x, int y, Painter previousResult)
  {
    // Returns null even inside its bounds, unlike AbstractPainter, so it never claims a hit.
    return null;
  }

  public NullPainter()
  {
  }

  private static final Painter _sInstance = new NullPainter();
}
