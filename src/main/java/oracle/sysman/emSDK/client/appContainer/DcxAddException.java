package oracle.sysman.emSDK.client.appContainer;

/**
 * A named context could not be added because the name is already taken.
 */
public class DcxAddException extends Exception
{
  public DcxAddException(String message)
  {
    // DynamicContextExchange passes the taken name as the message.
    super(message);
  }
}
