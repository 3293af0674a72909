/*
 * Paints nothing, reports empty insets and never claims a point, so it can stand wherever a
 * Painter or BorderPainter is needed without changing the look or hit tests; getPainter returns
 * one shared instance.
 */
package oracle.ewt.painter;

import java.awt.Graphics;

import oracle.ewt.util.ImmInsets;

/**
 * A painter and border painter that paints nothing and takes no room.
 */
public class NullPainter extends AbstractPainter implements BorderPainter
{
  public NullPainter()
  {
  }

  public static NullPainter getPainter()
  {
    return _sPainter;
  }

  public void paint(PaintContext ctx, Graphics g,
                    int x, int y, int width, int height)
  {
  }

  public ImmInsets getInsets(PaintContext ctx)
  {
    return ImmInsets.getEmptyInsets();
  }

  public ImmInsets getFillInsets(PaintContext ctx)
  {
    return ImmInsets.getEmptyInsets();
  }

  public boolean contains(PaintContext ctx, int w, int h, int x, int y)
  {
    return false;
  }

  private static final NullPainter _sPainter = new NullPainter();
}
