/*
 * Wraps an optional ExplorerDetail. Its active child dialog is that detail, and every
 * state-string, base-state and checkpoint call in this class is forwarded to the detail when one
 * is set, otherwise falling back to the superclass. If the detail is set between an establish call
 * and a later get or set, the two calls reach different objects.
 */
package oracle.dss.thin.beans.persistence;

import oracle.dss.thin.beans.BasePageThinBeanUI;
import oracle.dss.thin.beans.PageThinBeanUI;
import oracle.dss.thin.beans.ThinException;

/**
 * Forwards state handling to the ExplorerDetail dialog, when one is set.
 */
public class PsuedoExplorerDialog extends BasePageThinBeanUI
{
  /**
   * Stays null until setExplorerDetail runs; while it is null, getActiveChildDialog returns null
   * and the state methods use the superclass.
   */
  ExplorerDetail m_explorerDetail;

  public PsuedoExplorerDialog(){}

  public PageThinBeanUI getActiveChildDialog()
  {
    return m_explorerDetail;
  }

  /**
   * Sets the ExplorerDetail dialog.
   * @param explorerDetail The ExplorerDetail dialog.
   */
  public void setExplorerDetail(ExplorerDetail explorerDetail)
  {
    m_explorerDetail = explorerDetail;
  }

  /**
   * Gets the ExplorerDetail dialog.
   * @return The ExplorerDetail dialog.
   */
  public ExplorerDetail getExplorerDetail()
  {
    return m_explorerDetail;
  }

  public String getCheckpointStateString() throws ThinException
  {
    // The field is checked on each call, so replacing or clearing the detail redirects all later
    // calls at once.
    if (m_explorerDetail != null)
      return m_explorerDetail.getCheckpointStateString();

    return super.getCheckpointStateString();
  }

  public void setCheckpointStateString(String stateString) throws ThinException
  {
    if (m_explorerDetail != null)
      m_explorerDetail.setCheckpointStateString(stateString);
    else
      super.setCheckpointStateString(stateString);
  }

  public void establishCheckpointState() throws ThinException
  {
    if (m_explorerDetail != null)
      m_explorerDetail.establishCheckpointState();
    else
      super.establishCheckpointState();
  }

  public String getStateString() throws ThinException
  {
    if (m_explorerDetail != null)
      return m_explorerDetail.getStateString();

    return super.getStateString();
  }

  public void setStateString(String stateString) throws ThinException
  {
    if (m_explorerDetail != null)
      m_explorerDetail.setStateString(stateString);
    else
      super.setStateString(stateString);
  }

  public void establishBaseState() throws ThinException
  {
    if (m_explorerDetail != null)
      m_explorerDetail.establishBaseState();
    else
      super.establishBaseState();
  }
}
