// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The OptionBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.DataBoundValue;

public class OptionBean extends BaseWebBean
{
  public OptionBean()
  {
    super(MARLIN_NAMESPACE, "option", null);
  }

  public OptionBean(String text, String value)
  {
    this();
    setAttributeValue(TEXT_ATTR, text);
    setAttributeValue(VALUE_ATTR, value);
  }

  public OptionBean(String text, String value, boolean selected)
  {
    this();
    setAttributeValue(TEXT_ATTR, text);
    setAttributeValue(VALUE_ATTR, value);
    setAttributeValue(SELECTED_ATTR, Boolean.valueOf(selected));
  }

  public void setSelected(boolean value)
  {
    setAttributeValue(SELECTED_ATTR, Boolean.valueOf(value));
  }

  public boolean isSelected()
  {
    return resolveBoolean(getAttributeValue(SELECTED_ATTR), false);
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

  public void setTextBinding(String key)
  {
    setAttributeValue(TEXT_ATTR, new DataBoundValue(key));
  }

  public void setValue(String value)
  {
    setAttributeValue(VALUE_ATTR, value);
  }

  public String getValue()
  {
    Object value = getAttributeValue(VALUE_ATTR);
    return (value == null) ? null : value.toString();
  }

  public void setValueBinding(String key)
  {
    setAttributeValue(VALUE_ATTR, new DataBoundValue(key));
  }
}
