package oracle.bali.ewt.painter;

import oracle.bali.ewt.util.ImmInsets;

/**
 * A Painter that paints a border around the painter it holds.
 */
public interface BorderPainter extends Painter
{
  /** The room the border takes on each side. */
  public ImmInsets getInsets(PaintContext ctx);

  /** The part of the insets the border does not cover with its fill. */
  public ImmInsets getFillInsets(PaintContext ctx);
}
