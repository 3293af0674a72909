package oracle.olapi.transaction;

/**
 * A transaction of a data provider: the changes made in it become visible to its parent when it
 * commits, and are dropped when it rolls back.
 */
public interface Transaction
{
  /** Checks that the transaction can commit; a prepared transaction takes no more changes. */
  void prepare() throws NotCommittableException;

  void commit() throws NotCommittableException;

  void rollback();

  /** The transaction this one is a child of, or null for a root transaction. */
  Transaction getParentTransaction();

  /**
   * A shorter name for getParentTransaction. Implementations need only supply that method; this
   * one always gives the same result.
   */
  default Transaction getParent()
  {
    return getParentTransaction();
  }

  /** 0 while active; 1 prepared, 2 committed, 3 rolled back. */
  int getStatus();
}
