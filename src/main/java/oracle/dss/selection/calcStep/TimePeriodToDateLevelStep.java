/*
 * Reuses the inherited period operand, clone, equals and XML handling, changing only the view
 * class name and the evaluator name. getEvaluatorClassName replaces the inherited result with the
 * TimeCalcStepEvaluator name only when that result equals CalcStep.EVALUATOR_CLASS_NAME; any other
 * name passes through, and getEvaluatorClass loads whichever name that yields.
 */
package oracle.dss.selection.calcStep;

import java.io.Serializable;

import oracle.dss.selection.SelectionException;
import oracle.dss.util.persistence.Persistable;

public class TimePeriodToDateLevelStep extends TimeYearToDateStep
  implements Cloneable, Persistable, Serializable
{
  private static String VIEW_CLASS_NAME = "oracle.dss.calculation.client.calcStepView.TimePeriodToDateLevelStepView";
  private static String EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.calcStepEvaluator.TimeCalcStepEvaluator";

  public Class getEvaluatorClass()
    throws SelectionException
  {
    return _getEvaluatorClass(getEvaluatorClassName());
  }

  public String getEvaluatorClassName()
  {
    String evaluatorClassName = super.getEvaluatorClassName();
    if (CalcStep.EVALUATOR_CLASS_NAME.equals(evaluatorClassName))
      evaluatorClassName = EVALUATOR_CLASS_NAME;
    return evaluatorClassName;
  }

  public String getViewClassName()
  {
    return VIEW_CLASS_NAME;
  }
}
