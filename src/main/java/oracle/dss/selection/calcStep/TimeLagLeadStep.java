package oracle.dss.selection.calcStep;

import java.io.Serializable;

import oracle.dss.selection.SelectionException;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * A DataSourceStepTime CalcStep that computes prior or future members relative to a member.
 * <pre class="doAlias">
 * The TimeLagLeadStep polynomial representation is:
 *   ( TimeLagLead ( Measure TimeDimension TimeHierarchy TimeLevel Periods Period Reset ) )
 * </pre>
 */
public class TimeLagLeadStep extends TimeCalcStep implements Cloneable, Persistable, Serializable
{
  /**
   * The name of the class that implements the view for this calculation step.
   */
  private static String VIEW_CLASS_NAME = "oracle.dss.calculation.client.calcStepView.TimeLagLeadStepView";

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
    // These accessors only delegate to TimeCalcStep and add no behaviour of their own.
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
    // The sign gives the direction: -3 means three periods back, and 3 means three periods ahead.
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
    TimeLagLeadStep calcStep = (TimeLagLeadStep)super.clone();

    // Each operand is replaced through its setter by its own clone, so the copy and the original
    // do not share these CalcValue instances.
    if (getOperandPeriods() != null)
      calcStep.setOperandPeriods((CalcValue)getOperandPeriods().clone());
    if (getOperandPeriod() != null)
      calcStep.setOperandPeriod((CalcValue)getOperandPeriod().clone());
    if (getOperandReset() != null)
      calcStep.setOperandReset((CalcValue)getOperandReset().clone());

    return calcStep;
  }

  /**
   * Compares two TimeLagLeadStep instances for equality.
   *
   * @param obj the object with which to compare to.
   * @return true if the specified object is equal to this object, false otherwise.
   */
  public boolean equals(Object obj)
  {
    // instanceof admits subclasses. Operands are compared through the getters of both steps.
    if ((null == obj) || !(obj instanceof TimeLagLeadStep))
      return false;

    TimeLagLeadStep mStep;
    mStep = (TimeLagLeadStep)obj;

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
    ret += "\nTimeLagLead periods: " + getOperandPeriods();
    ret += "\nTimeLagLead period: " + getOperandPeriod();
    ret += "\nTimeLagLead reset: " + getOperandReset();
    return ret;
  }

  /**
   * Stores the object in a XML 1.0 representation. Will return null, if the operation was unsuccessful.
   * 
   * @param context the context in which the object is stored.
   * @return the <code>ObjectNode</code> representing this object.
   */
  public Object getXML(XMLContext context)
  {
    ObjectNode obj, xmlCalcValue = null;

    String name = null;
    CalcValue operand = null;

    obj = (ObjectNode) super.getXML(context);
    // If the superclass cannot build its node, nothing of this step is written.
    if (obj == null)
       return null;

    try
    {
      // Periods, Period, TimeDimension and TimeHierarchy are always written. A null from
      // getCalcValueXML for any of them turns the whole result into null.
      xmlCalcValue = getCalcValueXML(context,getOperandPeriods());
      if (xmlCalcValue == null)
         throw new Exception();
      // These property names must match the literals read back in setXML.
      obj.addProperty("Periods",xmlCalcValue);

      xmlCalcValue = getCalcValueXML(context,getOperandPeriod());
      if (xmlCalcValue == null)
         throw new Exception();
      obj.addProperty("Period",xmlCalcValue);

      xmlCalcValue = getCalcValueXML(context,getOperandTimeDimension());
      if (xmlCalcValue == null)
         throw new Exception();
      obj.addProperty("TimeDimension",xmlCalcValue);

      xmlCalcValue = getCalcValueXML(context,getOperandTimeHierarchy());
      if (xmlCalcValue == null)
         throw new Exception();
      obj.addProperty("TimeHierarchy",xmlCalcValue);

      // TimeLevel and Reset are optional and are left out of the node when unset. A set value that
      // fails to convert still aborts the whole write.
      operand = getOperandTimeLevel();
      if (operand != null)
      {
        xmlCalcValue = getCalcValueXML(context,operand);
        if (xmlCalcValue == null)
           throw new Exception();
        obj.addProperty("TimeLevel",xmlCalcValue);
      }

      operand = getOperandReset(); 
      if (operand != null)
      {
        xmlCalcValue = getCalcValueXML(context,operand);
        if (xmlCalcValue == null)
           throw new Exception();
        obj.addProperty("Reset",xmlCalcValue);
      }
    }
    catch(Exception e)
    {
      obj = null;
    }

    return obj;
  }

  /**
   * Initializes this object with the contents of the XML representation.
   * 
   * @param context the context in which the object is stored.
   * @param xmlRep  the <code>ObjectNode</code> representing this object.
   */
   public void setXML(XMLContext context,Object xmlRep)
   {
     Object xml = null;
     ObjectNode calcValueXML = null;
     CalcValue value = null;

     // Inherited state is read first, then this step's operands are read from the same node.
     super.setXML(context,xmlRep);

     try
     {
       // A representation that is not an ObjectNode fails this cast. The outer handler swallows
       // it, and all operands keep their previous values.
       xml = (ObjectNode) xmlRep;

       // The four required properties are read in the order they are written. An exception on any
       // one stops reading, leaving it and the later operands at their previous values.
       calcValueXML = ((ObjectNode) xml).getPropertyValueAsObjectNode("Periods");
       value = getXMLCalcValue(context,calcValueXML);
       setOperandPeriods(value);

       calcValueXML = ((ObjectNode) xml).getPropertyValueAsObjectNode("Period");
       value = getXMLCalcValue(context,calcValueXML);
       setOperandPeriod(value);

       calcValueXML = ((ObjectNode) xml).getPropertyValueAsObjectNode("TimeDimension");
       value = getXMLCalcValue(context,calcValueXML);
       setOperandTimeDimension(value);

       calcValueXML = ((ObjectNode) xml).getPropertyValueAsObjectNode("TimeHierarchy");
       value = getXMLCalcValue(context,calcValueXML);
       setOperandTimeHierarchy(value);

       // Each optional property has its own try block, so an IllegalArgumentException while
       // reading TimeLevel does not stop Reset from being read. Other exception types still end
       // the outer try.
       try
       {
         calcValueXML = ((ObjectNode) xml).getPropertyValueAsObjectNode("TimeLevel");
         value = getXMLCalcValue(context,calcValueXML);
         setOperandTimeLevel(value);
       }
       catch (IllegalArgumentException iae)
       {}

       try
       {
         calcValueXML = ((ObjectNode) xml).getPropertyValueAsObjectNode("Reset");
         value = getXMLCalcValue(context,calcValueXML);
         setOperandReset(value);
       }
       catch (IllegalArgumentException iae)
       {}
     }
     catch(NoSuchPropertyException nspe)
     {
     }
     catch(Exception e)
     {
     }
  }  
}
