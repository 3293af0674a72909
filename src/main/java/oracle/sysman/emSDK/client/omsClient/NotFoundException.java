package oracle.sysman.emSDK.client.omsClient;

/**
 * Thrown when the management server has no such property or object.
 */
public class NotFoundException extends Exception
{
  public NotFoundException()
  {
  }

  /**
   * OMSConnection passes only the missing property's name as the message.
   */
  public NotFoundException(String message)
  {
    super(message);
  }
}
