package oracle.dss.thin.beans.queryBuilder;

import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.wizard.BaseWizardPage;

/**
 * The base of the query builder's pages: keeps the QueryCustomizerContext that the builder sets
 * on each page, and gives the pages one hook for their base and checkpoint states.
 */
public abstract class BaseQueryPage extends BaseWizardPage implements QueryPage
{
  protected QueryCustomizerContext m_queryCustomizerContext;

  public void setQueryCustomizerContext(QueryCustomizerContext qcc)
  {
    m_queryCustomizerContext = qcc;
  }

  public QueryCustomizerContext getQueryCustomizerContext()
  {
    return m_queryCustomizerContext;
  }

  /**
   * The same as getQueryCustomizerContext.
   */
  public QueryCustomizerContext getQCC()
  {
    return m_queryCustomizerContext;
  }

  /**
   * Releases what the page holds; the QueryBuilder calls it on each of its pages. The context
   * belongs to the builder, so the base has nothing of its own to release.
   */
  public void cleanup()
  {
  }

  public void establishBaseState() throws ThinException
  {
    // The wizard's own base state is recorded first, then the page's.
    super.establishBaseState();
    // Subclasses override _establishBaseState to record their fields; false marks the base state.
    _establishBaseState(false);
  }

  public void establishCheckpointState() throws ThinException
  {
    super.establishCheckpointState();
    // true marks the page's state as the checkpoint.
    _establishBaseState(true);
  }

  /**
   * Records the page's own state as the checkpoint (true) or the base state (false).
   */
  protected void _establishBaseState(boolean isCheckpoint) throws ThinException
  {
  }
}
