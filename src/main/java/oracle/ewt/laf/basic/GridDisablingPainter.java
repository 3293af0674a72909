package oracle.ewt.laf.basic;

import java.awt.Color;
import java.awt.Graphics;

import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.painter.AbstractWrappingPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;

/**
 * Basic LAF disabled implementation for a grid, which
 * ensures that any headers, labels, etc. get the disabled treatment,
 * even if they provide their own coloring.
 *
 * @version $Id$
 */

public class GridDisablingPainter extends AbstractWrappingPainter
{
  public GridDisablingPainter()
  {}

  public GridDisablingPainter( Painter target )
  {
    super( target );
  }

  public void paint( PaintContext pctx, 
    Graphics g, int x, int y, int width, int height )
  {
    Color oldColor = null;
    int paintState = pctx.getPaintState();
    // Bit 1 of the paint state marks the disabled state.
    boolean disabled = (paintState & 1) != 0;


    //
    //  If we're disabled, set the foreground color
    //
    if ( disabled )
    {
      oldColor = g.getColor();
      UIDefaults defs = pctx.getPaintUIDefaults();

      //
      //  With light colors the normal foreground is kept.
      //
      if (( paintState & 0x80 ) != 0 )
        g.setColor( pctx.getPaintForeground() );

      else
        g.setColor( defs.getColor( LookAndFeel.TEXT_INACTIVE_TEXT ));
    }

    // The wrapped painter is drawn with the color set above while disabled.
    super.paint( pctx, g, x, y, width, height );

    // oldColor is set only in the disabled branch, so the color is restored only when it was
    // changed.
    if ( oldColor != null )
      g.setColor( oldColor );

  }


  @Override
  public int getRepaintFlags( PaintContext ctx )
  {
    //
    //  The disabled paint state may change!
    //
    return super.getRepaintFlags( ctx ) | 1;
  }

  
  // Private Members:
  private boolean       _useLightColors;
  private boolean       _dontEmboss;
  
}
