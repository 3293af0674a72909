package oracle.dss.dataSource.common;

/**
 * Invalid total exception.
 */
public class InvalidTotalException extends QueryException
{
  /** The total measure is invalid. */
  public static final int INVALID_TOTAL_MEASURE = 1;
  /** The total measure edge is invalid. */
  public static final int INVALID_TOTAL_MEASURE_EDGE = 2;
  /** The total measure type is invalid. */
  public static final int INVALID_TOTAL_MEASURE_TYPE = 3;

  /** Summary dimension name. */
  protected String m_dim = null;
  /** Reason for this exception. */
  protected int m_reason = -1;

  /**
   * Construct an InvalidTotalException object from a message string, dimension name, reason, and a throwable.
   * @param message exception message
   * @param dim summary dimension name
   * @param reason reason for this exception
   * @param cause the cause of the exception
   */
  public InvalidTotalException(String message, String dim, int reason, Throwable cause)
  {
    super(message, cause);
    m_dim = dim;
    // The reason is stored as given and is not checked against the INVALID_TOTAL constants.
    m_reason = reason;
  }

  /**
   * Get the reason for this exception.
   * @return reason for this exception
   */
  public int getReason() { return m_reason; }

  /**
   * Get the summary dimension name.
   * @return summary dimension name
   */
  public String getDimension() { return m_dim; }
}
