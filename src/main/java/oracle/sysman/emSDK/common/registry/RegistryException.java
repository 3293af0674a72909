package oracle.sysman.emSDK.common.registry;

import org.omg.CORBA.UserException;

/**
 * The registry could not be read or written.
 */
public class RegistryException extends UserException
{
  /**
   * Checked via CORBA UserException; ObjectRegistry wraps other registry errors in it.
   */
  public RegistryException()
  {
  }

  public RegistryException(String message)
  {
    super(message);
  }
}
