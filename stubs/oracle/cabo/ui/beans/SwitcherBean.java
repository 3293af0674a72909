// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The SwitcherBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;

public class SwitcherBean extends BaseWebBean
{
  public SwitcherBean()
  {
    super(MARLIN_NAMESPACE, "switcher", null);
  }

  public void setChildNameBinding(BoundValue key)
  {
    setAttributeValue(CHILD_NAME_ATTR, key);
  }

  public void setDefault(UINode child)
  {
    setNamedChild("default", child);
  }
}
