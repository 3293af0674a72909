package oracle.sysman.vdb;

/**
 * Thrown when the connection to the database is lost or closed; reason tells why.
 */
public class VdbLostConnectionException extends Exception
{
  public String reason;

  public VdbLostConnectionException()
  {
    this("");
  }

  public VdbLostConnectionException(String reason)
  {
    super(reason);
    this.reason = reason;
  }
}
