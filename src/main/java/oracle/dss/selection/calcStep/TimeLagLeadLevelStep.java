package oracle.dss.selection.calcStep;

import java.io.Serializable;

import oracle.dss.selection.SelectionException;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.Persistable;

/**
 * A DataSourceStepTime CalcStep that computes prior or future members relative to a member.
 * <pre class="doAlias">
 * The TimeLagLeadLevelStep polynomial representation is:
 *   ( TimeLagLead ( Measure TimeDimension TimeHierarchy TimeLevel HFFlag Periods Period Reset ) )
 * </pre>
 */
public class TimeLagLeadLevelStep extends TimeLagLeadStep implements Cloneable, Persistable, Serializable
{
  /**
   * The name of the class that implements the view for this calculation step.
   */
  private static String VIEW_CLASS_NAME = "oracle.dss.calculation.client.calcStepView.TimeLagLeadLevelStepView";

  /**
   * The name of the class that implements the evaluator that computes for this CalcStep for the Olap Api evaluator.
   */
  private static String OLAP_API_EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.calcStepEvaluator.TimeCalcStepEvaluator";

  /**
   * The name of the class that implements the evaluator that computes for this CalcStep for the Olap DML evaluator.
   */
  private static String OLAP_DML_EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.calcStepEvaluator.AwTimeCalcStepEvaluator";

  /**
   * Gets the periods operand.
   *
   * @return the periods operand.
   */
  public CalcValue getOperandPeriods()
  {
    // These accessors only delegate to TimeLagLeadStep and add no behaviour of their own.
    return super.getOperandPeriods();
  }

  /**
   * Sets the periods operand.
   *
   * @param periods the periods operand.
   */
  public void setOperandPeriods(CalcValue periods)
  {
    super.setOperandPeriods(periods);
  }

  /**
   * Sets the periods operand, in the form of an absolute number of periods, where negative numbers
   * indicate a lag direction (past periods), and positive numbers a lead direction (future periods).
   * 
   * @param absoluteNumPeriods the absolute number of periods.
   */
  public void setOperandPeriods(int absoluteNumPeriods)
  {
    // The sign gives the direction: -2 lags two periods, 2 leads two periods.
    super.setOperandPeriods(absoluteNumPeriods);
  }

  /**
   * Gets the period operand.
   *
   * @return the period operand.
   */
  public CalcValue getOperandPeriod()
  {
    return super.getOperandPeriod();
  }

  /**
   * Sets the period operand.
   *
   * @param period the period operand.
   */
  public void setOperandPeriod(CalcValue period)
  {
    super.setOperandPeriod(period);
  }

  /**
   * Sets the period operand to the passed period name.
   * 
   * @param periodName the name of the period level.
   */
  public void setOperandPeriod(String periodName)
  {
    super.setOperandPeriod(periodName);
  }

  /**
   * Gets the operand specifying the reset level.
   *
   * @return the calcValue representing a member or a level for a reset.
   */
  public CalcValue getOperandReset()
  {
    return super.getOperandReset();
  }

  /**
   * Sets the operand specifying the reset level.
   *
   * @param level the calcValue representing a member or a level for a reset.
   */
  public void setOperandReset(CalcValue level)
  {
    super.setOperandReset(level);
  }

  /**
   * Clones this object and returns the clone.
   *
   * @return the cloned object.
   */
  public Object clone()
  {
    // Each operand is replaced through its setter by its own clone, so the copy and the original
    // do not share these CalcValue instances.
    TimeLagLeadLevelStep calcStep = (TimeLagLeadLevelStep)super.clone();
    
    if (getOperandPeriods() != null)
      calcStep.setOperandPeriods((CalcValue)getOperandPeriods().clone());
    if (getOperandPeriod() != null)
      calcStep.setOperandPeriod((CalcValue)getOperandPeriod().clone());
    if (getOperandReset() != null)
      calcStep.setOperandReset((CalcValue)getOperandReset().clone());

    return calcStep;
  }

  /**
   * Compares two TimeLagLeadLevelStep instances for equality.
   *
   * @param obj the object with which to compare to.
   * @return true if the specified object is equal to this object, false otherwise.
   */
  public boolean equals(Object obj)
  {
    // instanceof admits subclasses. Operands are compared through the getters of both steps.
    if ((null == obj) || !(obj instanceof TimeLagLeadLevelStep))
      return false;

    TimeLagLeadLevelStep mStep;
    mStep = (TimeLagLeadLevelStep)obj;

    return super.equals(obj) &&
      Utility.compareObj(getOperandPeriods(), mStep.getOperandPeriods()) &&
      Utility.compareObj(getOperandPeriod(), mStep.getOperandPeriod()) &&
      Utility.compareObj(getOperandReset(), mStep.getOperandReset());
  }
  
  /**
   * Gets the type of evaluator that this CalcStep requires.
   * 
   * @return The evaluator class.
   */
  public Class getEvaluatorClass() throws SelectionException
  {
    String evaluatorClassName = getEvaluatorClassName();
    return _getEvaluatorClass(evaluatorClassName);
  }
  
  /**
   * Gets the name of the evaluator that this CalcStep requires. If the calculation uses the default evaluator (which is defined by
   * the EVALUATOR_CLASS_NAME member variable), then the class name returned depends on the default evaluator type.
   * If the evaluator type is "OLAPDML", then the AW DML evaluator is used.
   * Otherwise, the OLAP API evaluator is used.  
   * 
   * @return The evaluator class name.
   */
  public String getEvaluatorClassName()
  {
    String evalName = super.getEvaluatorClassName();
    
    // Only the generic CalcStep default is mapped. The type check is exact and case-sensitive, and
    // a null or any other type selects the OLAP API evaluator.
    if (CalcStep.EVALUATOR_CLASS_NAME.equals(evalName))
    {
      if ("OLAPDML".equals(getDefaultEvaluatorType()))
        evalName = OLAP_DML_EVALUATOR_CLASS_NAME;
      else   
        evalName = OLAP_API_EVALUATOR_CLASS_NAME; 
    }   
    
    return evalName;
  }

  /**
   * Gets the class name of the view associated with this calc step.
   *
   * @return the class name of the associated view.
   */
  public String getViewClassName()
  {
    return VIEW_CLASS_NAME;
  }

  /**
   * Gets the number of periods to lag.
   *
   * @return the number of periods to lag.
   */
  public CalcValue getPeriods()
  {
    // getPeriods, getPeriod and their setters are aliases for the operand accessors and act on the
    // same state.
    return getOperandPeriods();
  }

  /**
   * Gets the current period at which to be lagging.
   *
   * @return the current period at which to be lagging.
   */
  public CalcValue getPeriod()
  {
    return getOperandPeriod();
  }

  /**
   * Sets the number of periods to lag.
   *
   * @param periods the number of periods to lag.
   */
  public void setPeriods(CalcValue periods)
  {
    setOperandPeriods(periods);
  }

  /**
   * Sets the current period at which to be lagging.
   *
   * @param period the current period at which to be lagging.
   */
  public void setPeriod(CalcValue period)
  {
    setOperandPeriod(period);
  }

  /**
   * Returns a string representing the calcStep.
   *
   * @return a string representing the calcStep.
   */
  public String toString()
  {
    String ret = super.toString();
    // Unset operands appear as "null" in the text.
    ret += "\nTimeLagLead periods: " + getOperandPeriods();
    ret += "\nTimeLagLead period: " + getOperandPeriod();
    ret += "\nTimeLagLead reset: " + getOperandReset();
    return ret;
  }

}
