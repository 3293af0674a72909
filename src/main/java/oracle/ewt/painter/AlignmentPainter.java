package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Paints the wrapped painter at its preferred size, placed in the area by
 * the interior alignments of the context.
 */
public class AlignmentPainter extends AbstractWrappingPainter
{
  public AlignmentPainter(Painter wrappedPainter)
  {
    super(wrappedPainter);
  }

  protected float getAlignmentX(PaintContext ctx)
  {
    return ctx.getInteriorAlignmentX();
  }

  protected float getAlignmentY(PaintContext ctx)
  {
    return ctx.getInteriorAlignmentY();
  }

  public void paint(PaintContext ctx, Graphics g,
                    int x, int y, int width, int height)
  {
    Painter wrapped = getWrappedPainter(ctx);
    Dimension size = wrapped.getSize(ctx, width, height);
    // Places the painter in the free space by alignment: width 100, painter 40, alignment 0.5
    // gives x + 30. A painter wider than the area gets a negative offset.
    int px = x + (int)((width - size.width) * getAlignmentX(ctx));
    int py = y + (int)((height - size.height) * getAlignmentY(ctx));
    // Paints at the painter's own size, not the whole area.
    wrapped.paint(ctx, g, px, py, size.width, size.height);
  }

  public int getRepaintFlags(PaintContext ctx)
  {
    // alignment, reading direction
    return super.getRepaintFlags(ctx) | 2048 | 0x4000;
  }
}
