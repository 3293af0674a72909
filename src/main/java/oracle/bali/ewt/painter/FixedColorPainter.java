/*
 * Gives ColorChange one color fixed at construction; a null color paints in the Graphics' current
 * color.
 */
package oracle.bali.ewt.painter;

import java.awt.Color;

/**
 * Paints its content in one fixed color.
 */
public class FixedColorPainter extends ColorChange
{
  public FixedColorPainter(Painter wrappedPainter, Color color)
  {
    super(wrappedPainter);
    _color = color;
  }

  public Color getColor()
  {
    return _color;
  }

  public Color getColor(PaintContext ctx)
  {
    return _color;
  }

  private final Color _color;
}
