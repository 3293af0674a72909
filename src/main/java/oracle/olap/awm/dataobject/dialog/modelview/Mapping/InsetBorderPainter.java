/*
 * Paints a bevelled inset border, reserving 4 pixels on every side. paintBorder first draws a
 * solid ring in the text-highlight color when the paint state is selected. It then shrinks the
 * rectangle by 2 pixels per side and draws the bevel using the dark control shadow and the paint
 * background. _paintBorder does the pixel work with single-pixel lines, and its corner shape is
 * fixed at construction: short corners clip each corner by one diagonal pixel, long corners by
 * two-pixel steps. The border is declared transparent and adds its own repaint flags to the
 * inherited ones.
 */
package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

public class InsetBorderPainter  extends AbstractBorderPainter {
    /**
     * shortCorners picks which corner drawing branch _paintBorder takes.
     */
    public InsetBorderPainter(boolean shortCorners) {
      _useShortCorners = shortCorners;
    }
    
    public InsetBorderPainter(boolean shortCorners, boolean partOfCompoundBorder) {
      _useShortCorners = shortCorners;
    }
    /**
     * Wraps a parent painter through the superclass constructor, with the same corner choice.
     */
    public InsetBorderPainter(Painter parent, boolean shortCorners) {
      super(parent);
      _useShortCorners =  shortCorners;
    }


    /**
     * The insets do not depend on the paint state, so the layout stays the same whether or not the
     * selection ring is drawn.
     */
    protected ImmInsets getOwnInsets(PaintContext context) {
        return _sInsets;
    }

  protected void paintBorder(PaintContext  context
                             ,Graphics g0
                             ,int x
                             ,int y
                             ,int w
                             ,int h) {
      UIDefaults uiDefaults = context.getPaintUIDefaults();
      Graphics   g = g0;
      // The caller's color is restored at the end because both passes change the Graphics color.
      Color      oldColor = g.getColor();
      int        state = context.getPaintState();
      // 0x20 is the selected paint state bit
      boolean    selected = ((state & 0x20) != 0);
      // Passing one color for all five roles draws the full bevel pattern as a solid single-color
      // outline of the whole rectangle.
      if (selected) {
        Color    nowColor = uiDefaults.getColor(LookAndFeel.TEXT_HIGHLIGHT);
        _paintBorder(context
                      , g
                      , x
                      , y
                      , w
                      , h
                      , nowColor
                      , nowColor
                      , nowColor
                      , nowColor
                      , nowColor
                      );        
      }
      // Example: a 100 by 40 border at (0,0) draws its bevel in the rectangle at (2,2) sized 96 by
      // 36, inside any highlight ring.
      int inset = 2;
      x += inset;
      y += inset;
      w -= (inset*2);
      h -= (inset*2);
      // Both shadow roles get the dark shadow and the three remaining roles the background, so the
      // outermost pixel ring is dark and the lines just inside it take the background color.
      Color    shadeColor = uiDefaults.getColor("controlShadowDark");
      Color    blankColor = context.getPaintBackground();
      _paintBorder(context
                    , g
                    , x
                    , y
                    , w
                    , h
                    , shadeColor
                    , blankColor
                    , shadeColor
                    , blankColor
                    , blankColor
                    );
                    
      g.setColor(oldColor);
   }
  /**
   * Each role colors fixed line positions: the outer color the top and left edges and corners, the
   * inner color the bottom and right edges, and the suffixed colors the lines one pixel inside.
   */
  private void _paintBorder(PaintContext        context
                           ,Graphics            g0
                           ,int                 x
                           ,int                 y
                           ,int                 w
                           ,int                 h
                           ,Color               shadowOuterColor
                           ,Color               shadowOuterColor_br
                           ,Color               shadowInnerColor
                           ,Color               shadowInnerColor_br
                           ,Color               shadowInnerColor_tl
                           ){
      Graphics        g = g0;
      // bottom and right are the last pixel row and column inside the rectangle; for example y = 2
      // and h = 36 give bottom = 37.
      int bottom = y + h - 1;
      int right = x + w - 1;
      //----------------------------------
      // short corners.
      // 1) draw long lines: top/left
      // 2) draw corners
      // 3) draw inner lines around 
      // 4) draw outer lines: bottom/right
      //----------------------------------
      if (_useShortCorners) {
        Color    color_tl = shadowOuterColor;
        Color    color_bl = shadowOuterColor;
        // Both narrow flags are false here, so every guarded line below is drawn and each ternary
        // picks x + 2 and right - 2.
        boolean  narrowRight = false;
        boolean  narrowLeft = false;

        // step 1) draw long-lines
        g.setColor(shadowOuterColor);
        // The top line ends at right - 2 and the left line at bottom - 2, leaving the corner
        // pixels to step 2.
        g.drawLine( x + 1    , y         , right - 2 , y          );
        g.drawLine( x        , y + 1     , x         , bottom - 2 );
        g.drawLine( right - 1, y + 1     , right - 1 , y + 1      );

        g.setColor(color_bl);
        g.drawLine( x + 1    , bottom - 1, x + 1     , bottom - 1 );
        if (!narrowRight) {
          g.setColor(shadowInnerColor_tl);
          g.drawLine( right - 2, y + 2   , right - 2 , y + 2      );
        }

        // step 2) draw corners
        g.setColor(shadowOuterColor);
        // These two-pixel diagonals join the edge lines and clip the bottom-left and top-right
        // corners by one pixel.
        g.drawLine( x        , bottom - 1, x + 1     , bottom     );
        g.drawLine( right - 1, y         , right     , y + 1      );
        g.setColor(color_tl);
        g.drawLine( x + 1    , y + 1     , x + 1     , y + 1      );

        // step 3) draw inset rectangle
        g.setColor(shadowOuterColor_br);
        // These lines lie one pixel inside the outer top and left lines.
        g.drawLine( x + 2    , y + 1     , right - 2 , y + 1      );
        if (!narrowLeft) {
          g.drawLine( x + 1  , y + 2     , x + 1     , bottom - 2 );
        }

        g.setColor(shadowInnerColor_br);
        g.drawLine( narrowLeft ? x + 3 : x + 2,
                    bottom - 1,
                    narrowRight ? right - 3 : right - 2,
                    bottom - 1 );
        if (!narrowRight) {
          g.drawLine( right - 1, y + 2   , right - 1 , bottom - 2 );
        }
        if (!narrowRight) {
          g.drawLine( right - 2, bottom - 2, right - 2, bottom - 2 );
        }
        if (!narrowLeft) {
          g.drawLine( x + 2  , y + 2     , x + 2     , y + 2      );
          g.drawLine( x + 2  , bottom - 2, x + 2     , bottom - 2 );
        }

        // step 4) draw outer bottom and right lines
        g.setColor( shadowInnerColor );
        // The outer bottom and right lines begin at x + 2 and y + 2, where the diagonal corners
        // end.
        g.drawLine( x + 2    , bottom    , right - 1 , bottom     );
        g.drawLine( right    , y + 2     , right     , bottom - 1 );
        g.drawLine( right - 1, bottom - 1, right - 1 , bottom - 1 );
      }
      else {
        //---------------------
        // long corners version
        //---------------------
        Color color_bo = shadowOuterColor_br;

        // Step 1) draw long-lines: top/left
        g.setColor( shadowOuterColor    );
        // The long top and left lines stop 3 pixels short of each end to leave room for the
        // stepped corners.
        g.drawLine( x + 3        , y         , right - 3    , y             );
        g.drawLine( x            , y + 3     , x            , bottom - 3    );

        // Step 2) draw two-pixel corners: 
        //             top-left, bottom-left, top-right: in outer-color
        g.drawLine( x + 1        , y + 1     , x + 2    , y + 1        );
        g.drawLine( x + 1        , y + 2     , x + 1    , y + 2        );
        g.drawLine( x + 1        , bottom - 1, x + 2    , bottom - 1   );
        g.drawLine( x + 1        , bottom - 2, x + 1    , bottom - 2   );
        
        // top-right
        g.drawLine( right - 1    , y + 1     , right - 1, y + 2 );
        g.drawLine( right - 2    , y + 1     , right - 2, y + 1 );

        //         bottom-left and top-right ends
        g.setColor( color_bo    );
        // These short segments finish the bottom-left and top-right steps in the lower-right role
        // color.
        g.drawLine( x + 3    , bottom - 1, x + 4, bottom - 1);
        g.drawLine( right - 1, y + 3    , right - 1, y + 4);


        // Step 3) draw inner top and left lines
        g.setColor( shadowOuterColor_br    );
        g.drawLine( x +   3        , y +     1            , right - 3    , y + 1    );
        g.drawLine( x +         1    , y +    3        , x +     1    , bottom - 3 );

        //     3a) top-left
        g.drawLine( x + 2          , y + 2     , x +     2        , y + 2 );
        //     3b) bottom-left
        g.drawLine( x +         2    , bottom - 2, x +     2, bottom - 2 );
        //     3c) top-right
        g.drawLine( right - 2    , y + 2     , right - 2, y + 2 );
        
        // Step 4) inner bottom and right lines
        g.setColor( shadowInnerColor_br );
        // The inner bottom line starts at x + 5, clear of the bottom-left corner segments drawn
        // above.
        g.drawLine( x + 5        , bottom - 1 , right - 3, bottom - 1 );
        
        g.drawLine( right - 1    , y + 5     , right - 1, bottom - 3 );
        
        g.drawLine( right - 2, bottom - 2    , 
                    right - 2, bottom - 2 );
        
        // Step 5) outer bottom and right lines
        g.setColor( shadowInnerColor    );
        // The outer bottom and right lines are also shortened by 3 pixels at each end to meet the
        // stepped corners.
        g.drawLine( x + 3, bottom    , right - 3    , bottom );
     
        g.drawLine( right, y + 3        , right        , bottom - 3 );
        g.drawLine( right - 2, bottom - 1            , right - 1, bottom - 1 );
        
        g.drawLine( right - 1, bottom - 2            , right - 1, bottom - 1 );
      }
    }

  /**
   * ORs extra flag bits into the inherited repaint flags, so every condition the superclass
   * repaints on still applies.
   */
  public int getRepaintFlags(PaintContext paintContext) {
    return super.getRepaintFlags(paintContext)
           | 1
           | 0x2000
           | 0x80
           | 0x400
           ;
  }
   
  /**
   * Only individual lines are drawn and the area between them is never filled, so whatever lies
   * below shows through.
   */
  protected boolean isBorderTransparent(PaintContext paintContext) {
    return true;
  }
  /**
   * Set only in the constructors and read by _paintBorder to pick the corner branch.
   */
  private boolean _useShortCorners;
  /**
   * One insets object is shared by every instance.
   */
  private static final ImmInsets _sInsets = new ImmInsets(4, 4, 4, 4);
}
