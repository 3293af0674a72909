package oracle.ewt.laf.basic;

import java.awt.Color;

import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.painter.ColorChange;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;

/**
 * Paints the wrapped painter in the background color, or in the control
 * color while the component is disabled or its paint data under the key is
 * Boolean.FALSE (as a text that may not be edited).
 */
public class DisabledBGPainter extends ColorChange
{
  public DisabledBGPainter(Painter wrappedPainter, Object key)
  {
    super(wrappedPainter);
    _key = key;
  }

  protected Color getColor(PaintContext ctx)
  {
    // Bit 1 of the paint state marks disabled. A null key skips the paint data test, and only
    // Boolean.FALSE counts, not null or other values.
    boolean disabled = ((ctx.getPaintState() & 1) != 0) ||
      ((_key != null) && Boolean.FALSE.equals(ctx.getPaintData(_key)));

    if (disabled)
    {
      UIDefaults defaults = ctx.getPaintUIDefaults();
      Color color = (defaults != null) ? defaults.getColor(LookAndFeel.CONTROL) : null;
      if (color != null)
        return color;
    }
    // Also used when the component is disabled but the defaults give no control color.
    return ctx.getPaintBackground();
  }

  /**
   * Adds enabledness and background to the wrapped painter's flags, since both can change the
   * color chosen.
   */
  public int getRepaintFlags(PaintContext ctx)
  {
    // enabledness, background
    return super.getRepaintFlags(ctx) | 1 | 1024;
  }

  public boolean isTransparent(PaintContext ctx)
  {
    return false;
  }

  private final Object _key;
}
