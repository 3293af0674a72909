/*
 * Paints the grip pattern of a vertical title bar as evenly spaced one-pixel vertical lines inside
 * the given bounds. One shared instance serves all callers through getPainter, and the constructor
 * is private. The painter reports itself transparent and asks for at least 13 by 5 pixels.
 */
package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

public class VerticalTitleBarPainter extends AbstractPainter
{
  /**
   * Creates the shared instance on first call and returns that same object on every later call.
   */
  public static Painter getPainter()
  {
      if (_sPainter == null)
      {
          _sPainter = new VerticalTitleBarPainter();
      }

      return _sPainter;
  }

  public Dimension getMinimumSize(PaintContext pContext)
  {
      return new Dimension(_MIN_WIDTH, _MIN_HEIGHT); 
  }

  public void paint(PaintContext pContext, Graphics pGraphics, 
                    int pX, int pY, int pWidth, int pHeight)
  {
    pContext.getPaintUIDefaults();
    Color light=  Color.black;
    Color dark =  Color.white;
    int paintState = pContext.getPaintState();
    // bit 0x20 of the paint state marks the selected style
    boolean selected = (paintState & 0x20) != 0;
    
    int startY = pY+2;
    int endX = pX + pWidth-1;
    int endY = pY + pHeight-4;
    
    // Lines start one spacing in from the left edge and stop at the right edge, so for pX = 0 and
    // pWidth = 13 (endX = 12) black lines fall at x = 6 and 11. When selected, white lines also go
    // at x = 5 and 10, just left of each black line.
    for(int x = pX + _SPACE; x <= endX; x += _SPACE)
    {
      if(selected)
      {
        pGraphics.setColor(dark);
        pGraphics.drawLine(x, startY, x, endY);
      }
      
      pGraphics.setColor(light);
      pGraphics.drawLine(x+1, startY, x+1, endY);
    }
  }
  
  /**
   * Returning true tells the caller this painter does not fill its whole area, so whatever is
   * beneath shows between the lines.
   */
  public boolean isTransparent(PaintContext pContext)
  {
    return true;
  }

  private VerticalTitleBarPainter()
  {
  }
  
  private static Painter _sPainter;

  private static final int _MIN_HEIGHT = 5;
  private static final int _SPACE      = 5;
  private static final int _MIN_WIDTH  = 13; 
}
