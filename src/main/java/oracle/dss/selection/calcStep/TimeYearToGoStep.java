/*
 * Holds a time calculation step with a target operand and a period operand, both stored by
 * TimeCalcStep and reached through delegating accessors. clone and equals cover both, and getXML
 * and setXML persist them as "TargetOperand" and "period" together with the time dimension,
 * hierarchy and level. All five persisted values are required in both directions: writing returns
 * null if any cannot be produced, and reading stops at the first failing property. Evaluator
 * selection maps the base default to a time-step evaluator by the default evaluator type.
 */
package oracle.dss.selection.calcStep;

import java.io.Serializable;

import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.SelectionException;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

public class TimeYearToGoStep extends TimeCalcStep
  implements Cloneable, Persistable, Serializable
{
  private static String VIEW_CLASS_NAME = "oracle.dss.calculation.client.calcStepView.TimeYearToGoStepView";
  private static String OLAP_API_EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.calcStepEvaluator.TimeCalcStepEvaluator";
  private static String OLAP_DML_EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.calcStepEvaluator.AwTimeCalcStepEvaluator";

  public CalcValue getOperandTarget()
  {
    return super.getOperandTarget();
  }

  public void setOperandTarget(CalcValue value)
  {
    super.setOperandTarget(value);
  }

  /**
   * Overload taking an OlapQDR; turning it into the stored operand is left to the superclass.
   */
  public void setOperandTarget(OlapQDR qdr)
  {
    super.setOperandTarget(qdr);
  }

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
   * super.clone leaves operands shared; each non-null target and period is cloned so the copy
   * holds its own CalcValue objects.
   */
  public Object clone()
  {
    TimeYearToGoStep step = (TimeYearToGoStep)super.clone();
    if (getOperandTarget() != null)
      step.setOperandTarget((CalcValue)getOperandTarget().clone());
    if (getOperandPeriod() != null)
      step.setOperandPeriod((CalcValue)getOperandPeriod().clone());
    return step;
  }

  /**
   * Equal only when obj is a TimeYearToGoStep (subclasses included), superclass state matches, and
   * target and period both match under Utility.compareObj.
   */
  public boolean equals(Object obj)
  {
    if ((obj != null) && ((obj instanceof TimeYearToGoStep)))
    {
      TimeYearToGoStep step = (TimeYearToGoStep)obj;
      return (super.equals(obj)) && (Utility.compareObj(getOperandTarget(), step.getOperandTarget())) && (Utility.compareObj(getPeriod(), step.getPeriod()));
    }
    return false;
  }

  public Class getEvaluatorClass()
    throws SelectionException
  {
    return _getEvaluatorClass(getEvaluatorClassName());
  }

  /**
   * Same rule as the other time steps: only CalcStep.EVALUATOR_CLASS_NAME is replaced, with
   * "OLAPDML" picking the AwTimeCalcStepEvaluator name and any other default type the
   * TimeCalcStepEvaluator name.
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
    return str + "Target Operand: " + getOperandTarget() + "YTD period: " + getOperandPeriod();
  }

  public Object getXML(XMLContext context)
  {
    ObjectNode xml = (ObjectNode)super.getXML(context);
    if (xml == null)
      return null;
    // Unlike TimeYearToDateStep, TimeLevel is added unconditionally; a null XML for any value
    // throws and the catch returns null instead of a partial node.
    try
    {
      ObjectNode valueXML = null;
      valueXML = getCalcValueXML(context, getOperandTarget());
      if (valueXML != null)
        xml.addProperty("TargetOperand", valueXML);
      else
        throw new Exception();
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
      valueXML = getCalcValueXML(context, getOperandTimeLevel());
      if (valueXML != null)
        xml.addProperty("TimeLevel", valueXML);
      else
        throw new Exception();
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
    try
    {
      // No property is optional here: the first NoSuchPropertyException or other exception,
      // including a failed cast of obj, ends the load silently and leaves later operands as they
      // were.
      ObjectNode node = (ObjectNode)obj;
      CalcValue value = null;
      value = getXMLCalcValue(context, node.getPropertyValueAsObjectNode("TargetOperand"));
      setOperandTarget(value);
      value = getXMLCalcValue(context, node.getPropertyValueAsObjectNode("period"));
      setOperandPeriod(value);
      value = getXMLCalcValue(context, node.getPropertyValueAsObjectNode("TimeDimension"));
      setOperandTimeDimension(value);
      value = getXMLCalcValue(context, node.getPropertyValueAsObjectNode("TimeHierarchy"));
      setOperandTimeHierarchy(value);
      value = getXMLCalcValue(context, node.getPropertyValueAsObjectNode("TimeLevel"));
      setOperandTimeLevel(value);
    }
    catch (NoSuchPropertyException e)
    {
    }
    catch (Exception e)
    {
    }
  }
}
