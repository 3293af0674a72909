package oracle.dss.thin.beans.calcBuilder;

import static org.junit.Assert.assertNull;

import oracle.dss.selection.calcStep.AggregateStep;

import org.junit.Test;

public class CalcCustomizerContextTest
{
  // A state saved after the calc step was removed clears the step that the bean holds again.
  @Test
  public void restoringARemovedStepClearsTheHeldStep() throws Exception
  {
    CalcCustomizerContext context = new CalcCustomizerContext(null, null, null, null, (String)null);
    context.setCalcStep(new AggregateStep("GEOGRAPHY"));
    context.setBaseState();
    context.setCalcStep(null);
    String state = context.getStateString();

    context.setCalcStep(new AggregateStep("GEOGRAPHY"));
    context.setStateString(state);
    assertNull(context.getCalcStep());
  }
}
