/*
 * Paints a three-pixel border with shaded, rounded corners around a component topped by a title
 * bar. White highlights go on the top and left, while black and a dark look-and-feel color form a
 * shadow on the right and bottom. Inner edge pixels are then repainted in the title bar's or the
 * component's background so that the corners blend into the content. The colors and the title bar
 * height are read on every paint, so later changes to them show up on the next repaint.
 */
package oracle.bali.dbUI.graph.jle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * An AbstractBorderPainter that knows about the background color of a
 * Component, and about the title bar of a JLENodeWindow.
 *
 * <p>This class is <STRONG>not</STRONG> part of the public API.</p>
 */
class JLEComponentBorder extends AbstractBorderPainter
{
  /**
   * One shared inset of 3 on each side, returned by every instance; the fixed pixel offsets in
   * paintBorder assume this width.
   */
  static ImmInsets _sINSETS = new ImmInsets (3, 3, 3, 3);

  /**
   * Both references are kept rather than their colors, so each paint uses the current backgrounds
   * and title bar size.
   */
  public JLEComponentBorder(Component component,
                            TitleBar titleBar)
  {
    super ();
    _titleBar = titleBar;
    _component = component;
  }

  protected ImmInsets getOwnInsets(PaintContext pcontext)
  {
    return _sINSETS;
  }

  protected void paintBorder (PaintContext context,
                              Graphics graphics,
                              int x, int y,
                              int width, int height)
  {
    // some nice antialiased corners on the borders with shadows
    UIDefaults defaults = context.getPaintUIDefaults ();
    Color oldColor = graphics.getColor ();
    // These are the last pixel column and row inside the area; for example, y = 0 and height = 50
    // give y2 = 49.
    int y2 = y + height - 1;
    int x2 = x + width - 1;

    graphics.setColor (Color.white);
    // top top-left corner
    graphics.drawLine (x + 3, y,     x2 - 4, y    );
    graphics.drawLine (x + 1, y + 1, x + 2,  y + 1);
    graphics.drawLine (x2 - 3, y + 1, x2 - 2,  y + 1);
    graphics.drawLine (x + 1, y  + 2, x + 1,  y + 2);
    // left
    graphics.drawLine (x, y  + 3, x, y2 - 4);
    // bottom-left corner
    graphics.drawLine (x + 1, y2 - 3, x + 1, y2 - 2);
    graphics.drawLine (x + 2, y2 - 2, x + 2, y2 - 2);

    graphics.setColor (Color.black);
    //x2, right
    graphics.drawLine (x2, y + 5, x2, y2 - 3);
    // bottom-right-corner 
    graphics.drawLine (x2 - 1, y2 - 2, x2 - 1, y2 - 1);
    graphics.drawLine (x2 - 2, y2 - 1, x2 - 2, y2 - 1);
    // bottom shadow
    graphics.drawLine (x + 5, y2, x2 - 3, y2);

    graphics.setColor (defaults.getColor (LookAndFeel.DARK_INTENSITY));
    graphics.drawLine (x + 2, y2 - 1, x + 2, y2 - 1);
    graphics.drawLine (x + 4, y2    , x + 4, y2    );
    graphics.drawLine (x2 - 3, y2 - 1, x2 - 3, y2 - 1);
    graphics.drawLine (x2 - 2, y2    , x2 - 2, y2    );
    graphics.drawLine (x2 - 1, y2 - 3, x2 - 1, y2 - 3);
    graphics.drawLine (x2    , y2 - 2, x2    , y2 - 2);
    graphics.drawLine (x2 - 1, y  + 2, x2 - 1, y  + 2);
    graphics.drawLine (x2    , y  + 4, x2    , y  + 4);

    // The component background fills the inner edge just inside the right and bottom shadow.
    graphics.setColor (_component.getBackground ());
    graphics.drawLine (x + 3, y2 - 1, x2 - 4, y2 - 1);
    graphics.drawLine (x2 - 4, y2 - 2, x2 - 2, y2 - 2);
    graphics.drawLine (x2 - 2, y2 - 4, x2 - 2, y2 - 3);
    graphics.drawLine (x2 - 1, y  + 3, x2 - 1, y2 - 4);
    graphics.drawLine (x2 - 2, y  + 2, x2 - 2, y  + 2);

    // Rows y+3 through y+2+titleHeight get the title bar color on the left and right inner edges,
    // covering corner pixels drawn above; a 20-pixel title spans y+3 to y+22.
    Dimension titleSize = _titleBar.getSize ();
    graphics.setColor (_titleBar.getBackground ());
    // the following lines do some cleanup of the corners
    graphics.drawLine (x + 1, y  + 3, x + 1, y  + 2 + titleSize.height);
    graphics.drawLine (x + 2, y  + 3, x + 2, y  + 2 + titleSize.height);
    graphics.drawLine (x2 - 2, y  + 3, x2 - 2, y  + 2 + titleSize.height);
    graphics.drawLine (x + 2, y  + 2, x2 - 3, y  + 2                   );
    graphics.drawLine (x + 3, y  + 1, x2 - 4, y  + 1                   );

    ImmInsets insets = getOwnInsets (context);
    // When the title bar fills the whole interior (height 26 minus insets 3+3 leaves 20), the
    // bottom inner row stays in the title color. Otherwise the edges below the title are painted
    // in the component background.
    if (titleSize.height == height - (insets.top + insets.bottom))
    {
      graphics.drawLine (x + 3, y2 - 2, x2 - 5, y2 - 2);
    }
    else
    {
      graphics.setColor (_component.getBackground ());
      graphics.drawLine (x + 1, y  + 3 + titleSize.height, x + 1, y2 - 4);
      graphics.drawLine (x + 2, y  + 3 + titleSize.height, x + 2, y2 - 3);
      graphics.drawLine (x2 - 2, y  + 3 + titleSize.height,  x2 - 2, y2 - 4);
      graphics.drawLine (x + 3, y2 - 2, x2 - 5, y2 - 2);
    }

    // Restores the caller's color.
    graphics.setColor (oldColor);
  }


  /**
   * The corner pixels outside the rounded outline, such as (x, y), are never drawn by paintBorder.
   */
  protected boolean isBorderTransparent (PaintContext context)
  {
    return true;
  }

  private Component _component;
  private TitleBar _titleBar;
}
