package oracle.bali.ewt.spinBox;

import java.util.Enumeration;

/**
 * The values of a spin box, handed out one step at a time in the direction the box spins.
 */
public interface SpinBoxModel extends Enumeration
{
  /**
   * Sets the direction that hasMoreElements and nextElement follow.
   */
  public void setIteratingForward(boolean forward);

  public boolean isIteratingForward();

  /** Moves by count steps at once. @return the value reached */
  public Object skip(int count);

  /** @return the number of steps left from the value to the end in the present direction */
  public int remainingElements(int value);
}
