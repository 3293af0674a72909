package oracle.bali.ewt.spinBox;

import java.util.EventObject;

/**
 * A spin of a spin box's buttons: one step forward (up) or backward (down).
 */
public class SpinButtonEvent extends EventObject
{
  public static final int SPIN_FORWARD = 1;
  public static final int SPIN_BACKWARD = 2;

  private final int _id;
  private final int _direction;

  /**
   * @param source the spin box
   * @param id the kind of event
   * @param direction SPIN_FORWARD or SPIN_BACKWARD
   */
  public SpinButtonEvent(Object source, int id, int direction)
  {
    super(source);
    _id = id;
    _direction = direction;
  }

  public int getID()
  {
    return _id;
  }

  public int getDirection()
  {
    return _direction;
  }

  public boolean isForward()
  {
    // Any direction other than SPIN_FORWARD counts as backward.
    return _direction == SPIN_FORWARD;
  }
}
