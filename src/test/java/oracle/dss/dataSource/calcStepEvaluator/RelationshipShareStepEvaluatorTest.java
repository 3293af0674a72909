/*
 * Builds a RelationshipShareStepState over a bare DataProvider and a template with no query, and
 * expects getSelection to give a non-null result.
 */
package oracle.dss.dataSource.calcStepEvaluator;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.RelationshipShareStep;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.transaction.TestTransactions;

public class RelationshipShareStepEvaluatorTest
{
  // A share of the parent on a dimension without a hierarchy has no parent relation to follow.
  @Test
  public void aParentShareWithoutAParentRelationGivesTheFallback()
  {
    DataProvider dp = new DataProvider();
    // A transaction is begun on the provider's base transaction provider before any state or
    // selection is built from the provider.
    TestTransactions.begin(dp.getBaseTransactionProvider());
    RelationshipShareStep step = new RelationshipShareStep();
    step.setShareMemberType(new CalcValue("Parent"));
    RelationshipShareStepEvaluator.RelationshipShareStepState state =
      new RelationshipShareStepEvaluator.RelationshipShareStepState(null, step,
        new QueryMultiStepTemplate(null, false, false, null, dp));

    // Non-null is all that is checked, not which selection comes back.
    assertNotNull(state.getSelection(dp));
  }
}
