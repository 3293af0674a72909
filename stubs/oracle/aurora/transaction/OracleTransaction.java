/*
 * Replacement for the outside library type oracle.aurora.transaction.OracleTransaction (the vendor's Java VM inside its database, not served by any
 * registry): a transaction of that database, with its context.
 */
package oracle.aurora.transaction;

import javax.transaction.Transaction;

public interface OracleTransaction extends Transaction
{
  public Context getTransactionContext();

  /**
   * What identifies the transaction.
   */
  public interface Context
  {
    public OraclePrimaryXid getPrimaryXid();
  }
}
