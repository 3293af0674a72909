package oracle.sysman.vbo;

/**
 * Thrown when a database object's changes cannot be written; reason tells why.
 */
public class VboDataSourceUpdateException extends Exception
{
  /**
   * Mirrors the message; it is an empty string, not null, from the no-argument constructor.
   */
  public String reason;

  public VboDataSourceUpdateException()
  {
    this("");
  }

  public VboDataSourceUpdateException(String reason)
  {
    super(reason);
    this.reason = reason;
  }
}
