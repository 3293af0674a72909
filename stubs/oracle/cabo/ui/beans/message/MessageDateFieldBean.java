// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The MessageDateFieldBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.BaseWebBean;

public class MessageDateFieldBean extends BaseWebBean
{
  public MessageDateFieldBean()
  {
    super(MARLIN_NAMESPACE, "messageDateField", null);
  }

  public void setMessageType(String value)
  {
    setAttributeValue(MESSAGE_TYPE_ATTR, value);
  }

  public void setMessage(String value)
  {
    setAttributeValue(MESSAGE_ATTR, value);
  }

  public void setAnchor(String value)
  {
    setAttributeValue(ANCHOR_ATTR, value);
  }

  public void setName(String value)
  {
    setAttributeValue(NAME_ATTR, value);
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }

  public void setOnSubmitValidater(Object value)
  {
    setAttributeValue(ON_SUBMIT_VALIDATER_ATTR, value);
  }

  public void setTip(String value)
  {
    setAttributeValue(TIP_ATTR, value);
  }
}
