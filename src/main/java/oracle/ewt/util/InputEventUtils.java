package oracle.ewt.util;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

/**
 * Reads the keyboard modifiers and mouse buttons of input events.
 */
public final class InputEventUtils
{
  private InputEventUtils()
  {
  }

  /**
   * The keyboard modifiers that are down, as InputEvent.SHIFT_MASK (1),
   * CTRL_MASK (2), META_MASK (4) and ALT_MASK (8); mouse buttons do not
   * count.
   */
  public static int getMods(InputEvent e)
  {
    // For example, a right click with no key down has isMetaDown true but no META_DOWN_MASK, so
    // the result is 0.
    int mods = 0;
    if (e.isShiftDown())
      mods |= InputEvent.SHIFT_MASK;
    if (e.isControlDown())
      mods |= InputEvent.CTRL_MASK;
    if (e.isMetaDown() && !_isMouseButtonMeta(e))
      mods |= InputEvent.META_MASK;
    if (e.isAltDown() && !_isMouseButtonAlt(e))
      mods |= InputEvent.ALT_MASK;
    return mods;
  }

  public static boolean isOnlyShiftDown(InputEvent e)
  {
    // Exactly Shift: with Shift and Ctrl both down this is false.
    return getMods(e) == InputEvent.SHIFT_MASK;
  }

  public static boolean isOnlyControlDown(InputEvent e)
  {
    return getMods(e) == InputEvent.CTRL_MASK;
  }

  /**
   * Whether the mouse event is of the left (first) button.
   */
  public static boolean isLeftMouseButton(MouseEvent e)
  {
    int ex = e.getModifiersEx();
    // With the second or third button down it is not a left press, even if the first is down too.
    if ((ex & (InputEvent.BUTTON2_DOWN_MASK | InputEvent.BUTTON3_DOWN_MASK)) != 0)
      return false;
    if ((ex & InputEvent.BUTTON1_DOWN_MASK) != 0)
      return true;
    // On release the extended mask no longer holds the released button, so getButton tells. With
    // NOBUTTON the old BUTTON1_MASK is used.
    return (e.getButton() == MouseEvent.BUTTON1) ||
           ((e.getButton() == MouseEvent.NOBUTTON) &&
            ((e.getModifiers() & InputEvent.BUTTON1_MASK) != 0));
  }

  // With a mouse event, the old META_MASK and ALT_MASK also stand for the
  // third and second buttons; only the extended masks tell the keys.
  private static boolean _isMouseButtonMeta(InputEvent e)
  {
    return (e instanceof MouseEvent) &&
           ((e.getModifiersEx() & InputEvent.META_DOWN_MASK) == 0);
  }

  private static boolean _isMouseButtonAlt(InputEvent e)
  {
    return (e instanceof MouseEvent) &&
           ((e.getModifiersEx() & InputEvent.ALT_DOWN_MASK) == 0);
  }
}
