package oracle.sysman.sdo.sdox;

/**
 * An administration object (an index ...) could not be created; the message gives the reason.
 */
public class SdoxCreationFailureException extends SdoxRuntimeException
{
  /**
   * Unchecked, like every SdoxRuntimeException; reason is the message shown.
   */
  public SdoxCreationFailureException(String reason)
  {
    super(reason);
  }
}
