package oracle.olap.awm.util;

/**
 * Thrown when an item that was looked for, such as the object a template file should give, is
 * not there.
 */
public class NoSuchItemException extends RuntimeException
{
  /**
   * No message or cause is kept, so only the place it is thrown tells what was missing.
   */
  public NoSuchItemException()
  {
    super();
  }
}
