package oracle.dss.dataSource.common;

/**
 * This class defines the exception thrown when no query
 * has been defined.
 */
public class NoQueryDefinedException extends QueryException {
  public NoQueryDefinedException(String msg)
  {
    // This constructor takes no cause, so null is passed upward.
    super(msg, null);
  }
}
