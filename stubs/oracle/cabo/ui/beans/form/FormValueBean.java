// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The FormValueBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.data.BoundValue;

public class FormValueBean extends FormElementBean
{
  public FormValueBean()
  {
    super(MARLIN_NAMESPACE, "formValue", null);
  }

  public FormValueBean(String name)
  {
    this();
    setAttributeValue(NAME_ATTR, name);
  }

  public FormValueBean(String name, String value)
  {
    this();
    setAttributeValue(NAME_ATTR, name);
    setAttributeValue(VALUE_ATTR, value);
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

  public void setValueBinding(BoundValue key)
  {
    setAttributeValue(VALUE_ATTR, key);
  }
}
