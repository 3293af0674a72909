package oracle.dss.graph.pfj;

/* ToolTip CallBack Interface class                     
 * Provide our application developers with a specific method to call during
 * run time in order to set THEIR own tooltip text (in certain circumstances)
 */
public interface ToolTipCallBack
{
  
  /**
   * Returns custom tooltip text for the given mouse state and truncation flag.
   */
  public abstract String getDynamicToolTip(TDGMouseState ms, boolean tipTruncated);

}
