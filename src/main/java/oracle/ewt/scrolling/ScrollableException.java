package oracle.ewt.scrolling;

/**
 * Thrown when an Adjustable can not be attached to or detached from a
 * Scrollable.
 */
public class ScrollableException extends RuntimeException
{
  /**
   * Unchecked: ScrollBox calls attach and detach without catching it.
   */
  public ScrollableException()
  {
  }

  public ScrollableException(String message)
  {
    super(message);
  }
}
