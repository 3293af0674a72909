/*
 * An event of the layout engine carrying mouse, key or focus data. Every event keeps its id, time
 * and modifier bits; the longer constructors chain to the four-argument one and then add either a
 * mouse position with a click count or a key code with a char, so fields of the other kind stay
 * zero. The modifier tests read the same bits as the java.awt.event.InputEvent masks. A listener
 * may mark the event consumed, which the code that sent it can check afterwards.
 */
package oracle.bali.jle.event;

import java.awt.event.InputEvent;
import java.util.EventObject;

/**
 * A mouse, key or focus event of the layout engine.  Its ids are those of
 * the java.awt events; mouse positions are in content coordinates.
 */
public class JLEEvent extends EventObject
{
  public JLEEvent(Object source, int id)
  {
    // Stamps the event with the current time and no modifier bits.
    this(source, id, System.currentTimeMillis(), 0);
  }

  public JLEEvent(Object source, int id, long when, int modifiers)
  {
    super(source);
    _id = id;
    _when = when;
    _modifiers = modifiers;
  }

  public JLEEvent(Object source, int id, long when, int modifiers, double x,
                  double y, int clickCount)
  {
    this(source, id, when, modifiers);
    _x = x;
    _y = y;
    _clickCount = clickCount;
  }

  public JLEEvent(Object source, int id, long when, int modifiers,
                  int keyCode, char keyChar)
  {
    this(source, id, when, modifiers);
    _keyCode = keyCode;
    _keyChar = keyChar;
  }

  public int getID()
  {
    return _id;
  }

  public long getWhen()
  {
    return _when;
  }

  public int getModifiers()
  {
    return _modifiers;
  }

  public double getX()
  {
    return _x;
  }

  public double getY()
  {
    return _y;
  }

  public int getClickCount()
  {
    return _clickCount;
  }

  public int getKeyCode()
  {
    return _keyCode;
  }

  public char getKeyChar()
  {
    return _keyChar;
  }

  /**
   * Tests one bit of the modifiers, so several can hold at once: with modifiers SHIFT_MASK |
   * CTRL_MASK both isShiftDown and isControlDown return true.
   */
  public boolean isShiftDown()
  {
    return (_modifiers & InputEvent.SHIFT_MASK) != 0;
  }

  public boolean isControlDown()
  {
    return (_modifiers & InputEvent.CTRL_MASK) != 0;
  }

  public boolean isAltDown()
  {
    return (_modifiers & InputEvent.ALT_MASK) != 0;
  }

  public boolean isMetaDown()
  {
    return (_modifiers & InputEvent.META_MASK) != 0;
  }

  /**
   * Consumption only ever turns on; no method clears it.
   */
  public void consume()
  {
    _consumed = true;
  }

  public boolean isConsumed()
  {
    return _consumed;
  }

  public String toString()
  {
    return getClass().getName() + "[id=" + _id + ",x=" + _x + ",y=" + _y +
           ",keyCode=" + _keyCode + "] on " + getSource();
  }

  private final int _id;
  private final long _when;
  private final int _modifiers;
  /**
   * Zero unless set by the mouse constructor.
   */
  private double _x;
  private double _y;
  private int _clickCount;
  /**
   * Zero unless set by the key constructor.
   */
  private int _keyCode;
  private char _keyChar;
  private boolean _consumed;
}
