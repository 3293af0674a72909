/*
 * Checks that getOlapDMLstring turns both the text NA and null into the bare NA token.
 */
package oracle.dss.dataSource.stepEvaluator;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AwStepEvaluatorTest
{
  @Test
  public void theTextNaBecomesTheBareNaTokenLikeNull()
  {
    assertEquals("NA", AwStepEvaluator.getOlapDMLstring("NA"));
    assertEquals("NA", AwStepEvaluator.getOlapDMLstring(null));
  }
}
