// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The MessageStyledTextBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.BaseWebBean;

public class MessageStyledTextBean extends BaseWebBean
{
  public MessageStyledTextBean()
  {
    super(MARLIN_NAMESPACE, "messageStyledText", null);
  }

  public MessageStyledTextBean(String prompt, String text)
  {
    this();
    setAttributeValue(PROMPT_ATTR, prompt);
    setAttributeValue(TEXT_ATTR, text);
  }

  public void setMessageType(String value)
  {
    setAttributeValue(MESSAGE_TYPE_ATTR, value);
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }
}
