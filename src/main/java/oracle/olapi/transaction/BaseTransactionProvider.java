package oracle.olapi.transaction;

import oracle.olapi.data.source.DataProvider;
import oracle.olapi.session.UserSession;

/**
 * The transaction provider of a data provider. Each session has a root transaction; the current
 * transaction is the one in which work is done, the root of the default session unless another
 * was set. Sources are made in an incremental child of the current transaction, which is kept
 * until it ends.
 */
public class BaseTransactionProvider implements TransactionProvider
{
  private DataProvider m_DataProvider;
  private final boolean m_UseIncrementalTransactions;
  private BaseTransaction m_CurrentTransaction = null;
  private BaseTransaction m_IncrementalTransaction = null;

  public BaseTransactionProvider(DataProvider dataProvider, boolean useIncrementalTransactions)
  {
    m_DataProvider = dataProvider;
    m_UseIncrementalTransactions = useIncrementalTransactions;
  }

  /** Binds the provider to the data provider that uses it. */
  public void initialize(DataProvider dataProvider)
  {
    // This replaces the data provider given at construction.
    m_DataProvider = dataProvider;
  }

  public DataProvider getDataProvider()
  {
    return m_DataProvider;
  }

  /** Makes the root transaction of a new session; it becomes current if none is. */
  public synchronized BaseTransaction createRootTransaction(UserSession session)
  {
    BaseTransaction root = new BaseTransaction(this, session, null, false);
    session.setRootTransaction(root);
    // Only the first root made becomes current. Roots of later sessions do not.
    if (null == m_CurrentTransaction)
      m_CurrentTransaction = root;
    return root;
  }

  /** The current transaction, or null when no session has been made. */
  public synchronized BaseTransaction getCurrentSystemTransaction()
  {
    // When nothing is set as current, the root of the default session is taken lazily.
    if (null == m_CurrentTransaction && null != m_DataProvider
        && null != m_DataProvider.getDefaultUserSession())
      m_CurrentTransaction = m_DataProvider.getDefaultUserSession().getRootTransaction();
    return m_CurrentTransaction;
  }

  /**
   * The transaction of the user's work: the current one. With mustExist, the lack of one is an
   * error.
   */
  public BaseTransaction getUserTransaction(boolean mustExist)
  {
    BaseTransaction tx = getCurrentSystemTransaction();
    if (null == tx && mustExist)
      throw new TransactionalObjectInvalidException();
    return tx;
  }

  /** The transaction in which Sources are made: an incremental child of the current one. */
  public synchronized BaseTransaction getIncrementalTransaction()
  {
    BaseTransaction current = getUserTransaction(true);
    // Without incremental transactions, Sources are made directly in the current transaction.
    if (!m_UseIncrementalTransactions)
      return current;
    // A new incremental child is made when there is none, when the old one has ended, or when the
    // current transaction has changed. The old one is not ended here.
    if (null == m_IncrementalTransaction || !m_IncrementalTransaction.isActive()
        || m_IncrementalTransaction.getParentTransaction() != current)
      m_IncrementalTransaction = new BaseTransaction(this, current.getUserSession(), current, true);
    return m_IncrementalTransaction;
  }

  public Transaction getCurrentTransaction()
  {
    return getCurrentSystemTransaction();
  }

  public synchronized void setCurrentTransaction(Transaction transaction)
  {
    // The transaction must be a BaseTransaction. With null, the next lookup falls back to the
    // default session's root.
    m_CurrentTransaction = (BaseTransaction)transaction;
    if (null != transaction)
      m_CurrentTransaction.reopen();
  }

  public synchronized Transaction createTransaction()
  {
    BaseTransaction current = getUserTransaction(true);
    // Pending Sources are committed into the current transaction first, so the new child starts
    // after them.
    commitIncremental();
    // The new child is not made current; beginSubtransaction does that.
    return new BaseTransaction(this, current.getUserSession(), current, false);
  }

  public synchronized Transaction beginSubtransaction()
  {
    Transaction child = createTransaction();
    setCurrentTransaction(child);
    return child;
  }

  private void commitIncremental()
  {
    if (null != m_IncrementalTransaction && m_IncrementalTransaction.isActive())
      m_IncrementalTransaction.commit();
    m_IncrementalTransaction = null;
  }

  public synchronized void prepareCurrentTransaction() throws NotCommittableException
  {
    // The incremental child must end first, or the current transaction's check for active children
    // throws ActiveSubtransactionsException.
    commitIncremental();
    getUserTransaction(true).prepare();
  }

  public synchronized void commitCurrentTransaction() throws NotCommittableException
  {
    commitIncremental();
    getUserTransaction(true).commit();
  }

  public synchronized void rollbackCurrentTransaction()
  {
    // The incremental transaction is rolled back and dropped even when it is not a child of the
    // current one.
    if (null != m_IncrementalTransaction && m_IncrementalTransaction.isActive())
      m_IncrementalTransaction.rollback();
    m_IncrementalTransaction = null;
    getUserTransaction(true).rollback();
  }

  /** Called when a transaction ends: a child that was current hands that role to its parent. */
  synchronized void transactionEnded(BaseTransaction transaction)
  {
    // A root stays current after it ends because it remains active.
    if (transaction == m_CurrentTransaction && null != transaction.getParentTransaction())
      m_CurrentTransaction = (BaseTransaction)transaction.getParentTransaction();
    // Clearing this makes the next getIncrementalTransaction build a new child.
    if (transaction == m_IncrementalTransaction)
      m_IncrementalTransaction = null;
  }
}
