// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The ColorFieldBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.color;

import oracle.cabo.ui.beans.BaseWebBean;

public class ColorFieldBean extends BaseWebBean
{
  public ColorFieldBean()
  {
    super(MARLIN_NAMESPACE, "colorField", null);
  }

  public ColorFieldBean(String name)
  {
    this();
    setAttributeValue(NAME_ATTR, name);
  }

  public void setName(String value)
  {
    setAttributeValue(NAME_ATTR, value);
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }

  public void setColor(Object value)
  {
    setAttributeValue(COLOR_ATTR, value);
  }
}
