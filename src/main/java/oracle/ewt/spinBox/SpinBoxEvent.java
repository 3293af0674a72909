package oracle.ewt.spinBox;

import java.awt.AWTEvent;

/**
 * Tells that the value of a spin box changed.
 */
public class SpinBoxEvent extends AWTEvent
{
  /** The value of the spin box changed. */
  public static final int VALUE_CHANGED = 2000;

  /**
   * The value is stored as given, not copied, and getValue returns it.
   */
  public SpinBoxEvent(Object source, int id, Object value)
  {
    super(source, id);
    _value = value;
  }

  public Object getValue()
  {
    return _value;
  }

  private final Object _value;
}
