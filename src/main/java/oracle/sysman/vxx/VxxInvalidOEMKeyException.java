package oracle.sysman.vxx;

/**
 * Thrown when a session key is not, or no longer, valid.
 */
public class VxxInvalidOEMKeyException extends Exception
{
  public VxxInvalidOEMKeyException()
  {
  }

  /**
   * Callers show this message. With the other constructor, getMessage returns null.
   */
  public VxxInvalidOEMKeyException(String message)
  {
    super(message);
  }
}
