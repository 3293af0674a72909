package oracle.sysman.vdb;

/**
 * Thrown when the database refuses a statement; reason holds its error text.
 */
public class VdbSQLException extends Exception
{
  public String reason;

  public VdbSQLException()
  {
    this("");
  }

  public VdbSQLException(String reason)
  {
    super(reason);
    this.reason = reason;
  }
}
