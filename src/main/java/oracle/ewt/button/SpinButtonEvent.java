package oracle.ewt.button;

import oracle.ewt.event.EwtEvent;

/**
 * Tells that a spin button spins: its type says whether it increments or
 * decrements.
 */
public class SpinButtonEvent extends EwtEvent
{
  /**
   * The only event id; the direction is in the type.
   */
  public static final int SPIN_BUTTON_SPINNING = 2000;

  /** The type of a spin towards greater values. */
  public static final int INCREMENT = 1;

  /** The type of a spin towards smaller values. */
  public static final int DECREMENT = 2;

  public SpinButtonEvent(Object source, int id, int type)
  {
    super(source, id);
    _type = type;
  }

  public int getType()
  {
    return _type;
  }

  private final int _type;
}
