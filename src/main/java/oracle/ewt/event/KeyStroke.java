package oracle.ewt.event;

import java.awt.event.KeyEvent;

/**
 * A key pressed with modifiers (InputEvent.SHIFT_MASK, CTRL_MASK, META_MASK
 * and ALT_MASK), as bound to an action or shown as a menu accelerator. Two
 * key strokes of the same key and modifiers are equal.
 */
public class KeyStroke
{
  public KeyStroke(int keyCode, int modifiers)
  {
    _keyCode = keyCode;
    _modifiers = modifiers;
  }

  public int getKeyCode()
  {
    return _keyCode;
  }

  public int getModifiers()
  {
    return _modifiers;
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof KeyStroke))
      return false;
    KeyStroke other = (KeyStroke)o;
    return (other._keyCode == _keyCode) && (other._modifiers == _modifiers);
  }

  /**
   * Equal strokes give equal hashes, as equals requires. For example, key 65 with modifiers 2
   * gives (65 << 4) ^ 2 = 1040 ^ 2 = 1042.
   */
  public int hashCode()
  {
    return (_keyCode << 4) ^ _modifiers;
  }

  /**
   * getKeyModifiersText is deprecated, and the annotation keeps that warning out of the build.
   */
  @SuppressWarnings("deprecation")
  public String toString()
  {
    String mods = KeyEvent.getKeyModifiersText(_modifiers);
    String key = KeyEvent.getKeyText(_keyCode);
    // With no modifiers the key text stands alone, with no leading "+".
    return (mods.length() > 0) ? (mods + "+" + key) : key;
  }

  private final int _keyCode;
  private final int _modifiers;
}
