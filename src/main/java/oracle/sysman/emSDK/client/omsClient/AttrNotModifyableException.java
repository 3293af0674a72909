package oracle.sysman.emSDK.client.omsClient;

/**
 * Thrown when an attribute of a committed job is changed.
 */
public class AttrNotModifyableException extends Exception
{
  /**
   * Without a message, getMessage() returns null.
   */
  public AttrNotModifyableException()
  {
  }

  public AttrNotModifyableException(String message)
  {
    super(message);
  }
}
