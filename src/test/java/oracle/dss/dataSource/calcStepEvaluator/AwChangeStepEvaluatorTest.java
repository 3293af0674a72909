/*
 * Checks that AwChangeStepEvaluator gives each change step type its own calc type: 611 maps to
 * CALCTYPE_CHANGE and 612 maps to CALCTYPE_CHANGEPERCENT.
 */
package oracle.dss.dataSource.calcStepEvaluator;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import oracle.dss.selection.calcStep.ChangeStep;

public class AwChangeStepEvaluatorTest
{
  @Test
  public void aPercentChangeIsNotSentAsAPlainChange() throws Exception
  {
    ChangeStep change = new ChangeStep();
    change.setType(611);
    ChangeStep percent = new ChangeStep();
    percent.setType(612);

    assertEquals("CALCTYPE_CHANGE", new AwChangeStepEvaluator(change).getCalcType());
    assertEquals("CALCTYPE_CHANGEPERCENT", new AwChangeStepEvaluator(percent).getCalcType());
  }
}
