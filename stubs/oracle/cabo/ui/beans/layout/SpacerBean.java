// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The SpacerBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.BaseWebBean;

public class SpacerBean extends BaseWebBean
{
  public SpacerBean()
  {
    super(MARLIN_NAMESPACE, "spacer", null);
  }

  public SpacerBean(int width, int height)
  {
    this();
    setAttributeValue(WIDTH_ATTR, Integer.valueOf(width));
    setAttributeValue(HEIGHT_ATTR, Integer.valueOf(height));
  }

  public void setWidth(int value)
  {
    setAttributeValue(WIDTH_ATTR, Integer.valueOf(value));
  }

  public void setWidth(String value)
  {
    setAttributeValue(WIDTH_ATTR, value);
  }

  public void setHeight(int value)
  {
    setAttributeValue(HEIGHT_ATTR, Integer.valueOf(value));
  }

  public void setHeight(String value)
  {
    setAttributeValue(HEIGHT_ATTR, value);
  }
}
