package oracle.bali.dbUI.laf;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * This BorderPainter paints a raised border around the child.
 * <pre>
 * +-------------+
 * |             |
 * |             |
 * |             |
 * |             |
 * +------------;|
 *               ;
 *               ;
 * </pre>
 * 
 */

class RaisedBorderPainter extends AbstractBorderPainter
{
  static public BorderPainter getPainter()
  {

    // cache the painter
    if (_sPainter == null)
    {
      _sPainter = new RaisedBorderPainter();
    }

    return _sPainter;
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    // use smaller insets on the sides where the child has a scroll bar
    int adjustment=0;
    
    // A vertical scroll bar adds 2 and a horizontal one adds 1, so the index runs from 0 to 3;
    // both present give 3. The order of _sInsetsArr must match this encoding.
    if (_getVScrollBarWidth(context) > 0)
    {
      adjustment = adjustment + 2;
    }
    if (_getHScrollBarHeight(context) > 0)
    {
      adjustment = adjustment + 1;
    }
    return _sInsetsArr[adjustment];
  }


  /**
   * Paint the border.
   */
  protected void paintBorder(PaintContext context, Graphics g,
                                int xOffset, int yOffset,
                                int width, int height)
  {

    UIDefaults uiDefaults = context.getPaintUIDefaults();

    
    
    Color oldColor = g.getColor();

    // The bounds are the last pixel inside the area. For example, yOffset 0 and height 20 give
    // yBound 19.
    int yBound = yOffset + height - 1;
    int xBound = xOffset + width - 1;

    boolean down = 
          (context.getPaintState() & 4) != 0;

    // draw the shadow 
    
    g.setColor(context.getPaintBackground());
    // The row and column just inside the top and left edges are set to the paint background,
    // because this border is transparent.
    g.drawLine(xOffset + 3, yOffset + 1, xBound - 4, yOffset + 1);
    g.drawLine(xOffset + 1, yOffset + 3, xOffset + 1, yBound - 3);
    
    g.setColor(
          uiDefaults.getColor(LookAndFeel.CONTROL_SHADOW));

    // The four edges stop 2 to 4 pixels short of the corners. The short segments that follow draw
    // the rounded corners.
    g.drawLine(xOffset + 3 , yOffset,     xBound - 4 , yOffset);
    g.drawLine(xOffset     , yOffset + 3, xOffset     , yBound - 3);

    g.drawLine(xOffset + 2 , yBound - 1 , xBound - 4 , yBound - 1);
    g.drawLine(xBound - 1  , yOffset + 3, xBound - 1 , yBound - 3);
    
    g.drawLine(xOffset + 1 , yOffset + 1, xOffset + 2, yOffset + 1);
    g.drawLine(xOffset + 1 , yOffset + 2, xOffset + 1, yOffset + 2);
    g.drawLine(xOffset + 1, yBound - 2 , xOffset + 1 , yBound - 1);
    g.drawLine(xOffset + 1 , yBound - 1, xOffset + 2 , yBound - 1);

    g.drawLine(xBound - 3 , yBound - 2, xBound - 2 , yBound - 2);
    g.drawLine(xBound - 2 , yBound - 2, xBound - 2 , yBound - 3);

    g.drawLine(xBound - 3 , yOffset + 1, xBound - 2, yOffset + 1);
    g.drawLine(xBound - 2 , yOffset + 2, xBound - 2 , yOffset + 1);

    // draw the outer right and bottom edges when not pushed

    if (!down)
    {

      g.setColor(uiDefaults.getColor(
                   LookAndFeel.CONTROL_TEXT));

      g.drawLine(xOffset + 4 , yBound, xBound - 4 , yBound);
      g.drawLine(xBound      , yOffset + 5 , xBound , yBound - 4);
      
      g.drawLine(xBound - 3 , yBound - 1, xBound - 2 , yBound - 1);
      g.drawLine(xBound - 1 , yBound - 2, xBound - 1 , yBound - 3);

      // draw the shadow corners for the outer right and bottom edges

            
      g.setColor(uiDefaults.getColor(
                   LookAndFeel.CONTROL_DK_SHADOW));

      // Single pixels darken the ends of the rounded bottom-right corner over the lines just
      // drawn.
      g.drawLine(xBound - 3, yBound, xBound - 3, yBound);
      g.drawLine(xBound - 1 , yBound - 1 , xBound - 1, yBound - 1);
      g.drawLine(xBound , yBound - 3   ,xBound , yBound - 3);

    }

    // reset the color to what it was like before we started

    g.setColor(oldColor);
  }

  /**
   * Overridden to indicate that the insets of this border are filled by the
   * child
   */
  protected boolean isBorderTransparent(PaintContext context)
  {
    return true;
  }

  // private constructor to prevent instance creation.
  private RaisedBorderPainter()
  {
  }

  private int _getHScrollBarHeight(PaintContext pctx)
  {
    Object key = "HorizontalScrollBarHeight";

    Object data = pctx.getPaintData(key);

    // Missing data counts as no scroll bar. Data that is present is cast to Integer.
    return (data == null ? 0 : ((Integer)data).intValue());
  }

  private int _getVScrollBarWidth(PaintContext pctx)
  {
    Object key = "VerticalScrollBarWidth";

    Object data = pctx.getPaintData(key);

    return (data == null ? 0 : ((Integer)data).intValue());
  }



  // one instance of this painter
  private static RaisedBorderPainter _sPainter;

  // insets, indexed by which scroll bars are present
  private static final ImmInsets[] _sInsetsArr = 
  {
    new ImmInsets(2, 2, 2, 2),
    new ImmInsets(2, 2, 1, 2),  // for painting horiz scroller
    new ImmInsets(2, 2, 2, 1),  // for painting vert scroller
    new ImmInsets(2, 2, 1, 1)   // for painting vert and horiz scroller
  };
}
