package oracle.sysman.emSDK.common.registry;

import org.omg.CORBA.UserException;

/**
 * The registry holds no value under the key.
 */
public class NotFoundException extends UserException
{
  /**
   * Checked; ObjectRegistry.get turns it into a null result.
   */
  public NotFoundException()
  {
  }

  public NotFoundException(String message)
  {
    super(message);
  }
}
