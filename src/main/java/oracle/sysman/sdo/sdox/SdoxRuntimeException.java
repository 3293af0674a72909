package oracle.sysman.sdo.sdox;

/**
 * An error of the spatial tools that is shown to the user with its message.
 */
public class SdoxRuntimeException extends RuntimeException
{
  /**
   * Unchecked, so callers need not declare it.
   */
  public SdoxRuntimeException(String message)
  {
    super(message);
  }
}
