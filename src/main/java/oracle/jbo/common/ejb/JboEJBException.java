/*
 * Checked exception whose cause is kept in its own field, so getCause returns null unless the
 * Throwable constructor was used.
 */
package oracle.jbo.common.ejb;

public class JboEJBException extends Exception {
  private Throwable mCause;

  public JboEJBException() {
    super();
  }

  public JboEJBException(String message) {
    super(message);
  }

  public JboEJBException(Throwable cause) {
    mCause = cause;
  }

  public Throwable getCause() {
    return mCause;
  }
}
