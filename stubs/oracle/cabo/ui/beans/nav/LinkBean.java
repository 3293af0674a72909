// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The LinkBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.DataBoundValue;

public class LinkBean extends BaseWebBean
{
  public LinkBean()
  {
    super(MARLIN_NAMESPACE, "link", null);
  }

  public LinkBean(String text, String destination)
  {
    this();
    setAttributeValue(TEXT_ATTR, text);
    setAttributeValue(DESTINATION_ATTR, destination);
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

  public void setDestination(String value)
  {
    setAttributeValue(DESTINATION_ATTR, value);
  }
}
