package oracle.ewt.painter;

/**
 * Paints the wrapped painter at its preferred size, placed in the area by
 * fixed alignments (0 at the top or left, 1 at the bottom or right).
 */
public class FixedAlignmentPainter extends AlignmentPainter
{
  /**
   * Alignments are fractions of the free space: 0 by 0 is the top left and 0.5 by 0.5 centers.
   * Values outside 0 to 1 place the painter past the edges.
   */
  public FixedAlignmentPainter(Painter wrappedPainter, float alignmentX,
                               float alignmentY)
  {
    super(wrappedPainter);
    _alignmentX = alignmentX;
    _alignmentY = alignmentY;
  }

  protected float getAlignmentX(PaintContext ctx)
  {
    return _alignmentX;
  }

  protected float getAlignmentY(PaintContext ctx)
  {
    return _alignmentY;
  }

  private final float _alignmentX;
  private final float _alignmentY;
}
