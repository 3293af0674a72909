package oracle.bali.dbUI.laf;

import java.awt.Graphics;

import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * This BorderPainter draws a focus indicator.
 */
class FocusPainter extends AbstractBorderPainter
{
  static public BorderPainter getPainter()
  {
    if (_sPainter == null)
    {
      _sPainter = new FocusPainter();
    }

    return _sPainter;
  }

  /**
   * Returns the insets for the painter.
   * @param context     the PaintContext for the current 
   *    painting operation.
   * @return the insets set for this painter, or the default insets.
   */
  protected ImmInsets getOwnInsets(PaintContext context)
  {
    // _sInsets is used unless this instance has its own insets.
    return (_insets == null ? _sInsets : _insets);
  }


  protected ImmInsets getOwnFillInsets(PaintContext context)
  {
    return ImmInsets.getEmptyInsets();
  }

  /**
   * Returns the painter found at the specified point
   * @return this painter is returned if the location is
   *          over this painter
   */
  public Painter getContentPainterAt
    (PaintContext context,
     int width,
     int height,
     int x,
     int y,
     Painter originalPainter)
  {
      Painter picked = super.getContentPainterAt(context, width, height,
                                                 x, y, originalPainter);

      // Return this painter if super found a painter while this
      // painter was the original one.
      if (originalPainter == this && picked != null)
      {
        picked = this;
      }
      // Super found nothing, but the point lies within the given size,
      // so claim it for this painter.
      else if (picked == null && x >= 0 && y >= 0 &&
               x < width &&
               y < height)
      {
        picked = this;
      }

    return picked;
  }

  /**
   * Paints the painter. This method is overridden from AbstractBorderPainter.
   *
   * @param context      the PaintContext for the current painting operation.
   * @param g            the Graphics object with which the object is painted.
   * @param x            the left edge of the object to paint.
   * @param y            the top edge of the object.
   * @param width        the width of the object.
   * @param height       the height of the object.
   */
  protected void paintBorder(
    PaintContext context,
    Graphics g,
    int x,
    int y,
    int width,
    int height)
  {  
    // if focused, paint dotted lines around the box
    if ((context.getPaintState() & 0x40) != 0)
    {
      // draw left vertical dotted lines
      if (_drawVertical)
      {
        // Both orientations use the same pattern of two pixels on and one off, so the dots stay
        // aligned from the starting corner.
        _drawVFocusLine(g, x , y, height);
        // draw right vertical dotted lines
        _drawVFocusLine(g, x + width - 1, y, height);
      }
      else
      {
        // draw top horizontal dotted lines
        _drawFocusLine(g, x, y, width);
        // draw bottom horizontal dotted lines
        _drawFocusLine(g, x, y + height - 1, width);
      }
    }
  }

  public int getRepaintFlags(PaintContext context)
  {
    return super.getRepaintFlags(context) | 0x20;
  }

  protected boolean isBorderTransparent(PaintContext context)
  {
    // Only dots are drawn, so the gaps and the inside are left unpainted.
    return true;
  }



  // private constructor to prevent instance creation.
  private  FocusPainter()
  {
  }

  /**
   * Draws a dotted horizontal line width pixels long, starting at x. For example, width 8 gives n
   * 6, dashes at x..x+1 and x+3..x+4, and a remainder of 2 at x+6..x+7. Width 0 draws nothing.
   */
  private void _drawFocusLine(Graphics g, int x, int y, int width)
  {
    int  focusPixelCount = 3;

    // this is the full size that should be drawn
    int n = ( width / focusPixelCount ) * focusPixelCount;

    int  endX = (x + n) ;

    while (x < endX)
    {
      // draw two pixels, then skip one
      g.drawLine(x, y, x + 1, y);

      x += focusPixelCount;
    }

    // width mod 3 pixels remain, and they continue the pattern from where the loop left x. For
    // example, width 7 leaves a single pixel at x+6.
    final int  xRem = (width - n);

    if ( xRem > 0 )
    {
      // draw the remaining pixels, at most two
      final int  currWidth = xRem > 2 ? 2 : xRem ;
      g.drawLine(x, y, (x + currWidth) - 1, y);
    }

  }

  /**
   * This is the vertical counterpart of _drawFocusLine. For example, height 5 gives n 3, a dash at
   * y..y+1, and a remainder of 2 at y+3..y+4.
   */
  private void _drawVFocusLine(Graphics g, int x, int y, int height)
  {
    int  focusPixelCount = 3;

    // this is the full size that should be drawn
    int n = ( height / focusPixelCount ) * focusPixelCount;

    int  endY = (y + n) ;

    while (y < endY)
    {
      // draw two pixels, then skip one
      g.drawLine(x, y, x, y + 1);

      y += focusPixelCount;
    }

    final int  yRem = (height - n);

    if ( yRem > 0 )
    {
      // draw the remaining pixels, at most two
      final int  currHeight = yRem > 2 ? 2 : yRem ;
      g.drawLine(x, y, x, (y + currHeight) - 1);
    }
  }

  private  ImmInsets _insets = null;
  private  boolean _drawVertical;
  // our insets
  private  static final ImmInsets _sInsets = new ImmInsets(2, 0, 2, 0);

  // a single instance of this class.
  private  static FocusPainter  _sPainter;

}
