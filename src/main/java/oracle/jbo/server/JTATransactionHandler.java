package oracle.jbo.server;

/**
 * A transaction handler that takes part in a JTA transaction: it registers the transaction for
 * the global transaction's completion callbacks.
 */
public interface JTATransactionHandler extends TransactionHandler
{
  /**
   * Registers dbTrans for the completion callbacks of the current global transaction.
   */
  public void registerSynchronization(DBTransaction dbTrans);
}
