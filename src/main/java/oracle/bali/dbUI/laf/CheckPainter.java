package oracle.bali.dbUI.laf;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * This class paints the one pixel border of a check box.
 * The border is drawn depending on the current paint state.
 */
class CheckPainter extends AbstractBorderPainter
{
  /**
   * Returns an instance of CheckPainter.
   * @return a common instance of CheckPainter.
   */
  static public Painter getPainter()
  {
    // cache the painter
    if (_sPainter == null)
    {
      // The single shared instance is created on first use. Every caller gets the same painter, so
      // it must keep no per-component state.
      _sPainter = new CheckPainter();
    }

    return _sPainter;
  }

  /**
   * Overridden to return correct repaint flags
   */
  public int getRepaintFlags(
    PaintContext context)
  {
    // paintBorder picks its edge layout from state bit 2, so that bit is added to the inherited
    // repaint flags.
    return super.getRepaintFlags(context) | 2;
  }

  /**
   * Override to indicate that border is transparent
   */
  protected boolean isBorderTransparent(
    PaintContext context)
  {
    // Some border pixels are never painted. With bit 2 set, the bottom and right edges are left
    // untouched, and with bit 4 set, the top and left are.
    return true;
  }

  /**
   * Overridden to return only border insets
   */
  protected ImmInsets getOwnInsets(
    PaintContext context)
  {
    // One pixel on every side, matching the single-pixel lines drawn by paintBorder.
    return _sInsets;
  }

  /**
   * Paints the check box. This method is overridden from AbstractBorderPainter.
   *
   * @param context      the PaintContext for the current painting operation.
   * @param g            the Graphics object with which the object is painted.
   * @param xOffset      the left edge of the object.
   * @param yOffset      the top edge of the object.
   * @param width        the width of the object.
   * @param height       the height of the object.
   */
  protected void paintBorder(
    PaintContext context,
    Graphics g,
    int xOffset,
    int yOffset,
    int width,
    int height)
  {
    Color oldColor = g.getColor();

    int curState = context.getPaintState();
    UIDefaults uiDefaults = context.getPaintUIDefaults();

    // figure out the lower and the right bounds
    int yBound = yOffset + height - 1;
    // The bounds are the last pixel inside the area. For example, xOffset 0 and width 13 give
    // xBound 12.
    int xBound = xOffset + width - 1;

    // retrieve all the colors
    Color controlColor     = uiDefaults.getColor(LookAndFeel.CONTROL);
    Color normalIntensity  = uiDefaults.getColor(LookAndFeel.NORMAL_INTENSITY);
    Color darkIntensity    = uiDefaults.getColor(LookAndFeel.DARK_INTENSITY);

    // With bit 2 set, only the top and left edges are drawn, in the dark color. Bits 4 and the
    // other edges are not consulted.
    if ((curState & 2) != 0)
    {
      g.setColor(darkIntensity);
      g.drawLine(xOffset, yOffset, xBound, yOffset);
      g.drawLine(xOffset, yOffset, xOffset, yBound);
    }
    else
    {
      g.setColor(normalIntensity);
      g.drawLine(xOffset, yBound, xBound, yBound);
      g.drawLine(xBound, yOffset, xBound, yBound);

      if ((curState & 4) == 0)
      {
        g.setColor(Color.white);
        g.drawLine(xOffset, yOffset, xBound, yOffset);
        g.drawLine(xOffset, yOffset, xOffset, yBound);

        // This must follow the white lines, which overwrite the bottom-left and top-right corner
        // pixels. These single-pixel lines set those two corners to the control color.
        g.setColor(controlColor);
        g.drawLine(xOffset, yBound, xOffset, yBound);
        g.drawLine(xBound, yOffset, xBound, yOffset);
      }
    }

    // Restores the caller's color so that later painting is unaffected.
    if (oldColor != null)
    {
      g.setColor(oldColor);
    }
  }

  // constructor:
  private  CheckPainter()
  {
  }

  // a single instance of this class.
  private  static Painter      _sPainter;

  // our insets
  private  static final ImmInsets _sInsets = new ImmInsets(1, 1, 1, 1);

}
