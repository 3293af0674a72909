package oracle.bali.ewt.help;

/**
 * Thrown by a HelpProvider that has no help for a component.
 */
public class HelpUnavailableException extends Exception
{
  /**
   * Without a message, getMessage returns null.
   */
  public HelpUnavailableException()
  {
  }

  public HelpUnavailableException(String message)
  {
    super(message);
  }
}
