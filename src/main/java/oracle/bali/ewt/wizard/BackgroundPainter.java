package oracle.bali.ewt.wizard;

import java.awt.Graphics;

import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;

/**
 * Paints the background that a wizard panel's PaintCtxt holds; paints
 * nothing for other paint contexts or when no background is set.
 */
class BackgroundPainter extends AbstractPainter
{
  /**
   * One shared instance; it holds no state.
   */
  public static BackgroundPainter getInstance()
  {
    return _sInstance;
  }

  public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                    int height)
  {
    // Other paint contexts are ignored.
    if (ctx instanceof PaintCtxt)
    {
      PaintCtxt context = (PaintCtxt) ctx;
      Background background = context.getBackground();
      if (background != null)
        background.paint(g, context.getImageObserver(), x, y, width, height);
    }
  }

  public boolean isTransparent(PaintContext ctx)
  {
    // Always transparent, because it may paint nothing (no background, null colors, an image not
    // yet loaded), so what lies behind must still be painted.
    return true;
  }

  private BackgroundPainter()
  {
  }

  private static final BackgroundPainter _sInstance = new BackgroundPainter();
}
