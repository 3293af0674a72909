package oracle.sysman.vto;

/**
 * An administration object could not be made; reason tells why.
 */
public class VtoCreationFailureException extends Exception
{
  /**
   * The same text as getMessage, kept as a public field.
   */
  public final String reason;

  public VtoCreationFailureException(String reason)
  {
    super(reason);
    this.reason = reason;
  }
}
