package oracle.ewt.iterator;

/**
 * Steps through a sequence of values, forward or backward from the current
 * one.  The first call to nextElement gives the starting value.
 */
public interface Iterator
{
  /**
   * Moves to the next value in the current direction and returns it.
   * @exception java.util.NoSuchElementException if there is none.
   */
  public Object nextElement();

  /**
   * Whether there is a next value in the current direction.
   */
  public boolean hasMoreElements();

  /**
   * How many values, at most count, lie ahead in the current direction.
   */
  public int remainingElements(int count);

  /**
   * Moves count values in the current direction and returns the value
   * reached.
   */
  public Object skip(int count);

  /**
   * The direction set here decides which way nextElement, hasMoreElements, remainingElements and
   * skip move.
   */
  public void setIteratingForward(boolean isForward);

  public boolean isIteratingForward();
}
