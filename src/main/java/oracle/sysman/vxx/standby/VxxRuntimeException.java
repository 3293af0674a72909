package oracle.sysman.vxx.standby;

/**
 * A failure whose message is meant for the user as it is: it is shown plainly, without the
 * exception's detail.
 */
public class VxxRuntimeException extends RuntimeException
{
  /**
   * Unchecked, so it passes through callers that declare no throws clause.
   */
  public VxxRuntimeException()
  {
  }

  public VxxRuntimeException(String message)
  {
    super(message);
  }
}
