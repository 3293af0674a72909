// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The SeparatorBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.BaseWebBean;

public class SeparatorBean extends BaseWebBean
{
  public SeparatorBean()
  {
    super(MARLIN_NAMESPACE, "separator", null);
  }

  private static final SeparatorBean _INSTANCE = new SeparatorBean();

  public static SeparatorBean sharedInstance()
  {
    return _INSTANCE;
  }
}
