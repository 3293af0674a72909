package oracle.olapi.transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.express.olapi.data.full.DefinitionManager;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.session.UserSession;

/**
 * A transaction of a session. It is active until it commits or rolls back; a child keeps its
 * parent from committing while it is active. An incremental transaction is the one in which a
 * data provider makes its Sources; it commits into its parent.
 */
public class BaseTransaction implements Transaction
{
  /**
   * PREPARED still counts as active.
   */
  static final int ACTIVE = 0;
  static final int PREPARED = 1;
  static final int COMMITTED = 2;
  static final int ROLLED_BACK = 3;

  private final BaseTransactionProvider m_Provider;
  private final UserSession m_UserSession;
  private final BaseTransaction m_Parent;
  private final boolean m_Incremental;
  private final List<BaseTransaction> m_Children = new ArrayList<BaseTransaction>();
  private final Map<DataProvider, DefinitionManager> m_DefinitionManagers =
    new HashMap<DataProvider, DefinitionManager>();
  private int m_Status = ACTIVE;

  BaseTransaction(BaseTransactionProvider provider, UserSession session, BaseTransaction parent,
                  boolean incremental)
  {
    m_Provider = provider;
    m_UserSession = session;
    m_Parent = parent;
    m_Incremental = incremental;
    // A child is listed with its parent from construction, so the parent's commit check and
    // rollback both reach it.
    if (null != parent)
      parent.m_Children.add(this);
  }

  public UserSession getUserSession()
  {
    return m_UserSession;
  }

  public Transaction getParentTransaction()
  {
    return m_Parent;
  }

  /** How deep the transaction is nested: 0 for a root transaction, 1 for its child and so on. */
  public int getContextNumber()
  {
    return null == m_Parent ? 0 : m_Parent.getContextNumber() + 1;
  }

  public boolean isIncremental()
  {
    return m_Incremental;
  }

  public int getStatus()
  {
    return m_Status;
  }

  public boolean isActive()
  {
    return ACTIVE == m_Status || PREPARED == m_Status;
  }

  /** True when the transaction ended by committing into its parent. */
  public boolean isCommitted()
  {
    return COMMITTED == m_Status;
  }

  /** True when this transaction is the given one or one of its descendants. */
  public boolean isWithin(BaseTransaction ancestor)
  {
    for (BaseTransaction t = this; null != t; t = t.m_Parent)
      if (t == ancestor)
        return true;
    return false;
  }

  /** The definition manager of the data provider in this transaction, made on first use. */
  public synchronized DefinitionManager findOrCreateDefinitionManager(DataProvider dataProvider)
  {
    checkActive();
    DefinitionManager dm = m_DefinitionManagers.get(dataProvider);
    if (null == dm)
    {
      dm = new DefinitionManager(this, dataProvider);
      m_DefinitionManagers.put(dataProvider, dm);
    }
    return dm;
  }

  private void checkActive()
  {
    if (!isActive())
      throw new TransactionalObjectInvalidException();
  }

  private void checkNoActiveChildren()
  {
    for (BaseTransaction child : m_Children)
      if (child.isActive())
        throw new ActiveSubtransactionsException();
  }

  /**
   * A child that committed into its parent goes on when it is made current again: the query code
   * keeps its subtransaction and commits it after each change.
   */
  void reopen()
  {
    // Only a committed transaction is reopened. A rolled-back one stays ended.
    if (COMMITTED == m_Status)
      m_Status = ACTIVE;
  }

  public void prepare() throws NotCommittableException
  {
    // Preparing twice has no further effect. Since commit calls prepare, a prepared transaction
    // can still commit.
    if (PREPARED == m_Status)
      return;
    checkActive();
    checkNoActiveChildren();
    m_Status = PREPARED;
  }

  public void commit() throws NotCommittableException
  {
    prepare();
    // The metadata of a root transaction goes to the server of its session.
    if (null == m_Parent && null != m_Provider.getDataProvider())
    {
      try
      {
        m_Provider.getDataProvider().commitMetadata(m_UserSession);
      }
      finally
      {
        // The root is returned to ACTIVE even if commitMetadata throws, so it remains usable after
        // a failed commit.
        m_Status = ACTIVE;
      }
    }
    // A root transaction stays open for the next work of its session.
    m_Status = (null == m_Parent) ? ACTIVE : COMMITTED;
    m_Provider.transactionEnded(this);
  }

  public void rollback()
  {
    checkActive();
    // Active children are rolled back first, depth-first.
    for (BaseTransaction child : m_Children)
      if (child.isActive())
        child.rollback();
    m_Status = (null == m_Parent) ? ACTIVE : ROLLED_BACK;
    // Definition managers are dropped, so the next call to findOrCreateDefinitionManager makes
    // fresh ones. Commit keeps them.
    m_DefinitionManagers.clear();
    if (null == m_Parent && null != m_Provider.getDataProvider())
      m_Provider.getDataProvider().rollbackMetadata();
    m_Provider.transactionEnded(this);
  }
}
