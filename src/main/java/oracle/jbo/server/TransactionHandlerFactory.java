package oracle.jbo.server;

/**
 * Creates the transaction handlers of a session: a local one, or one that takes part in a JTA
 * transaction when the connection's data source is JTA based.
 */
public interface TransactionHandlerFactory
{
  public TransactionHandler createTransactionHandler();

  /**
   * Used instead of createTransactionHandler when the connection's data source is JTA based.
   */
  public JTATransactionHandler createJTATransactionHandler();
}
