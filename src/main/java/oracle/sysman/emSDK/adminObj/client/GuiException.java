package oracle.sysman.emSDK.adminObj.client;

/**
 * Thrown by a property page whose values cannot be written into its object; the message, when not
 * empty, is shown to the user.
 */
public class GuiException extends Exception
{
  public GuiException()
  {
    // An empty rather than null message, so getMessage() is not null and nothing is shown.
    super("");
  }

  public GuiException(String message)
  {
    super(message);
  }
}
