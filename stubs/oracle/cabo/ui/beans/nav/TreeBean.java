// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The TreeBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.DataSet;

public class TreeBean extends BaseWebBean
{
  public TreeBean()
  {
    super(MARLIN_NAMESPACE, "tree", null);
  }

  public void setNodes(DataSet value)
  {
    setAttributeValue(NODES_ATTR, value);
  }
}
