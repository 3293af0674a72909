/*
 * Drives a JTA transaction through the session context's UserTransaction on behalf of a database
 * transaction. A new transaction is begun only when none exists, and commit or rollback end the
 * current one and can begin the next. Every status check goes through getStatus, which repeats the
 * query until the status is no longer unknown. Once end or handleClose has run, no new transaction
 * is begun. A failed commit also rolls back the registered DBTransaction, and suspend and resume
 * keep the active transaction in a field when the UserTransaction is also a TransactionManager.
 */
package oracle.jbo.server.ejb;

import java.sql.Connection;
import java.sql.SQLException;

import javax.ejb.SessionContext;
import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;
import javax.transaction.UserTransaction;

import oracle.jbo.CSMessageBundle;
import oracle.jbo.DMLException;
import oracle.jbo.JboException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JboEnvUtil;
import oracle.jbo.server.DBTransaction;
import oracle.jbo.server.JDBCInteract;
import oracle.jbo.server.JTATransactionHandler;

/**
 * Transaction Handler interface for JTA transactions with Session beans
 * @see oracle.jbo.server.ejb.ContainerManagedTxnHandlerImpl for CMTs
 */
public class EJBTxnHandlerImpl implements JTATransactionHandler
{
  private SessionContext mCtx;
  /**
   * Set by handleClose; once true, beginTxn never starts another transaction.
   */
  private boolean mClosed = false;
  // Remembers when cleanup has started, so no new txn is begun then.
  private boolean mCleaningUp = false;
  /**
   * Seconds passed to setTransactionTimeout each time beginTxn starts a transaction.
   */
  private int mTimeOut;
  private boolean mSetTimeoutAfterBegin = false;

  /**
   * Holds the transaction detached by suspendTransaction until resumeTransaction reattaches it;
   * null means nothing is held, which also stops a second suspend.
   */
  private transient Transaction mTransaction = null;
  /**
   * Registered by registerSynchronization and rolled back when a commit fails with a heuristic,
   * system or rollback error.
   */
  private transient DBTransaction mDBTransaction = null;
  
  public EJBTxnHandlerImpl(SessionContext ctx, int timeOut, boolean afterBegin)
  {
    Diagnostic.ASSERT(ctx != null, "Null session context");
    mCtx = ctx;
    mTimeOut = timeOut;
    mSetTimeoutAfterBegin = afterBegin; 
  }

  public final void begin()
  {
    beginTxn();
  }

  public final void end()
  {
    // Only raises the flag; the current transaction is not ended here, but later begins are
    // refused.
    mCleaningUp = true;
  }

  public final void handleOpen(Connection conn)
  {
    try
    {
      // Autocommit is turned off on both the connection and JDBCInteract; a failure is only
      // printed, so opening carries on.
      conn.setAutoCommit(false);
      JDBCInteract.setAutoCommit(false);
    }
    catch(Exception e)
    {
      Diagnostic.printStackTrace(e);
    }
  }

  public final void handleCommit(Connection conn, boolean begin)
  {
    UserTransaction utx = mCtx.getUserTransaction();
    int status = getStatus();
    JboException e =  null;
    try
    {       
      // Commits only an ACTIVE transaction; any other status, such as MARKED_ROLLBACK or
      // NO_TRANSACTION, is skipped without error, and a new transaction may still be begun below.
      if(status == Status.STATUS_ACTIVE)
      {
        utx.commit();
        if(Diagnostic.isOn())
        {
          Diagnostic.println("EJBTxnHandler: Commited txn");
        }
      }
      else 
        if(Diagnostic.isOn())
        {
          Diagnostic.println("Ignoring Commit: No active txn. status=[" + getStatusAsString() + "]");
        }


    }
    catch(HeuristicRollbackException rbe)
    {
      e = new JboException(rbe);
      rollbackDBTransaction();
    }
    catch(HeuristicMixedException me)
    {
      e = new JboException(me);
      rollbackDBTransaction();
    }
    catch(SystemException se)
    {
      e = new JboException(se);
      rollbackDBTransaction();
    }
    catch(RollbackException re)
    {
      e = new JboException(re);
      rollbackDBTransaction();
    }
    // A new transaction is begun only after a successful or skipped commit; on failure the wrapped
    // exception is thrown and none is begun.
    if(begin && e == null)
    {
      beginTxn();
    }
    if(e !=  null)
      throw e;
  }

  public final void handleRollback(Connection conn, boolean begin)
  {
    UserTransaction utx = mCtx.getUserTransaction();
    int status = getStatus();
    JboException e =  null;
    try
    {
      // Rolls back under any status except NO_TRANSACTION and ROLLEDBACK, so a MARKED_ROLLBACK
      // transaction is ended here too.
      if(status == Status.STATUS_NO_TRANSACTION || status == Status.STATUS_ROLLEDBACK)
      {
          if(Diagnostic.isOn())
          {
           Diagnostic.println("Rollback: No active txn. status=[" + getStatusAsString() + "]");
          }
      }
      else
      {
        utx.rollback();
        if(Diagnostic.isOn())
          Diagnostic.println("EJBTxnHandler: Rolledback txn");
      }
    }
    catch(Exception se)
    {
      e = new JboException(se);
    }
    // Unlike handleCommit, the next transaction is begun even when the rollback failed, and only
    // then is the error thrown.
    if(begin)
    {
      beginTxn();
    }
    if(e !=  null)
      throw e;
  }

  public void handleClose(Connection conn)
  {
    mClosed = true;
    closeConnection(conn);
  }

  public void registerSynchronization(DBTransaction dbt)
  {
    mDBTransaction = dbt;
  }

  /**
   * Returns only once the UserTransaction reports a status other than STATUS_UNKNOWN; a
   * SystemException ends the loop as a JboException.
   */
  protected int getStatus()
  {
    UserTransaction utx = mCtx.getUserTransaction();
    int status = javax.transaction.Status.STATUS_UNKNOWN;
    while(status == javax.transaction.Status.STATUS_UNKNOWN)
    {
      try
      {
        status = utx.getStatus();
      }
      catch(SystemException e)
      {
        throw new JboException(e);
      }
    }
    return status;
  }

  private void beginTxn()
  {
    int status = getStatus();
    // Should never be connect if we are cleaning up.
    if( !mCleaningUp && !mClosed && status == Status.STATUS_NO_TRANSACTION)
    {
      try
      {
        Diagnostic.ASSERT(mCtx != null, "Null Session Context");
        UserTransaction utx = mCtx.getUserTransaction();
        Diagnostic.ASSERT(utx != null, "Null Transaction");
        // The flag picks the order; under JTA setTransactionTimeout applies to transactions begun
        // later, so setting it first times this transaction, while setting it after begin applies
        // it to the next one.
        if(mSetTimeoutAfterBegin)
        {
          utx.begin();
          setTxnTimeOut(); 
        }
        else
        {
          setTxnTimeOut(); 
          utx.begin();
        }
      }
      catch (Exception e)
      {
        throw new JboException(e);
      }
    }
  }

  /**
   * Maps a status code to its constant name for the diagnostic messages; a code not listed gives
   * an empty string.
   */
  private String getStatusAsString()
  {
    int status = getStatus();
    if(status == Status.STATUS_ACTIVE)
       return "STATUS_ACTIVE";
    else if(status == Status.STATUS_COMMITTED)
      return "STATUS_COMMITTED";
    else if(status == Status.STATUS_COMMITTING)
      return "STATUS_COMMITTING";
    else if(status == Status.STATUS_MARKED_ROLLBACK )
      return "STATUS_MARKED_ROLLBACK";
    else if(status == Status.STATUS_NO_TRANSACTION)
      return "STATUS_NO_TRANSACTION";
    else if(status == Status.STATUS_PREPARED)
      return "STATUS_PREPARED";
    else if(status == Status.STATUS_PREPARING)
      return "STATUS_PREPARING";
    else if(status == Status.STATUS_ROLLEDBACK)
      return "STATUS_ROLLEDBACK";
    else if(status == Status.STATUS_ROLLING_BACK)
      return "STATUS_ROLLING_BACK";
    else if(status == Status.STATUS_UNKNOWN)
      return "STATUS_UNKNOWN";
    else
      return "";
  }

  private void setTxnTimeOut() throws Exception
  {    
    UserTransaction utx = mCtx.getUserTransaction();
    utx.setTransactionTimeout(mTimeOut);
    Diagnostic.println("Transaction timeout set to " + mTimeOut + " secs");
    
  }

  private static void closeConnection(Connection conn)
  {
    // When JboEnvUtil.inJServer() is true the connection is left open; otherwise a close failure
    // is rethrown as a DMLException.
    if (!JboEnvUtil.inJServer())
    {
      try
      {
        conn.close();
        JDBCInteract.closeConn();
      }
      catch (SQLException sqle)
      {
        Diagnostic.println("DefaultTxnHandlerImpl.handleClose failed...");
        Diagnostic.printStackTrace(sqle);
        throw new DMLException(CSMessageBundle.class, 
                 "26062", null, sqle);
      }
    }
  }

    void suspendTransaction()
    {
      // Detaches only an active transaction and only when none is already held; the
      // UserTransaction must also be a TransactionManager, otherwise nothing happens.
      if(getStatus() == Status.STATUS_ACTIVE && mTransaction == null)
      {
          UserTransaction utx = mCtx.getUserTransaction();

          if(utx instanceof TransactionManager)
          {
            try
            {
                mTransaction = ((TransactionManager)utx).suspend();

                if(Diagnostic.isOn())
                {
                }
            }
            catch(Exception e)
            {
            }
          }
      }
      else
      {
          if(Diagnostic.isOn()) 
          {
          }
      }
    }

    void resumeTransaction()
    {
      // Reattaches only when the thread has no transaction and one is held; mTransaction is
      // cleared only after resume returns, so after a failed resume it is still held for a later
      // call.
      if(getStatus() == Status.STATUS_NO_TRANSACTION  && mTransaction != null)
      {
          UserTransaction utx = mCtx.getUserTransaction();

          if(utx instanceof TransactionManager)
          {
            try
            {
                if(Diagnostic.isOn())
                {
                }
            ((TransactionManager)utx).resume(mTransaction);
            mTransaction = null;
            }
            catch(Exception e)
            {
            }
          }
      }
      else
      {
          if(Diagnostic.isOn()) 
          {
          }
      }
    }

    public void suspend()
    { 
      suspendTransaction();
    }

    public void resume()
    {
       resumeTransaction();
    }

    /**
     * Any error from this rollback is swallowed so that handleCommit throws the original commit
     * exception.
     */
    private void rollbackDBTransaction()
    {
        if (mDBTransaction != null)
        {
            try
            {
                mDBTransaction.rollback();
            }
            catch (Throwable t)
            {
                if(Diagnostic.isOn())
                {
                    Diagnostic.printStackTrace(t);
                }
             }
        }
    }
}
