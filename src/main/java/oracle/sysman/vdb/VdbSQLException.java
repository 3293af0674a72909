package oracle.sysman.vdb;

/**
 * Thrown when the database refuses a statement; reason holds its error text and oracleError
 * its error number (0 when unknown).
 */
public class VdbSQLException extends Exception
{
  public String reason;
  /**
   * 0 when no number was given; the session classes set it from getErrorCode.
   */
  public long oracleError;

  public VdbSQLException()
  {
    this("");
  }

  public VdbSQLException(String reason)
  {
    this(reason, 0);
  }

  public VdbSQLException(String reason, long oracleError)
  {
    super(reason);
    this.reason = reason;
    this.oracleError = oracleError;
  }
}
