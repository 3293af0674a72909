package oracle.olapi.transaction;

/** Gives a transaction provider a current root transaction without a session (test helper). */
public final class TestTransactions
{
  private TestTransactions()
  {
  }

  /**
   * Call this before code that needs the provider's current transaction; each call installs a new
   * root transaction.
   */
  public static void begin(BaseTransactionProvider provider)
  {
    provider.setCurrentTransaction(new BaseTransaction(provider, null, null, false));
  }
}
