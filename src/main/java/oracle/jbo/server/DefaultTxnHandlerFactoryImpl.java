package oracle.jbo.server;

import oracle.jbo.server.ejb.ContainerManagedTxnHandlerImpl;

/**
 * The transaction handler factory of a session that nothing else sets: local transactions commit
 * and roll back on the connection, and JTA transactions are left to the container.
 */
public class DefaultTxnHandlerFactoryImpl implements TransactionHandlerFactory
{
  public TransactionHandler createTransactionHandler()
  {
    // Each call gives a new handler; none is shared.
    return new DefaultTxnHandlerImpl();
  }

  public JTATransactionHandler createJTATransactionHandler()
  {
    // JTA transactions get a container-managed handler.
    return new ContainerManagedTxnHandlerImpl();
  }
}
