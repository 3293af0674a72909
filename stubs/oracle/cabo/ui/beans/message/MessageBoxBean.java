// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The MessageBoxBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.BaseWebBean;

public class MessageBoxBean extends BaseWebBean
{
  public MessageBoxBean()
  {
    super(MARLIN_NAMESPACE, "messageBox", null);
  }

  public MessageBoxBean(String messageType, String message)
  {
    this();
    setAttributeValue(MESSAGE_TYPE_ATTR, messageType);
    setAttributeValue(MESSAGE_ATTR, message);
  }

  public void setMessageType(String value)
  {
    setAttributeValue(MESSAGE_TYPE_ATTR, value);
  }

  public void setMessage(String value)
  {
    setAttributeValue(MESSAGE_ATTR, value);
  }

  public void setAutomatic(boolean value)
  {
    setAttributeValue(AUTOMATIC_ATTR, Boolean.valueOf(value));
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }
}
