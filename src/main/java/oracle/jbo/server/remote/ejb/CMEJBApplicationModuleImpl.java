/*
 * Container-managed form of the application-module session bean: it receives the container's
 * SessionSynchronization callbacks and forwards each one to the handler in mCurrHandler. The inner
 * factory, which createTxnHandlerFactory returns, stores every handler it creates in mCurrHandler,
 * so callbacks that arrive before any handler exists do nothing.
 */
package oracle.jbo.server.remote.ejb;

import javax.ejb.EJBException;
import javax.ejb.SessionSynchronization;

import oracle.jbo.JboException;
import oracle.jbo.server.JTATransactionHandler;
import oracle.jbo.server.TransactionHandler;
import oracle.jbo.server.TransactionHandlerFactory;
import oracle.jbo.server.ejb.ContainerManagedTxnHandlerImpl;

public class CMEJBApplicationModuleImpl extends EJBApplicationModuleImpl
  implements SessionSynchronization
{
  public CMEJBApplicationModuleImpl() {}

  public void afterBegin() throws EJBException
  {
    if (mCurrHandler != null)
    {
      mCurrHandler.afterBegin();
    }
  }

  public void beforeCompletion() throws EJBException
  {
    try
    {
      if (mCurrHandler != null)
      {
        mCurrHandler.beforeCompletion();
      }
    }
    catch (JboException e)
    {
      // A JboException from beforeCompletion is not rethrown; marking the session context
      // rollback-only makes the container roll the transaction back instead.
      getSessionContext().setRollbackOnly();
    }
  }

  public void afterCompletion(boolean committed) throws EJBException
  {
    if (mCurrHandler != null)
    {
      mCurrHandler.afterCompletion(committed);
    }
  }

  public TransactionHandlerFactory createTxnHandlerFactory()
  {
    return mTxnFac;
  }

  class TxnHandlerFactory implements TransactionHandlerFactory
  {
    TxnHandlerFactory() {}

    public TransactionHandler createTransactionHandler()
    {
      mCurrHandler = new ContainerManagedTxnHandlerImpl();
      return mCurrHandler;
    }

    public JTATransactionHandler createJTATransactionHandler()
    {
      mCurrHandler = new ContainerManagedTxnHandlerImpl();
      return mCurrHandler;
    }
  }
  private transient TransactionHandlerFactory mTxnFac = new TxnHandlerFactory();
  /**
   * Holds only the last handler the factory created; as a transient field it is not written by
   * Java serialization.
   */
  private transient ContainerManagedTxnHandlerImpl mCurrHandler;
}
