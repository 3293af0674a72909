package oracle.sysman.emSDK.common.nls;

import java.text.MessageFormat;

/**
 * A message text with its parameters: the text is the message with {0}, {1} ... replaced.
 */
public class ParameterizedMessage
{
  private final String m_message;
  private final MessageParamList m_params;

  public ParameterizedMessage(String message)
  {
    this(message, new MessageParamList());
  }

  public ParameterizedMessage(String message, MessageParamList params)
  {
    m_message = message;
    m_params = params;
  }

  public String getMessageText()
  {
    // With no parameters the text is returned as is, so quotes and braces in it are not read as
    // MessageFormat syntax.
    if (m_params == null || m_params.isEmpty())
      return m_message;
    return MessageFormat.format(m_message, m_params.toArray());
  }
}
