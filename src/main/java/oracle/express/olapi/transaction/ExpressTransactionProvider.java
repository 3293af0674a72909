package oracle.express.olapi.transaction;

import oracle.olapi.transaction.BaseTransactionProvider;

/**
 * The transaction provider of an ExpressDataProvider; it is bound to the data provider when
 * that is made.
 */
public class ExpressTransactionProvider extends BaseTransactionProvider
{
  public ExpressTransactionProvider()
  {
    // Incremental transactions are used unless the caller turns them off.
    this(true);
  }

  public ExpressTransactionProvider(boolean useIncrementalTransactions)
  {
    super(null, useIncrementalTransactions);
  }
}
