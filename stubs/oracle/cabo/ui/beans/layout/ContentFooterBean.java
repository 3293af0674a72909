// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The ContentFooterBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.BaseWebBean;

public class ContentFooterBean extends BaseWebBean
{
  public ContentFooterBean()
  {
    super(MARLIN_NAMESPACE, "contentFooter", null);
  }
}
