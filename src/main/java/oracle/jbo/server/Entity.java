package oracle.jbo.server;

import oracle.jbo.Key;
import oracle.jbo.Row;

/**
 * <p>Business entity object that stores business data values: a row of data
 * with state information that takes part in validation and transactions.</p>
 */
public interface Entity extends
  Row,
  ValidationListener,
  ValidationManager,
  TransactionManager,
  TransactionListener,
  TransactionPostListener {

  /**
   * Used to represent an entity object with unmodified state (no pending updates).
   */
  public static final byte STATUS_UNMODIFIED = 1;

  /**
   * Used to represent an entity object with modified state (has pending updates).
   */
  public static final byte STATUS_MODIFIED = 2;

  /**
   * Used to represent an entity object with deleted state (has pending deletes).
   */
  public static final byte STATUS_DELETED = 3;

  /**
   * Used to represent an entity object with DEAD state.
   * 
   */
  public static final byte STATUS_DEAD = 4;

  /**
   * Checks the validation state of the Entity.
   * @return a Boolean true if the Entity is valid or false if it is not.
   */
  public boolean isValid();

  /**
   * Returns the primary key, a Key instance, of the Entity.
   * @see oracle.jbo.Key
   * @return the Entity's primary key.
   */
  public Key getPrimaryKey();

  /**
   * Checks whether the Entity is locked for exclusive access.
   * @return a Boolean true if the Entity has already been locked, or false
   * if it is not locked yet.
   */
  public boolean isLocked();


  /**
   * Returns one of the Entity's state constants indicating whether the data
   * that it represents has been modified.
   * @return one of the defined entity state constants:
   * <ul>
   * <li><code>STATUS_UNMODIFIED</code></li>
   * <li><code>STATUS_MODIFIED</code></li>
   * <li><code>STATUS_DELETED</code></li>
   * <li><code>STATUS_DEAD</code></li>
   * </ul>
   */
  public byte getEntityState();


  /**
   * Declared with the same byte type as getEntityState. The STATUS constants above run from 1 to
   * 4, so no state uses 0.
   */
  public byte getPostState();

  public void revert();

}
