/*
 * Builds EJB session-bean transaction handlers that share this factory's session context and
 * current timeout settings. Both create methods return an EJBTxnHandlerImpl built from the same
 * three values. The settings are copied when a handler is created, so setTransactionTimeOut must
 * run first to affect it, and the timeout stays zero until it is set.
 */
package oracle.jbo.server.ejb;

import javax.ejb.SessionContext;

import oracle.jbo.server.JTATransactionHandler;
import oracle.jbo.server.TransactionHandler;
import oracle.jbo.server.TransactionHandlerFactory;

public class EJBTxnHandlerFactoryImpl implements TransactionHandlerFactory
{
  private SessionContext mCtx;
  private int mTimeout;
  private boolean mBeanManaged;
  /**
   * Passed to each handler to pick whether the timeout is set after begin instead of before it.
   */
  private boolean mSetTimeoutAfterBegin = false;
  
  /** Used for Container managed transactions
   */
  public EJBTxnHandlerFactoryImpl(SessionContext ctx)
  {
    this(ctx, false);
  }

  public EJBTxnHandlerFactoryImpl(SessionContext ctx, boolean beanManaged)
  {
    mCtx = ctx;
    mBeanManaged = beanManaged;  
  }

  public TransactionHandler createTransactionHandler()
  {
      return new EJBTxnHandlerImpl(mCtx, mTimeout, mSetTimeoutAfterBegin);
  }

  public void setTransactionTimeOut(int i)
  {
    this.setTransactionTimeOut(i, false);
  }

  /**
   * Later calls replace both values for handlers created afterward only.
   */
  public void setTransactionTimeOut(int i, boolean setAfterBegin)
  {
    mTimeout = i;
    mSetTimeoutAfterBegin = setAfterBegin;
  }

  public JTATransactionHandler createJTATransactionHandler()
  {
      return new EJBTxnHandlerImpl(mCtx, mTimeout, mSetTimeoutAfterBegin);
  }
}
