package oracle.dss.dataSource.common;

/**
 * This class defines an exception thrown when a query
 * does not return any data.
 */
public class NoDataException extends QueryException {
  /**
   * Passes the message and cause straight to QueryException.
   */
  public NoDataException(String msg, Throwable cause)
  {
    super(msg, cause);
  }
}
