/*
 * Replaces the context's interior alignment with two fractions fixed at construction, which
 * AlignmentPainter uses to place its content.
 */
package oracle.bali.ewt.painter;

/**
 * An AlignmentPainter with its own, fixed alignment.
 */
public class FixedAlignmentPainter extends AlignmentPainter
{
  public FixedAlignmentPainter(Painter wrappedPainter, float alignmentX,
                               float alignmentY)
  {
    super(wrappedPainter);
    // 0 puts the content at the left or top, 1 at the right or bottom, 0.5 centers it.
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
