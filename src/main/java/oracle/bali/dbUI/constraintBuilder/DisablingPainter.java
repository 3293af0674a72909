package oracle.bali.dbUI.constraintBuilder;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.painter.AbstractWrappingPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

//-----------------------------------------------------------------------------
/**
 *  This painter paints its delegate with a disabled look when the
 *  paint state is disabled.
 */

class DisablingPainter extends AbstractWrappingPainter
{
  // -------------------------------------------------------
  // Constructors
  // -------------------------------------------------------
  public DisablingPainter()
  {
    super();
  }

  /**
   * Constructs a DisablingPainter with the given delegate.
   */
  public DisablingPainter(Painter delegate)
  {
    super(delegate);
  }


  /**
   * Constructs a DisablingPainter with the given delegate,
   * and whether the text should be embossed if disabled.
   */
  public DisablingPainter(Painter delegate, boolean dontEmboss)
  {
    super(delegate);
    // The default is false, which means disabled text is embossed.
    _dontEmboss = dontEmboss;
  }

  //-----------------------------------------------------------------------------
  // METHODS
  //-----------------------------------------------------------------------------

  /**
   * Paints the delegate, embossed and in the inactive text color
   * when disabled.
   */
  public void paint(PaintContext context, Graphics g, int left, int top, int width, int height)
  {
    Color oldColor = null;

    // A paint state with bit value 1 set means the component is disabled.
    int state = context.getPaintState();
    // Bit 1 of the paint state marks the disabled state
    if ((state & 1) != 0)
    {
      // The colour is saved only in the disabled case and restored at the end, so the caller's
      // Graphics keeps its colour.
      oldColor = g.getColor();
      UIDefaults def = context.getPaintUIDefaults();
      if (!_dontEmboss)
      {
        g.setColor(def.getColor(LookAndFeel.CONTROL_LT_HIGHLIGHT));
        // The emboss is drawn one pixel right and down in the highlight colour; the normal pass
        // then paints over it in the inactive text colour.
        super.paint(context, g, left + 1, top + 1, width, height);
      }
      g.setColor(def.getColor(LookAndFeel.CONTROL_INACTIVE_TEXT));
    }

    super.paint(context, g, left, top, width, height);

    if (oldColor != null)
      g.setColor(oldColor);
  }


  /**
   * Returns the flags which invoke the behavior of this painter.
   * This painter adds the disabled flag to the flags of the
   * delegate painter.
   */
  public int getRepaintFlags(PaintContext painterContext)
  {
    // The disabled bit is added so that a change in enabled state triggers a repaint even if the
    // delegate does not ask for it.
    return(super.getRepaintFlags(painterContext) | 1);
  }


  /**
   * Sets whether the text should be embossed before it is disabled.
   * If true, it is not embossed.
   */
  private boolean _dontEmboss;

}
