// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The StyleSheetBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans;


public class StyleSheetBean extends BaseWebBean
{
  public StyleSheetBean()
  {
    super(MARLIN_NAMESPACE, "styleSheet", null);
  }

  private static final StyleSheetBean _INSTANCE = new StyleSheetBean();

  public static StyleSheetBean sharedInstance()
  {
    return _INSTANCE;
  }
}
