package oracle.ewt.painter;

import java.awt.Dimension;

/**
 * Wraps a painter and reports a fixed size as its minimum and preferred
 * size.
 */
public class FixedSizePainter extends AbstractWrappingPainter
{
  public FixedSizePainter(Painter wrappedPainter, int width, int height)
  {
    super(wrappedPainter);
    _width = width;
    _height = height;
  }

  public Dimension getPreferredSize(PaintContext ctx)
  {
    // A new Dimension is returned on each call, so callers may change it.
    return new Dimension(_width, _height);
  }

  public Dimension getMinimumSize(PaintContext ctx)
  {
    return new Dimension(_width, _height);
  }

  /**
   * The size does not depend on the context, so no change in the context needs a new layout.
   */
  public int getInvalidateFlags(PaintContext ctx)
  {
    return 0;
  }

  private final int _width;
  private final int _height;
}
