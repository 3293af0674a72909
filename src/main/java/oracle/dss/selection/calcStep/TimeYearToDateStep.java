/*
 * Holds a time calculation step whose one extra operand, the period, is stored by TimeCalcStep;
 * the operand accessors and getPeriod and setPeriod all reach the same inherited value. clone
 * copies the period, equals compares it, and getXML and setXML persist it under the lowercase
 * property name "period" together with the time dimension, hierarchy and level.
 * getEvaluatorClassName maps the base default evaluator to a time-step evaluator chosen by the
 * default evaluator type.
 */
package oracle.dss.selection.calcStep;

import java.io.Serializable;

import oracle.dss.selection.SelectionException;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

public class TimeYearToDateStep extends TimeCalcStep
  implements Cloneable, Persistable, Serializable
{
  private static String VIEW_CLASS_NAME = "oracle.dss.calculation.client.calcStepView.TimeYearToDateStepView";
  private static String OLAP_API_EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.calcStepEvaluator.TimeCalcStepEvaluator";
  private static String OLAP_DML_EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.calcStepEvaluator.AwTimeCalcStepEvaluator";

  public CalcValue getOperandPeriod()
  {
    return super.getOperandPeriod();
  }

  public void setOperandPeriod(CalcValue value)
  {
    super.setOperandPeriod(value);
  }

  public void setOperandPeriod(String period)
  {
    super.setOperandPeriod(period);
  }

  /**
   * super.clone leaves the period shared; when set it is cloned so the copy owns a separate
   * CalcValue.
   */
  public Object clone()
  {
    TimeYearToDateStep step = (TimeYearToDateStep)super.clone();
    if (getOperandPeriod() != null)
      step.setOperandPeriod((CalcValue)getOperandPeriod().clone());
    return step;
  }

  /**
   * Equality needs a TimeYearToDateStep (subclasses included), matching superclass state, and
   * periods equal under Utility.compareObj.
   */
  public boolean equals(Object obj)
  {
    if ((obj != null) && ((obj instanceof TimeYearToDateStep)))
    {
      TimeYearToDateStep step = (TimeYearToDateStep)obj;
      return (super.equals(obj)) && (Utility.compareObj(getPeriod(), step.getPeriod()));
    }
    return false;
  }

  public Class getEvaluatorClass()
    throws SelectionException
  {
    return _getEvaluatorClass(getEvaluatorClassName());
  }

  /**
   * Only the base default name is replaced: "OLAPDML" as the default evaluator type selects the
   * AwTimeCalcStepEvaluator name, any other type the TimeCalcStepEvaluator name; an explicitly set
   * name is returned as is.
   */
  public String getEvaluatorClassName()
  {
    String evaluatorClassName = super.getEvaluatorClassName();
    if (CalcStep.EVALUATOR_CLASS_NAME.equals(evaluatorClassName))
      if ("OLAPDML".equals(getDefaultEvaluatorType()))
        evaluatorClassName = OLAP_DML_EVALUATOR_CLASS_NAME;
      else
        evaluatorClassName = OLAP_API_EVALUATOR_CLASS_NAME;
    return evaluatorClassName;
  }

  public String getViewClassName()
  {
    return VIEW_CLASS_NAME;
  }

  public CalcValue getPeriod()
  {
    return getOperandPeriod();
  }

  public void setPeriod(CalcValue value)
  {
    setOperandPeriod(value);
  }

  public String toString()
  {
    String str = super.toString();
    return str + "YTD period: " + getOperandPeriod();
  }

  public Object getXML(XMLContext context)
  {
    ObjectNode xml = (ObjectNode)super.getXML(context);
    if (xml == null)
      return null;
    // Each value whose XML comes back null throws, and the catch discards the node, so the result
    // is either complete or null.
    try
    {
      ObjectNode valueXML = null;
      valueXML = getCalcValueXML(context, getOperandPeriod());
      if (valueXML != null)
        xml.addProperty("period", valueXML);
      else
        throw new Exception();
      valueXML = getCalcValueXML(context, getOperandTimeDimension());
      if (valueXML != null)
        xml.addProperty("TimeDimension", valueXML);
      else
        throw new Exception();
      valueXML = getCalcValueXML(context, getOperandTimeHierarchy());
      if (valueXML != null)
        xml.addProperty("TimeHierarchy", valueXML);
      else
        throw new Exception();
      // The time level must also yield XML here; when it does not, the node is discarded before
      // TimeLevel is added.
      valueXML = getCalcValueXML(context, getOperandTimeLevel());
      if (valueXML == null)
        throw new Exception();
      CalcValue timeLevel = getOperandTimeLevel();
      if (timeLevel != null)
      {
        valueXML = getCalcValueXML(context, timeLevel);
        if (valueXML != null)
          xml.addProperty("TimeLevel", valueXML);
        else
          throw new Exception();
      }
    }
    catch (Exception e)
    {
      xml = null;
    }
    return xml;
  }

  public void setXML(XMLContext context, Object obj)
  {
    ObjectNode firstNode = null;
    ObjectNode secondNode = null;
    ObjectNode thirdNode = null;
    super.setXML(context, obj);
    // The period, dimension and hierarchy are read in order; any exception ends the load silently
    // with earlier operands already set. Only an IllegalArgumentException on TimeLevel is absorbed
    // locally, leaving the level unchanged.
    try
    {
      ObjectNode node = (ObjectNode)obj;
      CalcValue value = null;
      value = getXMLCalcValue(context, node.getPropertyValueAsObjectNode("period"));
      setOperandPeriod(value);
      value = getXMLCalcValue(context, node.getPropertyValueAsObjectNode("TimeDimension"));
      setOperandTimeDimension(value);
      value = getXMLCalcValue(context, node.getPropertyValueAsObjectNode("TimeHierarchy"));
      setOperandTimeHierarchy(value);
      // TimeLevel is an optional property
      try
      {
        value = getXMLCalcValue(context, node.getPropertyValueAsObjectNode("TimeLevel"));
        setOperandTimeLevel(value);
      }
      catch (IllegalArgumentException e)
      {
      }
    }
    catch (NoSuchPropertyException e)
    {
    }
    catch (Exception e)
    {
    }
  }
}
