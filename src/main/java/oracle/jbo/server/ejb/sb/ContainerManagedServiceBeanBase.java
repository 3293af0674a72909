package oracle.jbo.server.ejb.sb;

import oracle.jbo.JboException;
import oracle.jbo.server.JTATransactionHandler;
import oracle.jbo.server.TransactionHandler;
import oracle.jbo.server.TransactionHandlerFactory;
import oracle.jbo.server.ejb.ContainerManagedTxnHandlerImpl;

/**
   CMT Bean base class <br>

   Base class for service beans running in Container Managed Transactions.
   
 */
public class ContainerManagedServiceBeanBase extends ServiceBean
{
  /**
   * This handler is created by the factory returned from createTransactionHandlerFactory.
   */
  protected transient ContainerManagedTxnHandlerImpl mHandler = null;
  

  /**
  Lets the transaction handler do its work before the transaction
  completes.
 */
  protected void postChanges() throws JboException
  {
    // mHandler stays null until the factory creates a handler, so posting before that is skipped
    // without error.
    if(mHandler != null)
      mHandler.beforeCompletion();
  }

  /**
   * Creates the appropriate ContainerManagedTxnHandlerImpl
   */
  protected TransactionHandlerFactory createTransactionHandlerFactory()
  {
    return new TransactionHandlerFactory()
    {
      public TransactionHandler createTransactionHandler()
      {
        // Each call replaces mHandler. Only the most recently created handler receives the
        // synchronization callbacks.
        mHandler = new ContainerManagedTxnHandlerImpl();
        return mHandler;
      }
      
      public JTATransactionHandler createJTATransactionHandler()
      {
        mHandler = new ContainerManagedTxnHandlerImpl();
        return mHandler;
      }
    };
  }
  
}
