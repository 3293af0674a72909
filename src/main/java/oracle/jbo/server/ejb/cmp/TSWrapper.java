/*
 * Supplies the application module behind the current transaction, in one of two modes fixed when
 * the class loads. Inside the database server it keeps a table from each transaction's primary XID
 * to its own module. A module is created on first request and dropped when CMPTransactionImpl
 * calls cleanupCurrentTransaction at completion. Outside the server a single module sits in a
 * static field: beginTransaction creates it, and commit or rollback discards it. Both modes share
 * one module home, looked up lazily.
 */
package oracle.jbo.server.ejb.cmp;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import oracle.aurora.transaction.OraclePrimaryXid;
import oracle.aurora.transaction.OracleTransaction;
import oracle.aurora.transaction.OracleTransactionManager;
import oracle.jbo.ApplicationModule;
import oracle.jbo.ApplicationModuleCreateException;
import oracle.jbo.ApplicationModuleHome;
import oracle.jbo.JboContext;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.DatabaseTransactionFactory;

public class TSWrapper
{
  private TSWrapper() {}

  public static boolean inJServer()
  {
    return  mInJServer;
  }

  /**
   * Runs from the static initializer, so the mode is decided once per class load. The
   * server-version system property selects in-server mode and installs EJBDBTransactionFactory, so
   * transactions created afterwards are CMPTransactionImpl instances.
   */
  private static void initEnv()
  {
    if (System.getProperty("oracle.jserver.version") != null) {
      mInJServer = true; 
      DatabaseTransactionFactory.setFactory(new EJBDBTransactionFactory());
    } else {
      mInJServer = false;
    }
  }


  /** 
   * Retrieve the application module associated with the database
   * transaction. Create one if one does not already exist
   *
   * @return the application module associated with this transaction
   */
  public static ApplicationModuleImpl    getCurrentAppModule() 
  {
    if (mInJServer)
      return inServerAppModule();

    // Outside the server the module is created on first use and reused until commit or rollback
    // clears it.
    if (mAppMod == null) {
      mAppMod = createApplicationModule();
    }
    return mAppMod;
  }

  /**
   * Connects the new module's transaction to a fixed in-server URL in server mode, otherwise to
   * the ORACLE_CONNECT_STRING system property. Naming failures become a RuntimeException; creation
   * failures are printed and rethrown unchanged.
   */
  private static ApplicationModuleImpl createApplicationModule()
  {
    try {
      ApplicationModuleImpl checker = (ApplicationModuleImpl)getApplicationModuleHome().create();
      String urlStr = null;
      
      if (mInJServer) {
        urlStr = "jdbc:oracle:kprb:@";
        checker.getTransaction().connect(urlStr);
      } else {
        urlStr = System.getProperty("ORACLE_CONNECT_STRING");
        checker.getTransaction().connect(urlStr);
      }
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
   * Get an appmodule for the current transaction, creating one and
   * keeping it for the transaction if none exists yet.
   */

  private static ApplicationModuleImpl inServerAppModule()
    throws ApplicationModuleCreateException
  {
    try 
    {
      OraclePrimaryXid xid = getCurrentTransactionXid();

      // Later calls within the same transaction get the stored instance.
      ApplicationModuleImpl  checker = (ApplicationModuleImpl)mAmTxnMap.get(xid);
      if (checker == null) {
        Diagnostic.println("Creating new ApplicationModule for txn id=["+xid+"]");
        checker = createApplicationModule();
        /// Need to save this as well.
        mAmTxnMap.put(xid,  checker);
      }
      return checker;
    } catch (Exception e) {
      e.printStackTrace();
      throw new ApplicationModuleCreateException(e);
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
    if (inJServer()) {
      try {
        // A lookup that throws, for example with no current transaction, counts as not associated.
        return (ApplicationModule)mAmTxnMap.get(getCurrentTransactionXid())==appmodule;
      } catch (Exception e) {
        return false;
      } 
    }
    return mAppMod == appmodule;
  }

  static OraclePrimaryXid getCurrentTransactionXid() throws Exception   
  {
    return ((OracleTransaction)(OracleTransactionManager.getOracleTransactionManager().getTransaction())).getTransactionContext().getPrimaryXid();
  }
  /** 
   * Get a home for application module
   * 
   * @return an application module's home
   */
  private static ApplicationModuleHome getApplicationModuleHome()
    throws NamingException
  {
    // Looked up once and cached. The naming context uses the framework's context factory and a
    // LOCAL deploy platform, and the result must be an application module home.
    if (mApplicationModuleHome == null) 
    {
      Hashtable env = new Hashtable(3);

      env.put(Context.INITIAL_CONTEXT_FACTORY, JboContext.JBO_CONTEXT_FACTORY);
      env.put("DeployPlatform", "LOCAL");
      Context  namingContext = new InitialContext(env);
      Diagnostic.println("Created Initial context. Class="+
                           namingContext.getClass().getName());
      Object h = namingContext.lookup("$DefaultAppModule"); 
      Diagnostic.ASSERT(h instanceof ApplicationModuleHome, 
                        "Unexpected type. Excpected {0}. Found {1}",
                        new Object[] {ApplicationModuleHome.class.getName(),
                                      h.getClass().getName()});
      mApplicationModuleHome = (ApplicationModuleHome)h;
    }
    return mApplicationModuleHome;
  }
  public static void commit()
  {
    if (inJServer())
      return;

    if (mAppMod != null) {
      mAppMod.getTransaction().commit();
      // The field is cleared before remove, so a failing remove still leaves no stale module; if
      // commit itself throws, the field keeps the module.
      ApplicationModuleImpl am = mAppMod;
      mAppMod = null;
      am.remove();
    }
  }

  public static void beginTransaction()
  {
    if (inJServer())
      return;

    // Allows only one transaction at a time outside the server: a second begin before commit or
    // rollback throws.
    if (mAppMod != null)
      throw new RuntimeException("Transaction exists");
    /// This will create a new transaction
    getCurrentAppModule();
  }
  public static void rollback()
  {
    if (inJServer())
      return;

    if (mAppMod != null) {
      mAppMod.getTransaction().rollback();
      ApplicationModuleImpl am = mAppMod;
      mAppMod = null;
      am.remove();
    }
  }
  
  /**
   * Swallows every exception, including a failure to read the XID, so a failure here never reaches
   * the completion callback.
   */
  static void cleanupCurrentTransaction() 
  {
    try {
      cleanupTransaction(getCurrentTransactionXid());
    } catch (Exception e) {
    }
  }

  static void cleanupTransaction(OraclePrimaryXid xid)
  {
    ApplicationModule mngr = (ApplicationModule)
      mAmTxnMap.get(xid); 
    
    // Errors from remove are logged and ignored, and the table entry is removed regardless.
    if (mngr != null) {
      try {
        mngr.remove();
      } catch (Throwable  t) {
        Diagnostic.println("Warning: Error in ApplicatiionModule.remove() during cleanup. Ignored");
      }
    }
    try {
      mAmTxnMap.remove(xid);
    } catch (Throwable t) {
    }
  }
  protected static ApplicationModuleHome mApplicationModuleHome;
  private static Hashtable mAmTxnMap = new Hashtable();
  private static boolean   mInJServer;
  static {
    initEnv();
  }

  private static ApplicationModuleImpl mAppMod;
}
