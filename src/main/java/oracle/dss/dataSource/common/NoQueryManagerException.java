package oracle.dss.dataSource.common;

/**
 * This class defines the exception thrown when
 * an attempt was made to create an instance of class which requires
 * a QueryManager and none was provided
 */
public class NoQueryManagerException extends QueryRuntimeException {
  public NoQueryManagerException(String msg, Throwable cause)
  {
    // Passes the message and cause straight to QueryRuntimeException.
    super(msg, cause);
  }
}
