package oracle.express;

/**
 * One error that the server reports: its type (1 when a value has no valid status, such as a
 * null status) and its text.
 */
public class ErrorDescription implements java.io.Serializable
{
  /**
   * Both fields are final, so a description keeps what the server reported.
   */
  private final int m_ErrorType;
  private final String m_Text;

  public ErrorDescription(int errorType, String text)
  {
    m_ErrorType = errorType;
    m_Text = text;
  }

  public int getErrorType()
  {
    return m_ErrorType;
  }

  public String getText()
  {
    return m_Text;
  }
}
