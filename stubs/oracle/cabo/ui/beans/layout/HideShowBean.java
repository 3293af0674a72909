// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The HideShowBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.BaseWebBean;

public class HideShowBean extends BaseWebBean
{
  public HideShowBean()
  {
    super(MARLIN_NAMESPACE, "hideShow", null);
  }

  public void setDisclosed(boolean value)
  {
    setAttributeValue(DISCLOSED_ATTR, Boolean.valueOf(value));
  }

  public void setDisclosedText(String value)
  {
    setAttributeValue(DISCLOSED_TEXT_ATTR, value);
  }

  public void setUndisclosedText(String value)
  {
    setAttributeValue(UNDISCLOSED_TEXT_ATTR, value);
  }
}
