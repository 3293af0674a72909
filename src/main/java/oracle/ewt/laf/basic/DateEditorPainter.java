/*
 * Paints a date editor field by filling a background rectangle and then letting the wrapped
 * painter draw over it, using a color chosen from the paint state. Disabled wins over highlighted
 * for the text color, and the highlight fill is used only when the field is highlighted and not
 * disabled.
 */
package oracle.ewt.laf.basic;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.painter.ColorChange;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;

/**
 * Painter for a date editor field: fills the background and picks the
 * text color according to the paint state.
 *
 * @version $Id$
 */

public class DateEditorPainter extends ColorChange
{
  public DateEditorPainter( Painter target )
  {
    super( target );
  }

  public void paint( PaintContext pctx, 
    Graphics g, int x, int y, int width, int height )

  {
    Color oldColor = g.getColor();
    Color fillColor = _getFillColor( pctx );

    g.setColor( fillColor );
    // The fill covers the size reported by super.getSize for the offered area, not necessarily the
    // whole width and height.
    Dimension ps = super.getSize( pctx, width, height );
    g.fillRect( x, y, ps.width, ps.height );

    // The original color is put back before delegating, so the wrapped painter does not inherit
    // the fill color.
    if ( oldColor != null )
      g.setColor( oldColor );

    super.paint( pctx, g, x, y, width, height );
  }

  @Override
  public int getRepaintFlags(PaintContext ctx)
  {
    // Adds this painter's state dependency to whatever repaint flags the wrapped painter already
    // reports.
    return super.getRepaintFlags(ctx) |
           0x2000;
  }

  @Override
  protected Color getColor(PaintContext ctx)
  {
    //
    //  Priority: (generally, with AND combos)
    //  1) Disabled
    //  2) Hilite color
    //  3) Passed color
    //

    UIDefaults defs = ctx.getPaintUIDefaults();
    int paintState = ctx.getPaintState();
    boolean disabled = (paintState & 1) != 0;
    boolean editing = (paintState & 4) == 0;
    boolean hilite = (paintState & 0x20) != 0;

    // Checked first, so a disabled field that is also highlighted still gets the inactive text
    // color.
    if (disabled)
      return defs.getColor(LookAndFeel.TEXT_INACTIVE_TEXT);

    if (hilite)
      return defs.getColor(LookAndFeel.TEXT_HIGHLIGHT_TEXT);

    return ctx.getPaintForeground();
  }

  private Color _getFillColor(PaintContext ctx)
  {
    //
    //  Priority: (generally, with AND combos)
    //  1) Activated/Hilite
    //  2) Passed color

    int paintState = ctx.getPaintState();
    boolean editing = (paintState & 4) == 0;
    boolean hilite = (paintState & 0x20) != 0;
    boolean disabled = (paintState & 1) != 0;

    UIDefaults defs = ctx.getPaintUIDefaults();
    // A disabled field never gets the highlight fill even when the highlight bit is set.
    if (!disabled && hilite)
      return defs.getColor(LookAndFeel.TEXT_HIGHLIGHT);

    return ctx.getPaintBackground();
  }

}
