/*
 * Event with a transaction as source carrying an array of view objects; toString lists their
 * names.
 */
package oracle.jbo;

public  class ViewClearCacheEvent extends JboEvent {
  static final long serialVersionUID = -3738389854991635355L;

  ViewObject[] mVOs;

  public ViewClearCacheEvent(Transaction txn, ViewObject[] vos) {
    super(txn);
    mVOs = vos;
  }



  public ViewObject[] getViewObjects() {
    return mVOs;
  }



  public java.lang.String toString() {
    String erg = "[ViewClearCacheEvent: ";
    // A null array prints "[ViewClearCacheEvent: ]"; objects named A and B print
    // "[ViewClearCacheEvent: A, B]".
    if (mVOs != null) {
      for (int i = 0; i < mVOs.length; i++) {
        if (i == 0) {
          erg = erg.concat(String.valueOf(mVOs[i].getName()));
        }
        else {
          erg = erg.concat(", ".concat(String.valueOf(mVOs[i].getName())));
        }
      }
    }
    erg = erg.concat("]");
    return erg;
  }



}
