/*
 * Event sent with a transaction as its source, telling listeners whether it was a rollback or a
 * commit and whether caches should be cleared.
 */
package oracle.jbo;

public  class TransactionStateEvent extends JboEvent {
  static final long serialVersionUID = -1598042112102674228L;

  private int mEventType;
  private boolean mClearCache;

  public static final int EVENT_TYPE_ROLLBACK = 0;
  public static final int EVENT_TYPE_COMMIT = 1;

  public TransactionStateEvent(Transaction txn, int type) {
    super(txn);
    mEventType = type;
    // Without an explicit flag, only a commit keeps the cache; rollback or any other type value
    // sets clearCache to true.
    mClearCache = type == EVENT_TYPE_COMMIT ? false : true;
  }




  public TransactionStateEvent(Transaction txn, int type, boolean clearCache) {
    super(txn);
    mEventType = type;
    mClearCache = clearCache;
  }



  public int getEventType() {
    return mEventType;
  }




  public boolean isClearCache() {
    return mClearCache;
  }



  public java.lang.String toString() {
    // Any type other than COMMIT prints as ROLLBACK.
    java.lang.String erg = mEventType == EVENT_TYPE_COMMIT ? "[TransactionEvent: COMMIT, "
                                                           : "[TransactionEvent: ROLLBACK, ";
    erg = erg.concat("clearCache=").concat(String.valueOf(mClearCache));
    erg = erg.concat("]");
    return erg;
  }



}
