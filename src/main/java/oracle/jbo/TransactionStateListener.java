package oracle.jbo;

import java.util.EventListener;

/**
 * Told when a transaction commits or rolls back.
 */
public interface TransactionStateListener extends EventListener
{
  public void doneCommit(TransactionStateEvent event);

  public void doneRollback(TransactionStateEvent event);
}
