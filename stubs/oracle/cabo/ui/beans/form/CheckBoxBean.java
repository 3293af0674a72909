// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The CheckBoxBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

public class CheckBoxBean extends FormElementBean
{
  public CheckBoxBean()
  {
    super(MARLIN_NAMESPACE, "checkBox", null);
  }

  public CheckBoxBean(String name, String text, boolean checked)
  {
    this();
    setAttributeValue(NAME_ATTR, name);
    setAttributeValue(TEXT_ATTR, text);
    setAttributeValue(CHECKED_ATTR, Boolean.valueOf(checked));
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

  public void setChecked(boolean value)
  {
    setAttributeValue(CHECKED_ATTR, Boolean.valueOf(value));
  }

  public boolean isChecked()
  {
    return resolveBoolean(getAttributeValue(CHECKED_ATTR), false);
  }

  public void setCheckedBinding(String key)
  {
    setAttributeValue(CHECKED_ATTR, new DataBoundValue(key));
  }

  public void setCheckedBinding(BoundValue key)
  {
    setAttributeValue(CHECKED_ATTR, key);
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

  public void setOnClick(String value)
  {
    setAttributeValue(ON_CLICK_ATTR, value);
  }
}
