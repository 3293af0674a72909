/*
 * Replacement for the outside library type oracle.aurora.transaction.OracleTransactionManager (the vendor's Java VM inside its database, not served by any
 * registry): a plain stand-in. Outside that database there is no transaction manager, so there is never a current transaction.
 */
package oracle.aurora.transaction;

import javax.transaction.Transaction;

public class OracleTransactionManager
{
  private OracleTransactionManager()
  {
  }

  public static OracleTransactionManager getOracleTransactionManager()
  {
    return _sInstance;
  }

  /**
   * Always throws IllegalStateException: there is no transaction of the database here.
   */
  public Transaction getTransaction()
  {
    throw new IllegalStateException("No database-resident transaction: the program does not run inside the database");
  }

  private static final OracleTransactionManager _sInstance = new OracleTransactionManager();
}
