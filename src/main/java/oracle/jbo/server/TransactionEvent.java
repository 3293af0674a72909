/*
 * Event whose source is the DBTransaction it reports. The package-private constructor also records
 * the originating object and whether it is a DBTransactionImpl, which fromTransaction returns; the
 * public constructor leaves that flag false.
 */
package oracle.jbo.server;

import java.util.EventObject;

public class TransactionEvent extends EventObject {

  private DBTransaction mTransaction;

  private boolean mFromTxn;

  Object mSource;

  public TransactionEvent(DBTransaction transaction) {
    super(transaction);
    mTransaction = transaction;
  }

  TransactionEvent(DBTransaction transaction, Object source) {
    super(transaction);
    mTransaction = transaction;
    mFromTxn = source instanceof DBTransactionImpl;
    mSource = source;
  }

  boolean fromTransaction() {
    return mFromTxn;
  }

  public DBTransaction getDBTransaction() {
    return mTransaction;
  }
}
