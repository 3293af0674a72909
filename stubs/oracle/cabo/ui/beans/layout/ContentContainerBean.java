// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The ContentContainerBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.BaseWebBean;

public class ContentContainerBean extends BaseWebBean
{
  public ContentContainerBean()
  {
    super(MARLIN_NAMESPACE, "contentContainer", null);
  }

  public void setWidth(String value)
  {
    setAttributeValue(WIDTH_ATTR, value);
  }

  public void setBackground(String value)
  {
    setAttributeValue(BACKGROUND_ATTR, value);
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }
}
