package oracle.dss.dataSource.common;

/**
 * Indicates that a nonrecoverable error has occurred while cloning a data provider.
 */

public class CloneException extends QueryException {

  /**
   * Constructs a <code>CloneException</code> with the specified detail message.
   * @param message The detail message.
   */
  public CloneException(String message, Throwable cause) {
    // The cause goes to QueryException, so the original failure stays with the message.
    super(message, cause);
  }
}
