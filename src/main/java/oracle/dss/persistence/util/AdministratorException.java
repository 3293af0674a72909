/*
 * Checked exception type built from a reason string and a causing exception.
 */
package oracle.dss.persistence.util;

public class AdministratorException extends Exception {

  public AdministratorException(String reason, Exception e) {

  }

}
