package oracle.sysman.vdb;

/**
 * Thrown when the connection to the database is lost or closed; reason tells why and
 * oracleError holds the error number (0 when unknown).
 */
public class VdbLostConnectionException extends Exception
{
  public String reason;
  /**
   * 0 when no number was given, as with the one-argument and no-argument constructors.
   */
  public long oracleError;

  public VdbLostConnectionException()
  {
    this("");
  }

  public VdbLostConnectionException(String reason)
  {
    this(reason, 0);
  }

  public VdbLostConnectionException(String reason, long oracleError)
  {
    super(reason);
    this.reason = reason;
    this.oracleError = oracleError;
  }
}
