package oracle.express.olapi.transaction;

import oracle.olapi.transaction.Transaction;

/**
 * A transaction in which the data provider only reads data: it holds no changes, so there is
 * nothing to roll back when a query is done with it.
 */
public interface ExpressDataReadTransaction extends Transaction
{
}
