package oracle.sysman.vdv;

/**
 * Thrown when the management server knows no such user, or the user has no such credential.
 */
public class VdvNoSuchUserException extends Exception
{
  public VdvNoSuchUserException()
  {
  }

  /**
   * The message becomes the exception's detail message, as getMessage returns it.
   */
  public VdvNoSuchUserException(String message)
  {
    super(message);
  }
}
