package oracle.sysman.vxx;

/**
 * Thrown when the user may not read what was asked for.
 */
public class VxxIllegalAccessException extends Exception
{
  /**
   * With no message, getMessage returns null.
   */
  public VxxIllegalAccessException()
  {
  }

  public VxxIllegalAccessException(String message)
  {
    super(message);
  }
}
