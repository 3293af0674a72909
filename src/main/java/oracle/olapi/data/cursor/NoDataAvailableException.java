package oracle.olapi.data.cursor;

/**
 * Thrown when a cursor is asked for data that the server has not computed.
 */
public class NoDataAvailableException extends RuntimeException
{
  /**
   * Unchecked, so callers of cursor methods need not declare it.
   */
  public NoDataAvailableException()
  {
    super();
  }

  public NoDataAvailableException(String message)
  {
    super(message);
  }
}
