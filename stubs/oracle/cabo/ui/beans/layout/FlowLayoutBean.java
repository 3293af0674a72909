// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The FlowLayoutBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.BaseWebBean;

public class FlowLayoutBean extends BaseWebBean
{
  public FlowLayoutBean()
  {
    super(MARLIN_NAMESPACE, "flowLayout", null);
  }
}
