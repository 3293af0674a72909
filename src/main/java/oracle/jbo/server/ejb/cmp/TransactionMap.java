/*
 * Binds one application module to each JTA transaction, which is found through the transaction
 * manager in JNDI on every call. The first request inside a transaction creates a module and a
 * SynchronizationImpl, which registers itself with the transaction and is stored in a synchronized
 * map keyed by that transaction. At completion it posts the module's changes beforehand.
 * Afterwards it rolls back unless the transaction committed, then removes the module and its map
 * entry. Requests made with no transaction get a fresh, unmapped module each time.
 */
package oracle.jbo.server.ejb.cmp;

import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.Synchronization;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;

import oracle.jbo.ApplicationModule;
import oracle.jbo.ApplicationModuleCreateException;
import oracle.jbo.ApplicationModuleHome;
import oracle.jbo.JboContext;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.server.ApplicationModuleImpl;

public class TransactionMap
{
  private TransactionMap() {}

  /** 
   * Get an appmodule  for the current transaction. Ensure that any
   * transactions committed using the appmodule are associated
   * with the current database transaction.
   *
   */
  public static ApplicationModuleImpl getCurrentAppModule()
  {
    return getCurrentAppModule(true);
  }

  /**
   * With create false nothing is built: a mapped transaction yields its module and anything else
   * yields null. Any exception, including the RuntimeException for a naming failure, is rethrown
   * wrapped in ApplicationModuleCreateException.
   */
  private static ApplicationModuleImpl getCurrentAppModule(boolean create)
  {
    try 
    {
      ApplicationModuleImpl  checker = null;

      Transaction txn = getCurrentTransaction();

      if (txn != null)  {
        SynchronizationImpl map      = null;
        map = (SynchronizationImpl) mTxnMap.get(txn);
        if (map != null) 
          checker = map.getApplicationModuleImpl();
        else 
        { 
          if (create) {
            if (Diagnostic.isOn())
              Diagnostic.println("Creating new ApplicationModule for txn ["+
                                  txn+"]");
            checker = createApplicationModule();
            // The map entry is stored only after registration succeeds; if registerSynchronization
            // throws, the exception is wrapped and nothing is mapped.
            map = new SynchronizationImpl(checker,
                                          txn);
            mTxnMap.put(txn, map);
          }
        }
      } else {
        // Outside a transaction each call returns a new, untracked module, so two calls give two
        // different modules.
        if (create)
          checker = createApplicationModule();
      }
      return checker;
    } catch (Exception e) {
      e.printStackTrace();
      throw new ApplicationModuleCreateException(e);
    }
  }
  private static ApplicationModuleImpl createApplicationModule()
  {
    try {
      ApplicationModuleImpl  checker = (ApplicationModuleImpl)getApplicationModuleHome().create();
      
      String urlStr = System.getProperty("ORACLE_CONNECT_STRING");  
      // Naming failures while getting the home become a RuntimeException; creation failures are
      // printed and rethrown.
      checker.getTransaction().connectToDataSource(null, urlStr, true);
      return checker;
    } catch (NamingException e) {
      e.printStackTrace();
      throw new RuntimeException("Unable to create transacted appmodule");
    } catch (ApplicationModuleCreateException ex) {
      ex.printStackTrace();
      throw ex;
    }
  }

  /** 
   * Check to see if appmodule is an appmodule for the current
   * transaction. If there is no transaction return false.
   * 
   * @param  appmodule the application module to check
   *
   * @return true of appmodule is in the current transaction 
   */

  public static boolean isAssociatedWithCurrentTransaction(ApplicationModule appmodule)
  {
    try {
      // Looks up without creating, so checking never builds a module; any failure counts as not
      // associated.
      ApplicationModule appMod = getCurrentAppModule(false);
      return appMod == appmodule; 
    } catch (Exception e) {
      return false;
    } 
  }

  /**
   * A new InitialContext and lookup run on every call; getTransaction returns null when the thread
   * has no transaction.
   */
  static Transaction getCurrentTransaction() throws Exception 
  {
    Context jndiContext = new InitialContext();
    TransactionManager txMgr = (TransactionManager)jndiContext.lookup(TM_JNDI_NAME);
    return txMgr.getTransaction();
  }

  /** 
   * Get a home for application module
   * 
   * @return an application module's home
   */
  private static ApplicationModuleHome getApplicationModuleHome()
    throws NamingException
  {
    // Looked up once under $DefaultAppModule with the framework context factory and a LOCAL deploy
    // platform, then cached in a static field.
    if (mApplicationModuleHome == null) 
    {
      Hashtable env = new Hashtable(3);

      env.put(Context.INITIAL_CONTEXT_FACTORY, JboContext.JBO_CONTEXT_FACTORY);
      env.put("DeployPlatform", "LOCAL");
      Context  namingContext = new InitialContext(env);
      mApplicationModuleHome
        = (ApplicationModuleHome)
        namingContext.lookup("$DefaultAppModule"); 
    }
    return mApplicationModuleHome;
  }
  /**
   * If the current transaction has a transacted appmodule call remove
   * on the same. This method eats up all perceivable exceptions
   */
  static void cleanupCurrentTransaction() 
  {
    try {
      cleanupTransaction(getCurrentTransaction());
    } catch (Exception e) {
    }
  }
  /**
   * If the given transaction has a transacted appmodule call remove
   * on the same. This method eats up all perceivable exceptions
   */
  static void cleanupTransaction(Transaction txn)
  {
    SynchronizationImpl map = (SynchronizationImpl)mTxnMap.get(txn);
    if (map != null) {
      try {
        map.getApplicationModuleImpl().remove();
      } catch (Throwable  t) {
        Diagnostic.println("Warning: Error in ApplicatiionModule.remove() during cleanup. Ignored");
      }
    }
    // The entry is dropped even when remove fails, so a later lookup for this transaction creates
    // a new module.
    try {
      mTxnMap.remove(txn);
    } catch (Throwable t) {
    }
  }
  private static ApplicationModuleHome    mApplicationModuleHome;
  private static Map                      mTxnMap   = 
    Collections.synchronizedMap(new HashMap());

  static class SynchronizationImpl implements Synchronization
  {
    public SynchronizationImpl(ApplicationModuleImpl applicationModule,
                               Transaction txn)
                               throws RollbackException,
                                      SystemException,
                                      IllegalStateException 
                               
    {
      mTransactionalAm = applicationModule;
      mTransaction     = txn;
      txn.registerSynchronization(this);
    }
    
    /**
     * Any status other than committed, such as rolled back or unknown, rolls the module's
     * transaction back before cleanup removes the module and its map entry.
     */
    public void afterCompletion(int status) 
    {
      if (status != Status.STATUS_COMMITTED)
        mTransactionalAm.getTransaction().rollback();
      TransactionMap.cleanupTransaction(mTransaction);
    }

    public void beforeCompletion()
    {
      // Posts the module's pending changes while the transaction can still commit them; completing
      // the transaction is left to the transaction manager.
      mTransactionalAm.getTransaction().postChanges();
    }
    
    public ApplicationModuleImpl getApplicationModuleImpl() 
    {
      return mTransactionalAm;
    }
    private ApplicationModuleImpl mTransactionalAm;
    private Transaction           mTransaction;
  }
  private static final String TM_JNDI_NAME = "java:comp/pm/TransactionManager";
}
