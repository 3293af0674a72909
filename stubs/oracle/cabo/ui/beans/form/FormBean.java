// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The FormBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.beans.BaseWebBean;

public class FormBean extends BaseWebBean
{
  public FormBean()
  {
    super(MARLIN_NAMESPACE, "form", null);
  }

  public FormBean(String name, String destination)
  {
    this();
    setAttributeValue(NAME_ATTR, name);
    setAttributeValue(DESTINATION_ATTR, destination);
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

  public void setDestination(String value)
  {
    setAttributeValue(DESTINATION_ATTR, value);
  }

  public void setMethod(String value)
  {
    setAttributeValue(METHOD_ATTR, value);
  }
}
