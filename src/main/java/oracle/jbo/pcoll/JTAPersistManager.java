/*
 * Wraps an Oracle-backed persist manager so that every storage call runs with the caller's JTA
 * transaction suspended. Each such method suspends the transaction through the container's
 * TransactionManager, found by JNDI lookup, and then calls the delegate. It resumes the
 * transaction in a finally block, so the transaction is restored even when the delegate throws.
 * Between those two steps the suspended transaction lives in one instance field, so calls on one
 * instance must not overlap. The setters and the table-name length query pass straight through
 * with the transaction left active.
 */
package oracle.jbo.pcoll;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.transaction.InvalidTransactionException;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;

import oracle.jbo.CSMessageBundle;
import oracle.jbo.JboException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.StringManager;

public class JTAPersistManager
  implements PersistManager {

  /**
   * JNDI name looked up on every suspend and every resume; it is also passed as an argument to
   * message 27200 when the lookup fails.
   */
  private static final String TRANSACTION_MANAGER = "java:comp/pm/TransactionManager";

  /** Decorates an OraclePersistManager object: every call to the delegate runs
   * with the current JTA transaction suspended, and the transaction is resumed
   * afterwards.
   */
  public JTAPersistManager() {
    super();
    // The delegate is created here and never replaced; PCollManager creates persist managers
    // reflectively through newInstance, which is why this no-argument constructor is needed.
    mManager = new OraclePersistManager();
  }

  /**
   * Implemented using the delegation pattern.
   */
  private PersistManager mManager;

  public void close() {
    try {
      // The suspend call sits inside the try, so resume still runs if suspend throws; resume then
      // does nothing, because mCurrent was never assigned.
      suspendCurrentTransaction();
      
      mManager.close();
    } finally {
      resumeCurrentTransaction();
    }
  }

  /**
   * Runs inside the caller's transaction, because nothing is suspended here.
   */
  public int getMaxTabNameLength() {
    return mManager.getMaxTabNameLength();
  }

  /**
   * PCollManager calls these setters right after instantiation; they reach the delegate unchanged.
   */
  public void setPCollManager(PCollManager pCollMgr) {
    mManager.setPCollManager(pCollMgr);
  }

  public void setTableName(String tableName) {
    mManager.setTableName(tableName);
  }

  public void setCommitThreshhold(int threshhold) {
    mManager.setCommitThreshhold(threshhold);
  }

  public void setPersistent(boolean isPersistent) {
    mManager.setPersistent(isPersistent);
  }

  public void setTableCreated(boolean isTableCreated) {
    mManager.setTableCreated(isTableCreated);
  }

  private void suspendCurrentTransaction() {
    // A transaction is suspended only when none is already held; otherwise the lookup and suspend
    // are skipped, and the held transaction is restored by the matching resume.
    if (mCurrent == null) {
      try {
        InitialContext iniCtx = new InitialContext();
        TransactionManager tm = (TransactionManager)iniCtx.lookup(TRANSACTION_MANAGER);
        // When the thread has no transaction, suspend returns null, so mCurrent stays null and the
        // later resume is skipped.
        mCurrent = tm.suspend(); // throws SystemException
        if(Diagnostic.isOn()) {
          Diagnostic.println("PCOLL Suspend Txn. " +
                               (mCurrent != null ? "Okay:"+ mCurrent : "No transaction"));
        }
      } catch (NamingException e) {
        // A failed lookup becomes error 27200, with the text of message 01310 and the JNDI name as
        // its two arguments.
        String s = StringManager.getString(CSMessageBundle.class.getName(),
                                           "01310", null, null);
        throw new JboException(CSMessageBundle.class, "27200",
                               new String[] { s, TRANSACTION_MANAGER }, new Exception[] { e });
      } catch (SystemException e) {
        throw new JboException(CSMessageBundle.class, "27201",
                               null, new Exception[] { e });
      }
    }
  }  

  private void resumeCurrentTransaction() {
    // Nothing to resume when the earlier suspend found no transaction or failed before assigning
    // the field.
    if (mCurrent != null) {
      try {
        InitialContext iniCtx = new InitialContext();
        TransactionManager tm = (TransactionManager)iniCtx.lookup(TRANSACTION_MANAGER);
        tm.resume(mCurrent);
        if(Diagnostic.isOn()) {
          Diagnostic.println("PCOLL Resume Txn. Okay");
        }
      } catch (NamingException e) {
        String s = StringManager.getString(CSMessageBundle.class.getName(),
                                           "01310", null, null);
        throw new JboException(CSMessageBundle.class, "27200",
                               new String[] { s, TRANSACTION_MANAGER }, new Exception[] { e });

      } catch (InvalidTransactionException e) {
        // All three resume failures map to message 27202, with the original exception kept as the
        // cause.
        throw new JboException(CSMessageBundle.class, "27202",
                               null, new Exception[] { e } );
      } catch (SystemException e) {
        throw new JboException(CSMessageBundle.class, "27202",
                               null, new Exception[] { e });
      } catch (IllegalStateException e) {
        throw new JboException(CSMessageBundle.class, "27202",
                               null, new Exception[] { e} );
      } finally {
        // The field is cleared even when resume fails, so the next suspend performs a fresh lookup
        // and does not see a stale transaction.
        mCurrent = null;
      }
    }
  }
  
  /**
   * Holds the transaction between suspend and resume; null means nothing is currently suspended.
   */
  private Transaction mCurrent;
  
  public void commit() {
    try {
      suspendCurrentTransaction();

      // The delegate's commit runs with no JTA transaction on the thread.
      mManager.commit();
    } finally {
      resumeCurrentTransaction();      
    }
  }

  public boolean holdTableName(String name, boolean add) {
    try {
      suspendCurrentTransaction();

      // The result is computed before the finally block resumes the transaction; if resume throws,
      // its JboException replaces the return value.
      return mManager.holdTableName(name, add);
    } finally {
      resumeCurrentTransaction();
    }
  }

  public long queryNextCollectionId() {
    try {
      suspendCurrentTransaction();

      return mManager.queryNextCollectionId();
    } finally {
      resumeCurrentTransaction();
    }
  }

  public long queryNextObjId(int collId) {
    try {
      suspendCurrentTransaction();      

      return mManager.queryNextObjId(collId);
    } finally {
      resumeCurrentTransaction();
    }
  }

  public long queryNextNodeId(int collId) {
    try {
      suspendCurrentTransaction();            

      return mManager.queryNextNodeId(collId);
    } finally {
      resumeCurrentTransaction();
    }
  }

  public void insert(long objId, long parentId, int collId, PCollKeyInfo[] keys, byte[] data) {
    try {
      suspendCurrentTransaction();            

      mManager.insert(objId, parentId, collId, keys, data);
      
    } finally {
      resumeCurrentTransaction();
    }
  }

  public void update(long objId, long parentId, int collId, PCollKeyInfo[] keys, byte[] data) {
    try {
      suspendCurrentTransaction();            

      mManager.update(objId, parentId, collId, keys, data);
    } finally {
      resumeCurrentTransaction();
    }
  }

  public void changeParent(long objId, long parentId, int collId) {
    try {
      suspendCurrentTransaction();            

      mManager.changeParent(objId, parentId, collId);
      
    } finally {
      resumeCurrentTransaction();
    }
  }

  public void delete(long id, int collId) {
    try {
      suspendCurrentTransaction();            

      mManager.delete(id, collId);
    } finally {
      resumeCurrentTransaction();
    }
  }

  public void deleteAll(int collId) {
    try {
      suspendCurrentTransaction();            

      mManager.deleteAll(collId);

    } finally {
      resumeCurrentTransaction();
    }
  }

  public Object[] retrieve(long parId, int collId, boolean isRefOnly, long[] objIds) {
    try {
      suspendCurrentTransaction();            

      // Same pattern as above; if the delegate throws and resume also throws, the caller sees only
      // the resume's JboException.
      return mManager.retrieve(parId, collId, isRefOnly, objIds);
    } finally {
      resumeCurrentTransaction();
    }
  }

  public long[] retrieveIdsWithKey(int collId, Object key, int collSeqId) {
    try {
      suspendCurrentTransaction();            

      return mManager.retrieveIdsWithKey(collId, key, collSeqId);
    } finally {
      resumeCurrentTransaction();
    }
  }
}
