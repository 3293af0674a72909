// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The TextInputBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.data.BoundValue;

public class TextInputBean extends FormElementBean
{
  public TextInputBean()
  {
    super(MARLIN_NAMESPACE, "textInput", null);
  }

  public TextInputBean(String name)
  {
    this();
    setAttributeValue(NAME_ATTR, name);
  }

  public TextInputBean(String name, String text)
  {
    this();
    setAttributeValue(NAME_ATTR, name);
    setAttributeValue(TEXT_ATTR, text);
  }

  public TextInputBean(String name, String text, int columns, int rows)
  {
    this();
    setAttributeValue(NAME_ATTR, name);
    setAttributeValue(TEXT_ATTR, text);
    setAttributeValue(COLUMNS_ATTR, Integer.valueOf(columns));
    setAttributeValue(ROWS_ATTR, Integer.valueOf(rows));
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

  public void setTextBinding(BoundValue key)
  {
    setAttributeValue(TEXT_ATTR, key);
  }

  public void setColumns(int value)
  {
    setAttributeValue(COLUMNS_ATTR, Integer.valueOf(value));
  }

  public void setMaximumLength(int value)
  {
    setAttributeValue(MAXIMUM_LENGTH_ATTR, Integer.valueOf(value));
  }

  public void setOnBlurValidater(Object value)
  {
    setAttributeValue(ON_BLUR_VALIDATER_ATTR, value);
  }
}
