/*
 * Checks how BaseTransactionProvider tracks its current transaction as child transactions are
 * created, begun, committed and rolled back, and which exceptions stop work on the wrong
 * transaction. newProvider gives each test a provider whose current transaction is a fresh root
 * built without a session. createTransaction makes a child without making it current, while
 * beginSubtransaction also makes the child current; committing or rolling back the current child
 * makes its parent current again.
 */
package oracle.olapi.transaction;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

public class BaseTransactionProviderTest
{
  private static BaseTransactionProvider newProvider()
  {
    BaseTransactionProvider provider = new BaseTransactionProvider(null, true);
    provider.setCurrentTransaction(new BaseTransaction(provider, null, null, false));
    return provider;
  }

  @Test
  public void committingAChildMakesItsParentCurrent()
  {
    BaseTransactionProvider provider = newProvider();
    Transaction root = provider.getCurrentTransaction();
    Transaction child = provider.createTransaction();
    provider.setCurrentTransaction(child);
    provider.commitCurrentTransaction();
    assertSame(root, provider.getCurrentTransaction());
  }

  @Test
  public void aCommittedSubtransactionMadeCurrentAgainCommitsAgain()
  {
    // as a query's TransactionManager keeps its subtransaction and QueryEvaluator.commit commits it
    BaseTransactionProvider provider = newProvider();
    Transaction root = provider.getCurrentTransaction();
    Transaction child = provider.beginSubtransaction();
    // Each commit is preceded by prepare; committing the child returns the current transaction to
    // root.
    provider.prepareCurrentTransaction();
    provider.commitCurrentTransaction();
    // The child, already committed, is made current again and committed once more, which must
    // succeed and again leave root current.
    provider.setCurrentTransaction(child);
    provider.prepareCurrentTransaction();
    provider.commitCurrentTransaction();
    assertSame(root, provider.getCurrentTransaction());
  }

  @Test
  public void aBegunSubtransactionIsCurrentUntilItRollsBack()
  {
    BaseTransactionProvider provider = newProvider();
    Transaction root = provider.getCurrentTransaction();
    Transaction child = provider.beginSubtransaction();
    assertSame(child, provider.getCurrentTransaction());
    assertSame(root, child.getParentTransaction());
    provider.rollbackCurrentTransaction();
    assertSame(root, provider.getCurrentTransaction());
  }

  @Test
  public void parentCannotCommitWhileAChildIsActive()
  {
    BaseTransactionProvider provider = newProvider();
    provider.createTransaction();
    try
    {
      // The root still has an active child from createTransaction, so committing it throws.
      provider.commitCurrentTransaction();
      fail();
    }
    catch (ActiveSubtransactionsException e)
    {
      // expected
    }
  }

  @Test
  public void endedTransactionTakesNoMoreWork()
  {
    BaseTransactionProvider provider = newProvider();
    BaseTransaction child = (BaseTransaction)provider.createTransaction();
    // After rollback the child has ended, so commit throws TransactionalObjectInvalidException
    // instead of committing.
    child.rollback();
    try
    {
      child.commit();
      fail();
    }
    catch (TransactionalObjectInvalidException e)
    {
      // expected
    }
  }
}
