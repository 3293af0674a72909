// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The FormElementBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.DataBoundValue;

public class FormElementBean extends BaseWebBean
{
  public FormElementBean()
  {
    super(MARLIN_NAMESPACE, "formElement", null);
  }

  protected FormElementBean(String namespaceURI, String localName, String id)
  {
    super(namespaceURI, localName, id);
  }

  public void setName(String value)
  {
    setAttributeValue(NAME_ATTR, value);
  }

  public String getName()
  {
    Object value = getAttributeValue(NAME_ATTR);
    return (value == null) ? null : value.toString();
  }

  public void setNameBinding(String key)
  {
    setAttributeValue(NAME_ATTR, new DataBoundValue(key));
  }

  public void setNameBinding(AttributeKey key)
  {
    setAttributeValue(NAME_ATTR, new DataBoundValue(key.getAttributeName()));
  }

  public void setDisabled(boolean value)
  {
    setAttributeValue(DISABLED_ATTR, Boolean.valueOf(value));
  }

  public boolean isDisabled()
  {
    return resolveBoolean(getAttributeValue(DISABLED_ATTR), false);
  }

  public void setOnChange(String value)
  {
    setAttributeValue(ON_CHANGE_ATTR, value);
  }

  public String getOnChange()
  {
    Object value = getAttributeValue(ON_CHANGE_ATTR);
    return (value == null) ? null : value.toString();
  }

  public void setOnFocus(String value)
  {
    setAttributeValue(ON_FOCUS_ATTR, value);
  }

  public void setRequired(String value)
  {
    setAttributeValue(REQUIRED_ATTR, value);
  }
}
