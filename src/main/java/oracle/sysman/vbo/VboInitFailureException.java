package oracle.sysman.vbo;

/**
 * Thrown when a database object cannot be read from its database; reason tells why.
 */
public class VboInitFailureException extends Exception
{
  /**
   * Mirrors the message; it is an empty string, not null, from the no-argument constructor.
   */
  public String reason;

  public VboInitFailureException()
  {
    this("");
  }

  public VboInitFailureException(String reason)
  {
    super(reason);
    this.reason = reason;
  }
}
