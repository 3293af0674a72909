// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The StackLayoutBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;

public class StackLayoutBean extends BaseWebBean
{
  public StackLayoutBean()
  {
    super(MARLIN_NAMESPACE, "stackLayout", null);
  }

  public void setSeparator(UINode child)
  {
    setNamedChild("separator", child);
  }
}
