// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The RadioButtonBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.form;


public class RadioButtonBean extends FormElementBean
{
  public RadioButtonBean()
  {
    super(MARLIN_NAMESPACE, "radioButton", null);
  }

  public RadioButtonBean(String name, String text)
  {
    this();
    setAttributeValue(NAME_ATTR, name);
    setAttributeValue(TEXT_ATTR, text);
  }

  public RadioButtonBean(String name, String text, boolean selected)
  {
    this();
    setAttributeValue(NAME_ATTR, name);
    setAttributeValue(TEXT_ATTR, text);
    setAttributeValue(SELECTED_ATTR, Boolean.valueOf(selected));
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

  public void setSelected(boolean value)
  {
    setAttributeValue(SELECTED_ATTR, Boolean.valueOf(value));
  }

  public boolean isSelected()
  {
    return resolveBoolean(getAttributeValue(SELECTED_ATTR), false);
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
}
