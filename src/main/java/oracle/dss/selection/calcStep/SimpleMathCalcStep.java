package oracle.dss.selection.calcStep;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.Step;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
  *  SimpleMathCalcStep extends CalcStep.  It can operate on two CalcValues with a single
  *  operation (add, subtract, multiply, divide, exponentiate, mod, abs, etc.)
  */
public class SimpleMathCalcStep extends CalcStep implements Cloneable, Serializable, Persistable {
    
    /**
      *  Absolute value operator.
      */
    public static final String OPERATOR_ABS = "ABS";

    /**
      *  Addition operator.
      */
    public static final String OPERATOR_ADD = "ADD";

    /**
      *  Division operator.
      */
    public static final String OPERATOR_DIVIDE = "DIVIDE";

    /**
      *  Exponentiation operator.
      */
    public static final String OPERATOR_EXPONENT = "EXPONENT";

    /**
      *  Mod operator.
      */
    public static final String OPERATOR_MOD = "MOD";

    /**
      *  Multiplication operator.
      */
    public static final String OPERATOR_MULTIPLY = "MULTIPLY";

    /**
      *  Remainder operator.
      */
    public static final String OPERATOR_REMAINDER = "REMAINDER";

    /**
      *  Subtraction operator.
      */
    public static final String OPERATOR_SUBTRACT = "SUBTRACT";

    /**
      *  Aggregation operator: average of the operands.
      */
    public static final String OPERATOR_AGG_AVG = "AGG_AVG";

    /**
      *  Aggregation operator: count of the operands.
      */
    public static final String OPERATOR_AGG_COUNT = "AGG_COUNT";

    /**
      *  Aggregation operator: first of the operands.
      */
    public static final String OPERATOR_AGG_FIRST = "AGG_FIRST";

    /**
      *  Aggregation operator: last of the operands.
      */
    public static final String OPERATOR_AGG_LAST = "AGG_LAST";

    /**
      *  Aggregation operator: maximum of the operands.
      */
    public static final String OPERATOR_AGG_MAX = "AGG_MAX";

    /**
      *  Aggregation operator: minimum of the operands.
      */
    public static final String OPERATOR_AGG_MIN = "AGG_MIN";

    /**
      *  Aggregation operator: sum of the operands.
      */
    public static final String OPERATOR_AGG_SUM = "AGG_SUM";

    // Names of the view and evaluator classes, referenced by name
	private static String VIEW_CLASS_NAME = "oracle.dss.calculation.client.calcStepView.SimpleMathCalcStepView";
	private static String OLAP_API_EVALUATOR_CLASS_NAME  = "oracle.dss.dataSource.calcStepEvaluator.SimpleMathCalcStepEvaluator";
	private static String OLAP_DML_EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.calcStepEvaluator.AwSimpleMathCalcStepEvaluator";

    /**
     *  Returns the operators of this expression list.
     *  
     *  @return The CalcValue containing the List of CalcValues representing all operators.
     */
  public CalcValue getOperandOperators() {
    return super.getOperandOperators();
  }

    /**
     *  Sets the expression list of operators for this Simple Math Calculated Measure Step.
     *  Each operator is a CalcValue which may itself NOT also contain an expression list.
     *  For example, if this expression list contains the operators "+" and "-", then CalcValue
     *  should be created containing a list with 2 elements for "+" and "-".
     *  
     *  @param calcValueOperandOperators The CalcValue containing the List of CalcValues representing
     *         all expression list operators.
     */
    public void setOperandOperators(CalcValue calcValueOperandOperators){
        super.setOperandOperators(calcValueOperandOperators);
    }

    public CalcValue getLeftOperand() {
	return super.getLeftOperand();
    }

    public CalcValue getRightOperand() {
	return super.getRightOperand();
    }

    /**
     *  Returns the operands list, or one built from the left and right
     *  operands when no list is set.
     */
    public CalcValue getOperands() {
	// With no operands list, a list is built from whichever of left and right are non-null, in
	// that order. A lone left operand gives a one-entry list, and with neither operand the result
	// is null.
	CalcValue calcValue = null;
	if (m_calcValueOperands != null) {
	    calcValue = m_calcValueOperands;
	} else {
	    Vector operandList = new Vector();
	    if (m_calcValueLeftOperand != null) {
		operandList.add(m_calcValueLeftOperand);
	    }
	    if (m_calcValueRightOperand != null) {
		operandList.add(m_calcValueRightOperand);
	    }
	    if (!operandList.isEmpty()) {
		calcValue = new CalcValue(operandList);
	    }
	}
	return calcValue;
    }

    /**
     *  Sets the operands. A list of exactly two operands is stored as the
     *  left and right operands; any other list is kept as the operands list.
     */
    public void setOperands(CalcValue calcValueOperands) {
	// Everything is cleared first so no earlier list or operand survives the call. A two-entry
	// list becomes left (entry 0) and right (entry 1). A list of any other size, including empty,
	// is kept whole, and a null value list leaves the step with no operands.
	m_calcValueOperands = null;
	setRightOperand((CalcValue)null);
	setLeftOperand((CalcValue)null);
	if (calcValueOperands != null) {
	    List valueList = calcValueOperands.getValueList();
	    if (valueList != null) {
		if (valueList.size() == 2) {
		    setRightOperand((CalcValue)valueList.get(1));
		    setLeftOperand((CalcValue)valueList.get(0));
		} else {
		    // The list is assigned after the operand setters have run, so the null they pass to
		    // the base operands setter cannot drop it.
		    m_calcValueOperands = calcValueOperands;
		}
	    }
	}
    }

    public void setLeftOperand(CalcValue calcValue) {
	super.setLeftOperand(calcValue);
	// Every change of an operand also passes null to the base operands setter.
	super.setOperands((CalcValue)null);
    }

    public void setRightOperand(CalcValue calcValue) {
	super.setRightOperand(calcValue);
	super.setOperands((CalcValue)null);
    }

	/**
	 * Returns the member dependencies for the olapDataRef within it.
	 * @return a list of the olap data references contained in the operands
	 */
   public Vector getMemberDependencies()
   {   
	   Vector mbrDepVect = super.getMemberDependencies();
	   CalcValue calcVal = getOperands();
	   if (calcVal != null)
	   { 
		   Object obj = calcVal.getValue();
		   if (obj != null && obj instanceof List)
		   {
			   List expList = (List)obj;
			   for (int i = 0; i<expList.size(); i++)
			   {
				   // Only operands whose value is an OlapQDR add dependencies. The list walked may
				   // be one built from left and right.
				   CalcValue opVal = (CalcValue)expList.get(i);
				   obj = opVal.getValue();
				   if (obj != null && obj instanceof OlapQDR)
				   {
					   OlapQDR opvalQdr = opVal.getValueOlapQDR();
					   if (opvalQdr != null)
						   mbrDepVect =  Step.includeMemberDependencies(opvalQdr, mbrDepVect);
				   }
			   }
		   }

	   }
	   
	   return mbrDepVect;
   }


   
    public void setDependentIDs(Vector exprIDs)	{
	// The first ID goes to the left operand and the second to the right. Further IDs are ignored.
	if (exprIDs != null && !exprIDs.isEmpty()){
	    int size = exprIDs.size();
	    if (size>0)
		updateCalcValue(getLeftOperand(),(String) exprIDs.elementAt(0));

	    if (size>1)
		updateCalcValue(getRightOperand(),(String) exprIDs.elementAt(1));
	}
    }

    public Vector getDependentIDs() {
	Vector exprIDs = new Vector();
	
	// There are always two entries, left then right, matching the positions that setDependentIDs
	// reads.
	exprIDs.addElement(getMeasureID(getLeftOperand()));
	exprIDs.addElement(getMeasureID(getRightOperand()));
	return exprIDs;
    }

    public boolean equals(Object o) {
	if (o == null || !(o instanceof SimpleMathCalcStep))
	    return false;
	SimpleMathCalcStep comparisonTarget = (SimpleMathCalcStep)o;
	
	// Beyond the base class comparison, only the left and right operands are compared.
	return super.equals(o) &&
	    Utility.compareObj(getLeftOperand(), comparisonTarget.getLeftOperand()) &&
	    Utility.compareObj(getRightOperand(), comparisonTarget.getRightOperand());
    }

    /** A SimpleMathCalcStep contains no dimension members, so there is
	nothing to replace.
	*/
	public void replaceDimensionMembers(Vector replLHS, Vector replLevelNames, 
										Vector replRHS)
    {}


    public Vector getDependentIDs(String stepId) {
	Vector exprIDs = new Vector();
	
	exprIDs.addElement(getMeasureID(getLeftOperand()));
	exprIDs.addElement(getMeasureID(getRightOperand()));
	// since this step is not name dependent
	// return all the ids that it references
	return exprIDs;
    }

    /**
     * Updates the left and right operands with the leading IDs of
     * <code>dependentCdmIDs</code>, removing each ID that is null or was
     * applied, and returns the remaining IDs.
     */
    public Vector setDependentIDs(String stepID, Vector dependentCdmIDs) {
		// IDs are consumed from the front of the passed vector, which is changed in place. An ID
		// is removed when it is null or when updateCalcValue reports it applied. An ID the left
		// operand did not take stays first and is offered to the right operand. Example: [a, b]
		// with both applied leaves [], and the remainder is returned for later steps.
		if (dependentCdmIDs != null && !dependentCdmIDs.isEmpty()){
		    // get the id for the left operand
		    String cdm = (String)dependentCdmIDs.elementAt(0);

		    if (cdm == null ||
				updateCalcValue(getLeftOperand(),cdm)
				) {
			// the left id has been processed, remove it from
			// the list and deal with the next one
			dependentCdmIDs.removeElementAt(0);
		    }
		    
		    // if there are more left
		    if (!dependentCdmIDs.isEmpty()) {
			cdm = (String)dependentCdmIDs.elementAt(0);
			if (cdm == null ||
			    updateCalcValue(getRightOperand(),cdm) 
			    ) {
			    // the right id has been processed, remove it
			    // from the list
			    dependentCdmIDs.removeElementAt(0);
			}
		    }
		}
	return dependentCdmIDs;
    }
    
    public void copyFrom(Step aStep) {
	// The argument copies its properties into this step, so data flows from aStep to this.
	super.copyFrom(aStep);
	if (aStep instanceof SimpleMathCalcStep) {
	    ((SimpleMathCalcStep)aStep).copyProps(this);
	}
    }
    
    public void copyProps(CalcStep aStep) {
	super.copyProps(aStep);
	if (aStep == null) {
	    return;
	}
	// Values are cloned so the target shares no CalcValue with this step.
	if (getLeftOperand() != null) {
	    aStep.setLeftOperand(
		getLeftOperand() != null ?
		    (CalcValue)getLeftOperand().clone() :
			null);
	}
	if (getRightOperand() != null) {
	    aStep.setRightOperand(
		getRightOperand() != null ?
		    (CalcValue)getRightOperand().clone() :
			null);
	}
	if (getOperands() != null) {
	    aStep.setOperands(
		getOperands() != null ?
		    (CalcValue)getOperands().clone() :
			null);
	}
	if (getOperandOperators() != null) {
	    aStep.setOperandOperators(
		getOperandOperators() != null ?
		    (CalcValue)getOperandOperators().clone() :
			null);
	}
    }
    
    public Object clone() {
	SimpleMathCalcStep clonedObject =
	    (SimpleMathCalcStep)super.clone();
	
	if (getLeftOperand() != null) {
	    clonedObject.setLeftOperand((CalcValue)getLeftOperand().clone());
	}
	if (getRightOperand() != null) {
	    clonedObject.setRightOperand((CalcValue)getRightOperand().clone());
	}
	// Operands are set last because setOperands clears left and right first. When no list is held,
	// getOperands builds one from the clones above, and a two-entry list is split back into left
	// and right.
	if (getOperands() != null) {
	    clonedObject.setOperands((CalcValue)getOperands().clone());
	}
	if (getOperandOperators() != null) {
	    clonedObject.setOperandOperators((CalcValue)getOperandOperators().clone());
	}
	
	return clonedObject;
    }
    
    /**
     * These tag strings equal the values of the matching OPERATOR_ constants.
     */
    protected static final String XML_TAG_OPERATOR = "Operator";
    protected static final String XML_TAG_OPERATOR_ABS = "ABS";
    protected static final String XML_TAG_OPERATOR_ADD = "ADD";
    protected static final String XML_TAG_OPERATOR_DIVIDE = "DIVIDE";
    protected static final String XML_TAG_OPERATOR_EXPONENT = "EXPONENT";
    protected static final String XML_TAG_OPERATOR_MOD = "MOD";
    protected static final String XML_TAG_OPERATOR_MULTIPLY = "MULTIPLY";
    protected static final String XML_TAG_OPERATOR_REMAINDER = "REMAINDER";
    protected static final String XML_TAG_OPERATOR_SUBTRACT = "SUBTRACT";
    protected static final String XML_TAG_OPERATOR_AGG_AVG = "AGG_AVG";
    protected static final String XML_TAG_OPERATOR_AGG_COUNT = "AGG_COUNT";
    protected static final String XML_TAG_OPERATOR_AGG_FIRST = "AGG_FIRST";
    protected static final String XML_TAG_OPERATOR_AGG_LAST = "AGG_LAST";
    protected static final String XML_TAG_OPERATOR_AGG_MAX = "AGG_MAX";
    protected static final String XML_TAG_OPERATOR_AGG_MIN = "AGG_MIN";
    protected static final String XML_TAG_OPERATOR_AGG_SUM = "AGG_SUM";
    
    public String getViewClassName() {
	return VIEW_CLASS_NAME;
    }

  public String getEvaluatorClassName() {
	String s = super.getEvaluatorClassName();
	
	// Only the base default name is replaced; any other name from the base class is returned as
	// is. An evaluator type of OLAPDML selects OLAP_DML_EVALUATOR_CLASS_NAME, and any other type
	// selects the Java evaluator.
	if (CalcStep.EVALUATOR_CLASS_NAME.equals(s)) {
	  if ("OLAPDML".equals(getDefaultEvaluatorType())) { 
      s = OLAP_DML_EVALUATOR_CLASS_NAME;
    } else {
      // Java Evaluator
      s = OLAP_API_EVALUATOR_CLASS_NAME;
    }
	}
	return s;
  }

  /**
   * Return the evaluator's Class.
   */
  public Class getEvaluatorClass()
    throws SelectionException {
    return _getEvaluatorClass(getEvaluatorClassName());
  }

  
    public String toString() {
	String s = super.toString();
	return s + "\nLeft Operand: " + getLeftOperand() +
	       "\nRight Operand: " + getRightOperand() +
	       "\nOperands: " + getOperands() +
	       "\nOperators: " + getOperandOperators();
    }

    
    /**
     * Returns an object representation of the CalcStep in conformance
     * with its DTD representation.
     *
     * @param xmlContext The context of the session.
     * @return The XML representation of the object.
     */
    public Object getXML(XMLContext xmlContext) {
	Exception savedExc = null;
	Exception nonFatalExc = null;
	ObjectNode objectNode = null;
	
	if ((objectNode = (ObjectNode)(super.getXML(xmlContext))) == null)
	    return null;
	
	// write the operands list; failures are ignored
	try {
	    // A failure writing operand key 26 is recorded but not rethrown, so the left and right
	    // operands are still written.
	    addOperandElement(xmlContext, objectNode, 26);
	} catch (Exception exc) {
	    nonFatalExc = exc;
	}
	
	// write the left and right operands
	try {
	    addOperandElement(xmlContext, objectNode, 0);
	    setDependentID(xmlContext, getLeftOperand());
	    addOperandElement(xmlContext, objectNode, 1);
	    setDependentID(xmlContext, getRightOperand());
	} catch (Exception exc) {
	    savedExc = exc;
	}

	// If writing left or right failed, key 25 is written instead. The node is returned even when
	// that fails too.
	if (savedExc != null) {
	    try {
		addOperandElement(xmlContext, objectNode, 25);
		savedExc = null;
	    } catch (Exception exc) {
		nonFatalExc = exc;
	    }
	}
	
	return objectNode;
    }
    
    public void setXML(XMLContext xmlContext, Object xmlFragment) {
	ObjectNode objectNode = null;
	Exception savedExc = null;
	Exception nonFatalExc = null;
	
	/* call up to the super class to pick up any tags that it may have */
	super.setXML(xmlContext, xmlFragment);
	
	// read the operands list
	try {
	    objectNode = (ObjectNode)xmlFragment;
	    // A failure here is ignored so the left and right operands are still read.
	    setOperandElement(xmlContext, objectNode, 26);
	} catch (Exception e) {}
	
	// read the left and right operands
	try {
	    setOperandElement(xmlContext, objectNode, 0);
	    // Each operand read is replaced by the result of getDependentID before the next one is
	    // read.
	    setLeftOperand(getDependentID(xmlContext, getLeftOperand()));
	    setOperandElement(xmlContext, objectNode, 1);
	    setRightOperand(getDependentID(xmlContext, getRightOperand()));
	} catch (NoSuchPropertyException e) {
	    savedExc = e;
	} catch (Exception e) {
	    savedExc = e;
	}

	// When left or right could not be read, key 25 is tried instead. Errors from it are not
	// rethrown.
	if (savedExc != null) {
	    try {
		setOperandElement(xmlContext, objectNode, 25);
		savedExc = null;
	    } catch (NoSuchPropertyException e) {
		nonFatalExc = e;
	    } catch (Exception e) {
		nonFatalExc = e;
	    }
	}
    }
    
}   /* SimpleMathCalcStep */
