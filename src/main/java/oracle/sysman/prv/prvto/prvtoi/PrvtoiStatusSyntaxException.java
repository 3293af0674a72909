package oracle.sysman.prv.prvto.prvtoi;

/**
 * Thrown when a line of an OPS job's output does not follow the status protocol.
 */
public class PrvtoiStatusSyntaxException extends Exception
{
  /**
   * The message is all this exception carries; it has no cause.
   */
  public PrvtoiStatusSyntaxException(String message)
  {
    super(message);
  }
}
