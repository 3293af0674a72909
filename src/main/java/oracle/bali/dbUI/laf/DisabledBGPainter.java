package oracle.bali.dbUI.laf;

import java.awt.Color;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.painter.ColorChange;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/***************************************************************************
 * This is a painter that paints the background with the light intensity
 * color, if any of these are true: it paints with disabled look, or paint
 * data associated with the key passed in is set to false, or any other
 * condition subclasses deem fit.
 * Otherwise, it paints with the background provided in the PaintContext.
 *
 * A subclass may either override getColor() method or call the DisabledBGPainter 
 * constructor that takes a key.
 ***************************************************************************/
class DisabledBGPainter extends ColorChange
{

  /**
   * Without a key, only paint-state bit 1 decides the disabled look.
   */
  public DisabledBGPainter(
    Painter contentPainter)
  {
    super(contentPainter);
  }

  /**
   * @param contentPainter painter to wrap
   * @param key            key associated with PaintData of contentPainter
   */
  public DisabledBGPainter(
    Painter contentPainter,
    Object  key)
  {
    super(contentPainter);
    _key = key;
  }

  /**
   * Inherit flags from the content painter and add the flags this
   * background painter needs to be repainted on.
   */
  public int getRepaintFlags(PaintContext context)
  {
    // getColor tests state bit 1, so bits 1 and 0x400 are added to the inherited flags.
    return super.getRepaintFlags(context) | 1 | 0x400;
  }


  /**
   * Returns the color which should be used by getBackgroundPainter()
   */
  protected Color getColor(PaintContext context)
  {
    // If we have a key, get the PaintData associated with the key. We always
    // paint with disabled look if paint data is Boolean false.
    boolean disabled = (context.getPaintState() & 1) != 0;
    // Paint data is read only when the state is not already disabled and a key was given. Only a
    // Boolean false counts; null, true or any other type keeps the normal background.
    if (!disabled && _key != null)
    {
      Object data = context.getPaintData(_key);
      if (data instanceof Boolean && !((Boolean)data).booleanValue())
      {
        disabled = true;
      }
    }

    // The disabled look uses LIGHT_INTENSITY from the UI defaults. Otherwise the context's own
    // background is used.
    return disabled ? context.getPaintUIDefaults().
                        getColor(LookAndFeel.LIGHT_INTENSITY) :
              context.getPaintBackground();
  }

  private Object _key;
}
