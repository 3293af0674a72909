package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Paints something (text, an image, a border ...) into a rectangle, with
 * what a PaintContext supplies.  The repaint and invalidate flags say which
 * changes of the context (as PaintContext state bits) need a repaint or a
 * new layout.
 */
public interface Painter
{
  /**
   * The size the painter asks for when given all the room it wants.
   */
  public Dimension getPreferredSize(PaintContext ctx);

  public Dimension getMinimumSize(PaintContext ctx);

  /**
   * The size the painter takes when given bounds of the width and height.
   */
  public Dimension getSize(PaintContext ctx, int width, int height);

  public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                    int height);

  /**
   * Bits of PaintContext state; a change in any of them calls for a repaint.
   */
  public int getRepaintFlags(PaintContext ctx);

  public int getInvalidateFlags(PaintContext ctx);

  /**
   * True when parts of the rectangle are left unpainted, so whatever lies beneath shows through.
   */
  public boolean isTransparent(PaintContext ctx);

  /**
   * Returns the innermost painter that paints the point x, y of a
   * width x height area, or null when none does.  previousResult is the
   * answer for the previous point, which may be reused.
   */
  public Painter getContentPainterAt(PaintContext ctx, int width, int height,
                                     int x, int y, Painter previousResult);
}
