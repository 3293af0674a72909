// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The NavigationBarBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.BaseWebBean;

public class NavigationBarBean extends BaseWebBean
{
  public NavigationBarBean()
  {
    super(MARLIN_NAMESPACE, "navigationBar", null);
  }

  public void setName(String value)
  {
    setAttributeValue(NAME_ATTR, value);
  }

  public void setFormSubmitted(boolean value)
  {
    setAttributeValue(FORM_SUBMITTED_ATTR, Boolean.valueOf(value));
  }

  public void setMaxValue(int value)
  {
    setAttributeValue(MAX_VALUE_ATTR, Integer.valueOf(value));
  }

  public void setMinValue(int value)
  {
    setAttributeValue(MIN_VALUE_ATTR, Integer.valueOf(value));
  }

  public void setValue(int value)
  {
    setAttributeValue(VALUE_ATTR, Integer.valueOf(value));
  }

  public void setBlockSize(int value)
  {
    setAttributeValue(BLOCK_SIZE_ATTR, Integer.valueOf(value));
  }
}
