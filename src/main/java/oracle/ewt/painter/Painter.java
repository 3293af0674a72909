package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Paints into a rectangle from the state of a PaintContext.
 * The repaint and invalidate flags name the changes of the context that
 * require a repaint or a new layout (for example 0x80 for the bounds,
 * 0x4000 for the reading direction).
 */
public interface Painter
{
  /**
   * Sizes are asked with a context because they may depend on its font, data or state.
   */
  public Dimension getPreferredSize(PaintContext ctx);
  public Dimension getMinimumSize(PaintContext ctx);
  public Dimension getMaximumSize(PaintContext ctx);

  /** The size the painter paints when given width by height. */
  public Dimension getSize(PaintContext ctx, int width, int height);

  /**
   * The painter that paints the point x, y of an area of width by height,
   * or null when none does.
   */
  public Painter getPainterAt(PaintContext ctx, int width, int height,
                              int x, int y, Painter result);
  public void paint(PaintContext ctx, Graphics g,
                    int x, int y, int width, int height);
  /**
   * Bits of the context changes that need a repaint, for example 0x200 for the foreground.
   */
  public int getRepaintFlags(PaintContext ctx);
  /**
   * 0 means no change in the context alters the size.
   */
  public int getInvalidateFlags(PaintContext ctx);
  public boolean isTransparent(PaintContext ctx);
}
