/*
 * Checks that OneOffQueryEvaluator puts back the caller's transaction when the query inside it
 * fails. The transaction manager is overridden to keep its current transaction in m_current. The
 * test can therefore see what is current after the failed call.
 */
package oracle.dss.dataSource;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;

import org.junit.Test;

import oracle.dss.dataSource.common.QueryException;
import oracle.dss.selection.Selection;
import oracle.dss.util.DataAccess;
import oracle.olapi.transaction.Transaction;

public class OneOffQueryEvaluatorTest
{
  /**
   * Current transaction as the overridden manager sees it: read by getCurrentTransaction and
   * swapped by forceCurrentTransaction.
   */
  private Transaction m_current;

  @Test
  public void aFailedQueryStillRestoresTheCallersTransaction() throws Exception
  {
    QueryServer query = new QueryServer();
    // Proxy main evaluator whose handler answers every call with FALSE.
    query.m_mainQueryEval = (QueryEvaluatorInterface)Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class[] {QueryEvaluatorInterface.class}, (p, m, a) -> Boolean.FALSE);
    OneOffQueryEvaluator evaluator = new OneOffQueryEvaluator(query)
    {
      // Every data access fails, so the call below always ends in a QueryException.
      protected DataAccess getDataAccess(boolean recordAdditions, Object dimTree, boolean initWithUpdate) throws QueryException
      {
        throw new QueryException("no cursor", null);
      }
    };
    evaluator.m_transactionManager = new TransactionManager(query, "test")
    {
      protected Transaction getCurrentTransaction()
      {
        return m_current;
      }

      // Makes the given transaction current and returns the one it replaces, so that one can be
      // restored later.
      protected Transaction forceCurrentTransaction(Transaction trans)
      {
        Transaction old = m_current;
        m_current = trans;
        return old;
      }
    };
    // Proxy transaction that answers toString with a readable name and null to every other call.
    Transaction callers = (Transaction)Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class[] {Transaction.class}, (p, m, a) -> m.getName().equals("toString") ? "caller's transaction" : null);
    m_current = callers;

    try
    {
      evaluator.getDataAccess(new Selection("GEOGRAPHY"));
      fail("the query should have failed");
    }
    catch (QueryException expected)
    {
    }
    // The very same object, not an equal one, must be current again.
    assertSame(callers, m_current);
  }
}
