package oracle.AWXML;

/**
 * An AWMemberExistsException occurs when an attempt is made to add a member
 * object to the AW/SQL database that already exists in the database.
 */

public class AWMemberExistsException extends AWException {
  /**
   * The message is passed unchanged to AWException.
   */
  public AWMemberExistsException(String msg) {
    super(msg);
  }
}
