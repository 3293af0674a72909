package oracle.ewt.painter;

import java.awt.Color;

/**
 * Paints the wrapped painter in the foreground or the background color of
 * the context.
 */
public class FGBGColorChange extends ColorChange
{
  /**
   * @param useForeground true to paint in the foreground color, false for
   *        the background color
   */
  public FGBGColorChange(Painter wrappedPainter, boolean useForeground)
  {
    super(wrappedPainter);
    _useForeground = useForeground;
  }

  protected Color getColor(PaintContext ctx)
  {
    // Either color may be null; ColorChange then keeps the color the graphics already has.
    return _useForeground ? ctx.getPaintForeground() : ctx.getPaintBackground();
  }

  /**
   * Only the color in use is reported, so a change of the other does not cause a repaint.
   */
  public int getRepaintFlags(PaintContext ctx)
  {
    // foreground (512) or background (1024)
    return super.getRepaintFlags(ctx) | (_useForeground ? 512 : 1024);
  }

  private final boolean _useForeground;
}
