// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The HeaderBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.BaseWebBean;

public class HeaderBean extends BaseWebBean
{
  public HeaderBean()
  {
    super(MARLIN_NAMESPACE, "header", null);
  }

  public HeaderBean(String text)
  {
    this();
    setAttributeValue(TEXT_ATTR, text);
  }

  public HeaderBean(String text, String messageType)
  {
    this();
    setAttributeValue(TEXT_ATTR, text);
    setAttributeValue(MESSAGE_TYPE_ATTR, messageType);
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }

  public String getText()
  {
    Object value = getAttributeValue(TEXT_ATTR);
    return (value == null) ? null : value.toString();
  }

  public void setMessageType(String value)
  {
    setAttributeValue(MESSAGE_TYPE_ATTR, value);
  }
}
