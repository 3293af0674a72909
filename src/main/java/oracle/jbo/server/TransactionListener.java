package oracle.jbo.server;

import java.util.EventListener;

/**
 * Told before and after its transaction commits or rolls back. A transient listener is dropped
 * from the transaction once the commit or rollback is done.
 */
public interface TransactionListener extends EventListener
{
  public void beforeCommit(TransactionEvent e);

  public void afterCommit(TransactionEvent e);

  public void beforeRollback(TransactionEvent e);

  public void afterRollback(TransactionEvent e);

  public void afterRemove(TransactionEvent e);

  /**
   * When true, the transaction drops this listener once its commit or rollback is done.
   */
  public boolean isTransientTransactionListener();
}
