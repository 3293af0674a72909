package oracle.dss.thin.beans;

/**
 * Support for partial page rendering (PPR)
 * There is one page level and one local setting.
 */
public interface PartialPageSupport
{

  /**
   * Set the ids of the partial targets.
   */
  public void setPartialTargets(String[] partialTargets);

  /**
   * Ids of the partial targets, as set through setPartialTargets.
   */
  public String[] getPartialTargets();

  /**
   * Turns PPR on and off locally. The semantics of PPR enabled locally
   * is that this node and its children are set up to respond
   * to the partial page render request if PPR is enabled.
   */
  public void setPartialRenderEnabled(boolean pprEnabled);

  /**
   * The local setting only has effect when PPR is also enabled at page level.
   */
  public boolean isPartialRenderEnabled();
}
