package oracle.bali.ewt.plaf;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.painter.AbstractWrappingPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * Paints the wrapped painter in the inactive text color when the context is
 * disabled, over an embossed copy in the highlight color one pixel right
 * and down. The same painting as the constraint builder's own disabling
 * painter, for the look and feel delegates.
 */
public class DisablingPainter extends AbstractWrappingPainter
{
  public DisablingPainter(Painter wrappedPainter)
  {
    super(wrappedPainter);
  }

  public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                    int height)
  {
    Color oldColor = null;
    // Only a disabled context changes the color; otherwise the wrapped painter paints once in the
    // caller's color.
    if ((ctx.getPaintState() & PaintContext.STATE_DISABLED) != 0)
    {
      oldColor = g.getColor();
      UIDefaults defaults = ctx.getPaintUIDefaults();
      Color highlight = defaults.getColor(LookAndFeel.CONTROL_LT_HIGHLIGHT);
      // Without a highlight color the embossed copy is skipped and only the inactive pass is
      // drawn.
      if (highlight != null)
      {
        g.setColor(highlight);
        super.paint(ctx, g, x + 1, y + 1, width, height);
      }
      Color inactive = defaults.getColor(LookAndFeel.CONTROL_INACTIVE_TEXT);
      g.setColor((inactive != null) ? inactive : Color.gray);
    }
    // Painted last, so the inactive pass lies over the highlight copy one pixel down and right.
    super.paint(ctx, g, x, y, width, height);
    if (oldColor != null)
      g.setColor(oldColor);
  }

  public int getRepaintFlags(PaintContext ctx)
  {
    // Adding STATE_DISABLED makes a change of enabled state repaint this painter.
    return super.getRepaintFlags(ctx) | PaintContext.STATE_DISABLED;
  }
}
