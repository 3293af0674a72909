package oracle.ewt.painter;

import oracle.ewt.util.ImmInsets;

/**
 * A Painter that paints a border around an interior.
 */
public interface BorderPainter extends Painter
{
  /** The insets of the whole border. */
  public ImmInsets getInsets(PaintContext ctx);

  /** The insets inside which the fill is painted. */
  public ImmInsets getFillInsets(PaintContext ctx);

  /**
   * Whether the point x, y of an area of size w, h lies on a painted
   * part of the border or the interior.
   */
  public boolean contains(PaintContext ctx, int w, int h, int x, int y);
}
