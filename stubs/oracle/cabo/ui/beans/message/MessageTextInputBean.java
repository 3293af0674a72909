// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The MessageTextInputBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;

public class MessageTextInputBean extends BaseWebBean
{
  public MessageTextInputBean()
  {
    super(MARLIN_NAMESPACE, "messageTextInput", null);
  }

  public void setTextBinding(BoundValue key)
  {
    setAttributeValue(TEXT_ATTR, key);
  }

  public void setColumns(int value)
  {
    setAttributeValue(COLUMNS_ATTR, Integer.valueOf(value));
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }

  public void setName(String value)
  {
    setAttributeValue(NAME_ATTR, value);
  }

  public void setPrompt(String value)
  {
    setAttributeValue(PROMPT_ATTR, value);
  }
}
