package oracle.olapi.transaction;

/**
 * Keeps the current transaction of a data provider and creates child transactions of it.
 */
public interface TransactionProvider
{
  /**
   * The transaction that the commit, rollback and subtransaction calls of this provider act on.
   */
  Transaction getCurrentTransaction();

  /**
   * Replaces the transaction that the current-transaction calls act on.
   */
  void setCurrentTransaction(Transaction transaction);

  /** Creates a child of the current transaction; it does not become current. */
  Transaction createTransaction();

  /** Creates a child of the current transaction and makes it current. */
  Transaction beginSubtransaction();

  /**
   * Prepares the current transaction, which is then checked and takes no more changes.
   */
  void prepareCurrentTransaction() throws NotCommittableException;

  /** Commits the current transaction; its parent becomes current. */
  void commitCurrentTransaction() throws NotCommittableException;

  /** Rolls back the current transaction; its parent becomes current. */
  void rollbackCurrentTransaction();
  /** Makes a new root transaction for the session, its root transaction from then on. */
  Transaction createRootTransaction(oracle.olapi.session.UserSession session);
}
