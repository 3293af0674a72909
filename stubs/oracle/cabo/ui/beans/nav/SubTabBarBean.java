// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The SubTabBarBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.BaseWebBean;

public class SubTabBarBean extends BaseWebBean
{
  public SubTabBarBean()
  {
    super(MARLIN_NAMESPACE, "subTabBar", null);
  }

  public void setSelectedIndex(int value)
  {
    setAttributeValue(SELECTED_INDEX_ATTR, Integer.valueOf(value));
  }
}
