package oracle.jbo.server;

/**
 * Keeps the objects whose changes are posted when the transaction commits.
 */
public interface TransactionManager
{
  /**
   * Adds the listener without checking whether it is already there.
   */
  public void addTransactionPostListenerNoCheck(TransactionPostListener listener);

  /**
   * The transaction no longer keeps the listener, so later posts do not call it.
   */
  public void removeTransactionPostListener(TransactionPostListener listener);
}
