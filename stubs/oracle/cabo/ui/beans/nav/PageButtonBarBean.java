// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The PageButtonBarBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.BaseWebBean;

public class PageButtonBarBean extends BaseWebBean
{
  public PageButtonBarBean()
  {
    super(MARLIN_NAMESPACE, "pageButtonBar", null);
  }
}
