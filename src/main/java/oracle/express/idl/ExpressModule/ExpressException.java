package oracle.express.idl.ExpressModule;

/**
 * An error reported by the server through one of its interfaces.
 */
public class ExpressException extends Exception
{
  private final oracle.express.ErrorDescription[] m_Descriptions;

  public ExpressException(String message)
  {
    // Without descriptions, the array is empty, not null.
    this(message, new oracle.express.ErrorDescription[0]);
  }

  /** An error with the descriptions of the errors that the server stacked up. */
  public ExpressException(String message, oracle.express.ErrorDescription[] descriptions)
  {
    super(message);
    // The array is kept as given. A null here reaches ErrorStack, which turns it into an empty
    // stack.
    m_Descriptions = descriptions;
  }

  public oracle.express.ErrorDescription[] getErrorDescriptions()
  {
    return m_Descriptions;
  }
}
