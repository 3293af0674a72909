package oracle.jbo.server.ejb.cmp;

import java.sql.Connection;
import java.util.Properties;
import java.util.Vector;

import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.Synchronization;
import javax.transaction.SystemException;

import oracle.aurora.transaction.OracleTransactionManager;
import oracle.jbo.server.DBTransactionImpl;

/**
 * A database transaction that joins the current global transaction. Every constructor registers it
 * as a Synchronization, so the transaction manager drives commit and rollback through
 * beforeCompletion and afterCompletion.
 */
public class CMPTransactionImpl extends DBTransactionImpl implements Synchronization 
{
  /**
   * Listeners are kept in insertion order and notified in that order. Adding the same listener
   * twice makes it fire twice.
   */
  public void addSynchronizationListener(SynchronizationListener tsl) 
  {
    mListeners.addElement(tsl);
  }

  public void removeSynchronizationListener(SynchronizationListener tsl) 
  {
    mListeners.removeElement(tsl);
  }
  /**
   * Creates a new Transaction and associates it with the 
   * DatabaseTransactionImpl
   *
   * @param pSQLConn is a database connection
   */
  public CMPTransactionImpl(Connection pSQLConn)
  {
    super(pSQLConn);
    init();
  }
  /**
   * Creates a new Transaction and associates it with the 
   * DatabaseTransactionImpl
   *
   * @param url is a database connection URL.
   */
  public CMPTransactionImpl(String url)
  {
    super(url);
    init();
  }

  /**
   * Creates a new Transaction and associates it with the 
   * DatabaseTransactionImpl
   *
   * @param url is a database connection URL.
   * @param props is a initialization parameters
   */
  public CMPTransactionImpl(String url, Properties props)
  {
    super(url, props);
    init();
  }

  /**
   * Creates a new Transaction and associates it with the 
   * DatabaseTransactionImpl
   *
   * @param url is a database connection URL.
   * @param uid is the database user.
   * @param password is the database user's password.
   */
  public CMPTransactionImpl(String url, String uid, String password)
  {
    super(url, uid, password);
    init();
  }

  /**
   * Creates a new Transaction and associates it with the 
   * DatabaseTransactionImpl
   *
   * @param url is a database connection URL.
   * @param uid is the database user.
   * @param password is the database user's password.
   * @param props is a initialization parameters
   */
  public CMPTransactionImpl(String url, String uid, String password, Properties props)
  {
    super(url, uid, password, props);
    init();
  }

  /**
   * Listeners run before commit, so they still see the uncommitted state and can add work to it.
   */
  public void beforeCompletion()
  {
    fireBeforeCompletion();
    commit();
  }

  /**
   * Listeners are told first, then the rollback runs. Only the two rollback statuses trigger it;
   * any other non-committed status skips it. Cleanup always runs last, whatever the status.
   */
  public void afterCompletion(int status)
  {
    fireAfterCompletion();
    if (status == Status.STATUS_MARKED_ROLLBACK ||
        status == Status.STATUS_ROLLEDBACK) {
      rollback();
    }
    TSWrapper.cleanupCurrentTransaction();
  }
  
  private void fireBeforeCompletion()
  {
     SynchronizationEvent ev = new SynchronizationEvent(this);

     SynchronizationListener   listeners[] = getListeners();
     for(int i =0; i < listeners.length; i++)
           listeners[i].beforeCompletion(ev);
  }

  private void fireAfterCompletion()
  {
     SynchronizationEvent ev = new SynchronizationEvent(this);
     SynchronizationListener listeners[] = getListeners();

     for(int i =0; i < listeners.length; i++)
          listeners[i].afterCompletion(ev);
  }
  
  /**
   * Snapshot of the listener list, so a listener that adds or removes listeners while being
   * notified does not change the loop in progress.
   */
  private SynchronizationListener[] getListeners()
  {
    SynchronizationListener   listeners[]  = new SynchronizationListener[mListeners.size()];
    mListeners.copyInto(listeners);

    return listeners;
  }

  /**
   * Final and empty so subclasses cannot override it.
   */
  protected final void doCommit()
  {
    // commit done by the transaction manager. 
  }

  /**
   * Final and empty so subclasses cannot override it.
   */
  protected final void doRollback()
  {
    // rollback done by the transaction manager. 
  }

  /**
   * Needs an active transaction on the current thread. Checked exceptions from registration come
   * back as IllegalStateException carrying only the message, so a constructor fails whenever
   * registration fails.
   */
  private void init()
  {
    try {
        OracleTransactionManager.getOracleTransactionManager().getTransaction().registerSynchronization(this);
    } catch(IllegalStateException  e)
    {
      throw e;
    } catch(RollbackException e)
    {
      throw new IllegalStateException(e.getMessage());
    } catch(SystemException e)
    {
      throw new IllegalStateException(e.getMessage());
    }
  }
  private Vector          mListeners   = new Vector();
}
