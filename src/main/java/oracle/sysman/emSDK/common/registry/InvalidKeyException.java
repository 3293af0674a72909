package oracle.sysman.emSDK.common.registry;

import org.omg.CORBA.UserException;

/**
 * A registry key that is null or empty.
 */
public class InvalidKeyException extends UserException
{
  /**
   * Checked, as CORBA UserException subclasses are; callers must declare or catch it.
   */
  public InvalidKeyException()
  {
  }

  public InvalidKeyException(String message)
  {
    super(message);
  }
}
