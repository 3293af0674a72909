// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The ButtonBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.BaseWebBean;

public class ButtonBean extends BaseWebBean
{
  public ButtonBean()
  {
    super(MARLIN_NAMESPACE, "button", null);
  }

  public ButtonBean(String text)
  {
    this();
    setAttributeValue(TEXT_ATTR, text);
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

  public void setDisabled(boolean value)
  {
    setAttributeValue(DISABLED_ATTR, Boolean.valueOf(value));
  }

  public void setDestination(String value)
  {
    setAttributeValue(DESTINATION_ATTR, value);
  }
}
