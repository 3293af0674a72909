package oracle.dss.dataSource.common;

/**
 * used for BCJ errors.
 */
public class BCJException extends QueryException {

  /**
   * construct a bcj exception
   */
  public BCJException(String message, Throwable t){
    // The cause goes to QueryException unchanged.
    super(message, t);
  }
}
