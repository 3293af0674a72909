/*
 * Declares an AWException subtype built from a message alone, with no cause.
 */
package oracle.AWXML;

public class AWConnectionException extends AWException {
  public AWConnectionException(String msg) {
    super(msg);
  }
}
