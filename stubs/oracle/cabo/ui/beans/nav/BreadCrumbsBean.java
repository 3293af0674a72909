// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The BreadCrumbsBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.BaseWebBean;

public class BreadCrumbsBean extends BaseWebBean
{
  public BreadCrumbsBean()
  {
    super(MARLIN_NAMESPACE, "breadCrumbs", null);
  }

  public void addLink(LinkBean link)
  {
    addIndexedChild(link);
  }

  public LinkBean getLink(int index)
  {
    return (LinkBean) getIndexedChild(index);
  }
}
