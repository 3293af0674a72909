/*
 * Holds a time calculation step with start period, end period, reset and period operands on top of
 * the time dimension, hierarchy and level kept by TimeCalcStep. The operand accessors only
 * delegate to the superclass, and getStartPeriod, getEndPeriod, setStartPeriod and setEndPeriod
 * delegate to those accessors, so every path reads and writes the same inherited state. clone,
 * equals and toString cover all four of these operands. getXML and setXML persist them as named
 * child nodes: start, end, dimension and hierarchy are required when writing, while time level,
 * reset and period are written only when set.
 */
package oracle.dss.selection.calcStep;

import java.io.Serializable;

import oracle.dss.selection.SelectionException;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

public class TimeMovingStep extends TimeCalcStep implements Cloneable, Persistable, Serializable
{
  private static String VIEW_CLASS_NAME = "oracle.dss.calculation.client.calcStepView.TimeMovingStepView";
  private static String OLAP_API_EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.calcStepEvaluator.TimeCalcStepEvaluator";
  private static String OLAP_DML_EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.calcStepEvaluator.AwTimeCalcStepEvaluator";

  public CalcValue getOperandStartPeriod()
  {
    return super.getOperandStartPeriod();
  }

  public void setOperandStartPeriod(CalcValue value)
  {
    super.setOperandStartPeriod(value);
  }

  public void setOperandStartPeriod(int period)
  {
    super.setOperandStartPeriod(period);
  }

  public CalcValue getOperandEndPeriod()
  {
    return super.getOperandEndPeriod();
  }

  public void setOperandEndPeriod(CalcValue value)
  {
    super.setOperandEndPeriod(value);
  }

  public void setOperandEndPeriod(int period)
  {
    super.setOperandEndPeriod(period);
  }

  public CalcValue getOperandReset()
  {
    return super.getOperandReset();
  }

  public void setOperandReset(CalcValue value)
  {
    super.setOperandReset(value);
  }

  /**
   * super.clone gives a copy that still shares operand objects, so each non-null operand is cloned
   * and set on the copy, giving the two steps separate CalcValue instances; null operands are left
   * as the superclass copied them.
   */
  public Object clone()
  {
    TimeMovingStep step = (TimeMovingStep)super.clone();
    if (getOperandStartPeriod() != null)
      step.setOperandStartPeriod((CalcValue)getStartPeriod().clone());
    if (getOperandEndPeriod() != null)
      step.setOperandEndPeriod((CalcValue)getEndPeriod().clone());
    if (getOperandReset() != null)
      step.setOperandReset((CalcValue)getOperandReset().clone());
    if (getOperandPeriod() != null)
      step.setOperandPeriod((CalcValue)getOperandPeriod().clone());
    return step;
  }

  public boolean equals(Object obj)
  {
    // Two steps are equal only when obj is a TimeMovingStep (subclasses included), the superclass
    // state matches, and start, end, reset and period all match under Utility.compareObj.
    if ((obj != null) && ((obj instanceof TimeMovingStep)))
    {
      TimeMovingStep step = (TimeMovingStep)obj;
      return (super.equals(obj)) && (Utility.compareObj(getOperandStartPeriod(), step.getOperandStartPeriod())) && (Utility.compareObj(getOperandEndPeriod(), step.getOperandEndPeriod())) && (Utility.compareObj(getOperandReset(), step.getOperandReset())) && (Utility.compareObj(getOperandPeriod(), step.getOperandPeriod()));
    }
    return false;
  }

  public CalcValue getEndPeriod()
  {
    return getOperandEndPeriod();
  }

  /**
   * Loads the Class for whatever getEvaluatorClassName picks, so the default-replacement rule
   * there applies here too.
   */
  public Class getEvaluatorClass()
    throws SelectionException
  {
    return _getEvaluatorClass(getEvaluatorClassName());
  }

  /**
   * A name from the superclass other than CalcStep.EVALUATOR_CLASS_NAME is returned unchanged;
   * only that base default is swapped for a time-step evaluator. For example, with default
   * evaluator type "OLAPDML" the result is the AwTimeCalcStepEvaluator name, and with any other
   * type, null included, it is the TimeCalcStepEvaluator name.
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

  public CalcValue getStartPeriod()
  {
    return getOperandStartPeriod();
  }

  public String getViewClassName()
  {
    return VIEW_CLASS_NAME;
  }

  public void setEndPeriod(CalcValue value)
  {
    setOperandEndPeriod(value);
  }

  public void setStartPeriod(CalcValue value)
  {
    setOperandStartPeriod(value);
  }

  public String toString()
  {
    String str = super.toString();
    return str + "\nTimeMovingStep start period: " + getOperandStartPeriod() + "\nTimeMovingStep end period: " + getOperandEndPeriod() + "\nTimeMovingStep reset: " + getOperandReset() + "\nTimeMovingStep period: " + getOperandPeriod();
  }

  public Object getXML(XMLContext context)
  {
    ObjectNode xml = (ObjectNode)super.getXML(context);
    // A null from the superclass means the base node could not be built, so no operands are added.
    if (xml == null)
      return null;
    // Any required value whose XML comes back null throws, and the catch turns the whole result
    // into null, so callers never get a node with some operands missing. Example: with start
    // period XML but none for the end period, StartPeriod is added and then discarded along with
    // the node.
    try
    {
      ObjectNode valueXML = null;
      valueXML = getCalcValueXML(context, getOperandStartPeriod());
      if (valueXML != null)
        xml.addProperty("StartPeriod", valueXML);
      else
        throw new Exception();
      valueXML = getCalcValueXML(context, getOperandEndPeriod());
      if (valueXML != null)
        xml.addProperty("EndPeriod", valueXML);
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
      // TimeLevel, Reset and Period are skipped when the operand is null, but a set operand whose
      // XML comes back null still fails the whole node.
      CalcValue timeLevel = getOperandTimeLevel();
      if (timeLevel != null)
      {
        valueXML = getCalcValueXML(context, timeLevel);
        if (valueXML != null)
          xml.addProperty("TimeLevel", valueXML);
        else
          throw new Exception();
      }
      CalcValue reset = getOperandReset();
      if (reset != null)
      {
        valueXML = getCalcValueXML(context, reset);
        if (valueXML != null)
          xml.addProperty("Reset", valueXML);
        else
          throw new Exception();
      }
      CalcValue period = getOperandPeriod();
      if (period != null)
      {
        valueXML = getCalcValueXML(context, period);
        if (valueXML != null)
          xml.addProperty("Period", valueXML);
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
    // The superclass loads its own state from the same node before the operands here are read.
    super.setXML(context, obj);
    try
    {
      // Required properties are read in order; an exception on any of them ends the load silently,
      // leaving operands already set in place and the rest unchanged. A failed cast of obj ends it
      // the same way. For the optional ones only an IllegalArgumentException is absorbed locally,
      // leaving that operand unchanged.
      ObjectNode node = (ObjectNode)obj;
      CalcValue value = null;
      value = getXMLCalcValue(context, node.getPropertyValueAsObjectNode("StartPeriod"));
      setOperandStartPeriod(value);
      value = getXMLCalcValue(context, node.getPropertyValueAsObjectNode("EndPeriod"));
      setOperandEndPeriod(value);
      value = getXMLCalcValue(context, node.getPropertyValueAsObjectNode("TimeDimension"));
      setOperandTimeDimension(value);
      value = getXMLCalcValue(context, node.getPropertyValueAsObjectNode("TimeHierarchy"));
      setOperandTimeHierarchy(value);
      // TimeLevel, Reset and Period are optional properties
      try
      {
        value = getXMLCalcValue(context, node.getPropertyValueAsObjectNode("TimeLevel"));
        setOperandTimeLevel(value);
      }
      catch (IllegalArgumentException e)
      {
      }
      try
      {
        value = getXMLCalcValue(context, node.getPropertyValueAsObjectNode("Reset"));
        setOperandReset(value);
      }
      catch (IllegalArgumentException e)
      {
      }
      try
      {
        value = getXMLCalcValue(context, node.getPropertyValueAsObjectNode("Period"));
        setOperandPeriod(value);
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
