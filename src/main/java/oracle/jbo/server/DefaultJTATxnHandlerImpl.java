/*
 * Transaction handler for JTA global transactions. Local commit and rollback requests for a global
 * transaction only log, and only when diagnostics are on. The real work runs through disconnect,
 * postChanges, rollback and commit, which act on the DBTransaction stored by
 * registerSynchronization. Each of those four sets inCallback while it runs, so a handleCommit or
 * handleRollback reached from inside it does not log the attempt.
 */
package oracle.jbo.server;

import java.sql.Connection;

import oracle.jbo.common.Diagnostic;

public abstract class DefaultJTATxnHandlerImpl extends DefaultTxnHandlerImpl implements JTATransactionHandler
{

     private DBTransaction mDbTrans;
     /**
      * True only while one of the four callback methods is running; each resets it in a finally
      * block, even when the transaction call throws.
      */
     private boolean inCallback = false;


     public void handleCommit(Connection conn, boolean global) {
      if (!inCallback && global && (Diagnostic.isOn())) {
        Diagnostic.println("Attempt to commit global txn locally");
      }
    }

    public void handleRollback(Connection conn, boolean global) {
      if (!inCallback && global && (Diagnostic.isOn())) {
        Diagnostic.println("Attempt to rollback global txn locally");
      }
    }


    protected abstract void doRegister();

    /**
     * The transaction is stored before doRegister runs, so a subclass can reach it through
     * getDBTransaction during registration.
     */
    public void registerSynchronization(DBTransaction dbTrans) {
        mDbTrans = dbTrans;
        doRegister();
    }


   protected DBTransaction getDBTransaction() {
     return mDbTrans;
   }

   protected void disconnect() {
        // Disconnect the frameworks connection.
        if ( mDbTrans != null ) {
           try {
              inCallback = true;
              if (Diagnostic.isOn()) {
                Diagnostic.println("JTATxnHandler: Closing: " + mDbTrans);
              }
              mDbTrans.disconnect(true);
              // Cleared only after a successful disconnect, so later callbacks on this handler do
              // nothing until registerSynchronization supplies a transaction again.
              mDbTrans = null;
           } finally {
              inCallback = false;
           }
        }
    }

    protected void postChanges() {
        if ( mDbTrans != null ) {
           try {
              inCallback = true;
              if (Diagnostic.isOn()) {
                Diagnostic.println("JTATxnHandler: Posting transaction changes" + mDbTrans);
              }
              mDbTrans.postChanges();
           } finally {
              inCallback = false;
           }
        }
    }

    protected void rollback() {
        if ( mDbTrans != null ) {
           try {
              inCallback = true;
              if (Diagnostic.isOn()) {
                Diagnostic.println("JTATxnHandler: Rolling back transaction changes" + mDbTrans);
              }
              mDbTrans.rollback();
           } finally {
              inCallback = false;
           }
        }
    }

    protected void commit() {
        if ( mDbTrans != null ) {
           try {
              inCallback = true;  
              if (Diagnostic.isOn()) {
                Diagnostic.println("JTATxnHandler: Commiting transaction changes" + mDbTrans);
              }
              mDbTrans.commit();
           } finally {
              inCallback = false;
           }
        }
    }

}
