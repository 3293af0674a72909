/*
 * Sets the Graphics color from getColor while the wrapped painter paints, then puts back the color
 * it found, so later painting keeps it.
 */
package oracle.bali.ewt.painter;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Paints its content with the color getColor gives.
 */
public abstract class ColorChange extends AbstractWrappingPainter
{
  public ColorChange(Painter wrappedPainter)
  {
    super(wrappedPainter);
  }

  public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                    int height)
  {
    Color old = g.getColor();
    Color c = getColor(ctx);
    // A null color leaves the current color in place.
    if (c != null)
      g.setColor(c);
    super.paint(ctx, g, x, y, width, height);
    g.setColor(old);
  }

  protected abstract Color getColor(PaintContext ctx);
}
