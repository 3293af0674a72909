package oracle.dss.selection.calcStep;

import java.io.Serializable;
import java.util.Vector;

import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.Step;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 *   A TimeCalcStep is used to calculate simple mathematical 
 *  operations such as time series.  The operands are CalcValues 
 *  and the result is a CalcValue.
 */

public class TimeCalcStep extends CalcStep implements Cloneable, Persistable, Serializable {


    //Units that supported in DSS Time Calc Step
    /**
     * Indicates the level based Computation.  Use when the computation is to be done on levels
	 * e.g. Prior relative to level in Month dimension
     */
    public static final String TIMECALC_LEVEL = "level";	
    /**
     * Indicates the Period Based Computation e.g. Prior Month, Prior Year.
     * Used when the computation is to be based on a fixed period.
     */
    public static final String TIMECALC_PERIOD = "period";	
    /**
     * Indicates the Day based computation.
     */
    public static final String TIMECALC_DAY = "day";
    /**
     * Indicates the Week based computation.
     */
    public static final String TIMECALC_WEEK = "week";
    /**
     * Indicates the Month based computation.
     */
    public static final String TIMECALC_MONTH = "month";
    /**
     * Indicates the Quarter based computation.
     */
    public static final String TIMECALC_QUARTER = "quarter";
    /**
     * Indicates the Year based computation.
     */
    public static final String TIMECALC_YEAR = "year";
    /**
     * Indicates the Calendar Year based computation.
     */
    public static final String TIMECALC_CALENDAR_YEAR = "CalendarYear";
    /**
     * Indicates the Fiscal Year based computation.
     */
    public static final String TIMECALC_FISCAL_YEAR = "FiscalYear";

  // Names of the view and evaluator classes, referenced by name
	private static String VIEW_CLASS_NAME =  "oracle.dss.calculation.client.calcStepView.TimeCalcStepView";
	private static String EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.calcStepEvaluator.TimeCalcStepEvaluator";

	/**
	 *  Contains operand whose time series will be calculated
	 */
  protected CalcValue				m_calcValueMeasure   = null;
          

  /**
   * This is the property name for operand key 2; key 15 uses "Operand". addOperandElement and
   * setOperandElement must use the same names.
   */
  protected static final String	XML_TAG_OPERAND_MEASURE				= "Measure";

  public CalcValue getOperand() {
    return super.getOperand();
  }

  public void setOperand(CalcValue calcValueOperand) {
    super.setOperand(calcValueOperand);
  }
  
  public CalcValue getOperandTimeDimension() {
    return super.getOperandTimeDimension();
  }

  public void setOperandTimeDimension(CalcValue calcValue) {
    super.setOperandTimeDimension(calcValue);
  }

  public void setOperandTimeDimension(String value) {
    super.setOperandTimeDimension(value);
  }

  public CalcValue getOperandTimeHierarchy() {
    return super.getOperandTimeHierarchy();
  }

  public void setOperandTimeHierarchy(CalcValue  calcValue) {
    super.setOperandTimeHierarchy(calcValue);
  }

  public void setOperandTimeHierarchy(String value) {
    super.setOperandTimeHierarchy(value);
  }

  public CalcValue getOperandTimeLevel() {
    return super.getOperandTimeLevel();
  }

  public void setOperandTimeLevel(CalcValue calcValue) {
    super.setOperandTimeLevel(calcValue);
  }

  public void setOperandTimeLevel(String value) {
    super.setOperandTimeLevel(value);
  }
  
    /**
     * Only the first ID is used, for the measure.
     */
    public void setDependentIDs(Vector exprIDs)   {
  if (exprIDs != null && !exprIDs.isEmpty()){
      updateCalcValue(getMeasure(),(String) exprIDs.elementAt(0));
  }
    }

    public Vector getDependentIDs() {
  Vector exprIDs = new Vector();
  
  // There is always exactly one entry, the measure's ID.
  exprIDs.addElement(getMeasureID(getMeasure()));
  return exprIDs;
    }

    public void copyFrom(Step aStep){
  // The argument copies its properties into this step, so data flows from aStep to this.
  super.copyFrom(aStep);
  if (aStep instanceof TimeCalcStep) {
      ((TimeCalcStep)aStep).copyProps(this);
  }
    }
    
    public void copyProps(CalcStep aStep) {
  if (aStep == null) {
      return;
  }
  super.copyProps(aStep);
  
  // Values are cloned so the target shares no CalcValue with this step. The measure is not among
  // the values copied here.
  if (getOperand() != null) {
      aStep.setOperand(
    getOperand() != null ?
        (CalcValue)getOperand().clone() :
      null);
  }
  if (getOperandTimeDimension() != null) {
      aStep.setOperandTimeDimension(
    getOperandTimeDimension() != null ?
        (CalcValue)getOperandTimeDimension().clone() :
      null);
  }
  if (getOperandTimeHierarchy() != null) {
      aStep.setOperandTimeHierarchy(
    getOperandTimeHierarchy() != null ?
        (CalcValue)getOperandTimeHierarchy().clone() :
      null);
  }
  if (getOperandTimeLevel() != null) {
      aStep.setOperandTimeLevel(
    getOperandTimeLevel() != null ?
        (CalcValue)getOperandTimeLevel().clone() :
      null);
  }
    }
    
    public Object clone() {
  TimeCalcStep clonedObject =
            (TimeCalcStep)super.clone();
  
  // setMeasure keeps a measure instance already present on the clone and only overwrites its type
  // and value, so the measure reference copied by super.clone() is dropped first.
  clonedObject.m_calcValueMeasure = null;
  if (getMeasure() != null) {
      clonedObject.setMeasure((CalcValue)getMeasure().clone());
  }
  if (getOperand() != null) {
      clonedObject.setOperand((CalcValue)getOperand().clone());
  }
  if (getOperandTimeDimension() != null) {
      clonedObject.setOperandTimeDimension(
    (CalcValue)getOperandTimeDimension().clone());
  }
  if (getOperandTimeHierarchy() != null) {
      clonedObject.setOperandTimeHierarchy(
    (CalcValue)getOperandTimeHierarchy().clone());
  }
  if (getOperandTimeLevel() != null) {
      clonedObject.setOperandTimeLevel(
    (CalcValue)getOperandTimeLevel().clone());
  }
  
  return clonedObject;
    }
    
    public Object getValidationProperty(String name) {
        // These two names are answered with the value string of the time dimension or hierarchy,
        // or null when it is unset. Any other name goes to the base class.
        if ("dimension".equals(name))
        {
          if (getTimeDimension() != null)
            return getTimeDimension().getValueString();
          else
            return null;
        }
        else if ("hierarchy".equals(name))
        {
          if (getTimeHierarchy() != null)
            return getTimeHierarchy().getValueString();
          else
            return null;
        }

  else
      return super.getValidationProperty(name);
    }

    
    public boolean equals(Object o) {
  if (o == null || !(o instanceof TimeCalcStep))
      return false;
  TimeCalcStep comparisonTarget = (TimeCalcStep)o;
  
  return super.equals(o) &&
      Utility.compareObj(getMeasure(), comparisonTarget.getMeasure()) &&
      Utility.compareObj(
    getOperand(), comparisonTarget.getOperand()) &&
      Utility.compareObj(
    getOperandTimeDimension(), comparisonTarget.getOperandTimeDimension()) &&
      Utility.compareObj(
    getOperandTimeHierarchy(), comparisonTarget.getOperandTimeHierarchy()) &&
      Utility.compareObj(
    getOperandTimeLevel(), comparisonTarget.getOperandTimeLevel());
    }


   public Class getEvaluatorClass() throws SelectionException{
    return _getEvaluatorClass(getEvaluatorClassName());
  }
  
    public String getEvaluatorClassName() {
  String s = super.getEvaluatorClassName();
  
  // Only the base default name is replaced, always with the Java evaluator. There is no separate
  // DML evaluator for this step.
  if (CalcStep.EVALUATOR_CLASS_NAME.equals(s)) {
      // Java Evaluator
      s = EVALUATOR_CLASS_NAME;
  }
  
  return s;
    }
  
 
    public Vector getDependentIDs(String stepId) {
  return getCalcValueMeasureDependencyIDs(getMeasure(),stepId);
    }

    /**
     * Updates the measure with the first ID of <code>dependentCdmIDs</code>,
     * removes that ID and returns the remaining IDs.
     */
    public Vector setDependentIDs(String stepID, Vector dependentCdmIDs) {
    // The first ID is always removed, even when it is null or not applied. SimpleMathCalcStep
    // instead keeps an ID that an operand did not take. The vector is changed in place; example:
    // [m, x] leaves [x] for the next step.
    if (dependentCdmIDs != null && !dependentCdmIDs.isEmpty()){
        // get the id for the measure
        String cdm = (String)dependentCdmIDs.elementAt(0);

  updateCalcValue(getMeasure(),cdm);
  dependentCdmIDs.removeElementAt(0);
    }
    return dependentCdmIDs;
    }

    public String getViewClassName() {
  return VIEW_CLASS_NAME;
    }

     /**
     *  Returns the measure whose time series will be calculated
     */
  public CalcValue getMeasure() {
        return m_calcValueMeasure;
  }


     /**
     *  Sets the measure whose time series will be calculated
     */
  public void setMeasure(CalcValue calcValue) {
	  // A null argument clears the measure. The first non-null value is wrapped in a new CalcValue
	  // built from it. Later calls keep that instance and overwrite its type and value, so a
	  // caller holding the returned measure sees the change.
	  if (calcValue == null)
		  m_calcValueMeasure = null;
	  else {
		if (m_calcValueMeasure == null) {
			m_calcValueMeasure = new CalcValue(calcValue);
		} else {
			m_calcValueMeasure.setType(calcValue.getType());
			m_calcValueMeasure.setValue(calcValue.getValue()); 
		}
      }
  }


    /**
     * Returns an object representation of the CalcStep in conformance
     * with its DTD representation.
     *
     * @param xmlContext The context of the session.
     * @return The XML representation of the object.
     */
    public Object getXML(XMLContext xmlContext) {
  int i = 0;
  Object xml = null;
  ObjectNode objectNode = null;
  
  if ((objectNode = (ObjectNode)(super.getXML(xmlContext))) == null)
      return null;
  
  // Any failure writing the measure or operand makes the whole result null. SimpleMathCalcStep
  // returns the node in that case.
  try {
      // measure, then operand
      addOperandElement(xmlContext, objectNode, 2);
      addOperandElement(xmlContext, objectNode, 15);
  } catch (Exception e) {
      objectNode = null;
  }
  
  return objectNode;
    }


    public void setXML( XMLContext xmlContext, Object xmlFragment)
    {
        Object xml = null;
        Exception nonFatalExc = null;

        super.setXML(xmlContext, xmlFragment);
        // A missing property is ignored silently. Other errors are caught and not rethrown, so a
        // partial read keeps whatever was already set.
        try
      {
            ObjectNode objectNode = (ObjectNode)xmlFragment;
            // measure, then operand
            setOperandElement(xmlContext, objectNode, 2);
            // The measure is read first because its key also sets the operand. Reading key 15
            // afterwards lets the value stored under Operand be the one kept.
            setOperandElement(xmlContext, objectNode, 15);
        }
        catch(NoSuchPropertyException e)
      {

      }
        catch(Exception e)
      {
            nonFatalExc = e;
      }
    }

  /**
   * The Time* accessors delegate to the OperandTime* ones, so both names read and write the same
   * values.
   */
  public CalcValue getTimeDimension() {
		return getOperandTimeDimension();
	}
  public void setTimeDimension(CalcValue  calcValue) {
		setOperandTimeDimension(calcValue);
	}
  public CalcValue getTimeHierarchy() {
		return getOperandTimeHierarchy();
	}
  public void setTimeHierarchy(CalcValue  calcValue) {
		setOperandTimeHierarchy(calcValue);
	}
  public CalcValue getTimeLevel() {
		return getOperandTimeLevel();
	}
  public void setTimeLevel(CalcValue  calcValue) {
		setOperandTimeLevel(calcValue);
	}
    public String toString() {
  String s = super.toString();
  return s + "\nTimeCalc measure: " + getMeasure() +
      "\nTimeCalc operand: " + getOperand() +
      "\nTimeCalc dimension: " + getOperandTimeDimension() +
      "\nTimeCalc hierarchy: " + getOperandTimeHierarchy() +
      "\nTimeCalc level: " + getOperandTimeLevel();
    }
  
/**
 * Adds to the given ObjectNode of the XML document its
 * corresponding operand (as defined by the <code>operandName</code>
 * parameter). This is a handy
 * utility that helps get the XML subtrees for a given
 * operand out of the singleton and into the respective locations.
 * @param xmlContext contextual information about the XML graph
 * @param objectNode the node where this operand will be fashioned in the
 * XML tree
 */
  protected void addOperandElement(XMLContext xmlContext,
             ObjectNode objectNode, int operandName)
    throws Exception {
  CalcValue operand = null;
  ObjectNode operandNode = null;
  
  switch (operandName) {
            // The measure's dependent ID is recorded before its XML is built.
            case 2: // measure
                operand = getMeasure();
                setDependentID(xmlContext, operand);
                break;

            case 15: // operand
                operand = getOperand();
                // A null operand is not written, and other keys write nothing.
                if (operand == null)
                    return;
                break;

        default:
      return;
        
  }
  
  // This check comes after key selection, so an unknown key or a null operand returns without
  // reaching it.
  if (objectNode == null)
      throw new IllegalArgumentException();
  
  operandNode = getCalcValueXML(xmlContext, operand);
  // A null XML subtree is reported as a plain Exception.
  if (operandNode == null)
      throw new Exception();
  
  switch (operandName) {
      case 2:
          objectNode.addProperty(XML_TAG_OPERAND_MEASURE, operandNode);
          break;

    case 15:
          objectNode.addProperty("Operand", operandNode);
          break;
      default:
          break;
  }
    }
    
/**
 * Sets the corresponding operand for this CalcStep
 * as defined by the <code>operandKey</code> parameter. This is a handy
 * utility that helps get the XML subtrees for a given
 * operand out of the singleton and into the respective locations.
 * @param xmlContext contextual information about the XML graph
 * @param objectNode the node which contains the XML representation of this
 * operand
 */
protected void setOperandElement(XMLContext xmlContext, ObjectNode objectNode, int operandKey)
  throws Exception
  {
    ObjectNode operandXMLNode = null;
    CalcValue calcVal = null;
    
    if (objectNode == null)
      throw new IllegalArgumentException();

    switch(operandKey){
            case 2: // measure
                operandXMLNode = objectNode.getPropertyValueAsObjectNode(XML_TAG_OPERAND_MEASURE);
                break;

        case 15: // operand
                operandXMLNode = objectNode.getPropertyValueAsObjectNode("Operand");
                break;

            default:
              break;

    }
    
    // For an unknown key the node is null and the converted value is discarded.
    calcVal = getXMLCalcValue(xmlContext, operandXMLNode);
    switch(operandKey){
      case 2:
                // Key 2 maps the measure through getDependentID and stores it, then falls through
                // so the operand gets the same value.
                calcVal = getDependentID(xmlContext, calcVal);
                setMeasure(calcVal);
                // falls through: the measure is also set as the operand

        case 15:
                setOperand(calcVal);
                break;

            default:
              break;
    }
      
  }

    
}   /* TimeCalcStep */
