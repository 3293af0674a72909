package oracle.dss.dataSource.common;

/**
 * This class defines the exception thrown when no database
 * was retrieved.
 */
public class NoDatabaseException extends QueryRuntimeException {
  /**
   * Passes the message and cause straight to QueryRuntimeException.
   */
  public NoDatabaseException(String msg, Throwable cause)
  {
    super(msg, cause);
  }
}
