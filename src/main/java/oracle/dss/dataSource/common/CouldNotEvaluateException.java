package oracle.dss.dataSource.common;

/**
 * Indicates that a query operation failed either to evaluate or to get results.
 */

public class CouldNotEvaluateException extends QueryException {
  /**
   * Remains -1 until a constructor sets it.
   */
  protected int m_queryID = -1;

  /**
   * Constructs a <code>CouldNotEvaluateException</code> with the specified detail message.
   * @param message The detail message.
   */
  public CouldNotEvaluateException(String message, int id, Object source,
                                   int queryID, Throwable t) {
    // Only the message, the cause and queryID are kept; id and source are not stored.
    super(message, t);
    m_queryID = queryID;
  }

  public int getQueryID()
  {
    return m_queryID;
  }
}
