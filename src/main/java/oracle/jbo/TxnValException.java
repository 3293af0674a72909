/*
 * Validation exception with message 27023 and no parameters, flagged as having a peer, holding an
 * optional details list.
 */
package oracle.jbo;

public class TxnValException extends ValidationException {
  static final long serialVersionUID = -1002660094017715955L;

  public TxnValException(com.sun.java.util.collections.ArrayList details) {
    super(CSMessageBundle.class, "27023", new Object[0]);
    mHasPeerException = true;
    if (details != null) {
      mHelper.setDetailsList(details);
    }
  }

}
