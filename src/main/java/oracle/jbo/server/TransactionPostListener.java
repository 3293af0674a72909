package oracle.jbo.server;

import java.util.EventListener;

/**
 * Told when its transaction posts its changes to the database. The transaction keeps each
 * listener under a handle, and drops a transient listener once it has posted.
 */
public interface TransactionPostListener extends EventListener
{
  public void postChanges(TransactionEvent e);

  public void setPostedToDB(boolean posted);

  public int getTransPostHandle();

  /**
   * The transaction sets the handle it keeps this listener under; getTransPostHandle must return
   * that same value.
   */
  public void setTransPostHandle(int handle);

  public boolean isTransientTransactionPostListener();
}
