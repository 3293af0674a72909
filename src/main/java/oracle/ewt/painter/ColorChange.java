package oracle.ewt.painter;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Paints the wrapped painter in the color chosen by getColor, and puts the
 * former color back afterwards.
 */
public abstract class ColorChange extends AbstractWrappingPainter
{
  protected ColorChange()
  {
  }

  protected ColorChange(Painter wrappedPainter)
  {
    super(wrappedPainter);
  }

  /** The color to paint in, or null to keep the color of the graphics. */
  protected abstract Color getColor(PaintContext ctx);

  public void paint(PaintContext ctx, Graphics g,
                    int x, int y, int width, int height)
  {
    Color color = getColor(ctx);
    // Taken first so that it can be put back after painting.
    Color old = g.getColor();

    if (color != null)
      g.setColor(color);

    super.paint(ctx, g, x, y, width, height);

    // Put back even when getColor gave null, so callers get the graphics in the color it had.
    g.setColor(old);
  }
}
