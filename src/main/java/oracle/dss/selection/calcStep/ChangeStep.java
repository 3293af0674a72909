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
 * Calc step built from an operand, a time dimension, hierarchy and level, and a reset value. The
 * evaluator class depends on the default evaluator type.
 */
public class ChangeStep extends CalcStep implements Cloneable, Serializable, Persistable {

	/*
	 * View
	 */
	private static String VIEW_CLASS_NAME = "oracle.dss.calculation.client.calcStepView.ChangeStepView";

	/*
	 * Evaluator
	 */
	private static String OLAP_API_EVALUATOR_CLASS_NAME =
		"oracle.dss.dataSource.calcStepEvaluator.ChangeStepEvaluator";
	private static String OLAP_DML_EVALUATOR_CLASS_NAME =
		"oracle.dss.dataSource.calcStepEvaluator.AwChangeStepEvaluator";

public ChangeStep() {
	super();
}
/**
 * This method resides in the interface and is provided to get the operand.
 * @return CalcValue
 */
public CalcValue getOperand () {
	return super.getOperand();
}
/**
 * This method resides in the interface and is provided to set the operand.
 * @param calcValue CalcValue
 */
public void setOperand (CalcValue calcValue) {
	super.setOperand(calcValue);
}
/**
 * This method resides in the interface and is provided to get the operand time dimension.
 * @return CalcValue
 */
public CalcValue getOperandTimeDimension () {
	return super.getOperandTimeDimension();
}
/**
 * This method resides in the interface and is provided to set the operand time dimension.
 * @param calcValue CalcValue
 */
public void setOperandTimeDimension (CalcValue calcValue) {
	super.setOperandTimeDimension(calcValue);
}
/**
 * This method resides in the interface and is provided to set the operand time dimension.
 * @param dimension String
 */
public void setOperandTimeDimension (String dimension) {
	super.setOperandTimeDimension(dimension);
}
/**
 * This method resides in the interface and is provided to get the operand time hierarchy.
 * @return CalcValue
 */
public CalcValue getOperandTimeHierarchy () {
	return super.getOperandTimeHierarchy();
}
/**
 * This method resides in the interface and is provided to set the operand time hierarchy.
 * @param calcValue CalcValue
 */
public void setOperandTimeHierarchy (CalcValue calcValue) {
	super.setOperandTimeHierarchy(calcValue);
}
/**
 * This method resides in the interface and is provided to set the operand time hierarchy.
 * @param hierarchy String
 */
public void setOperandTimeHierarchy (String hierarchy) {
	super.setOperandTimeHierarchy(hierarchy);
}
/**
 * This method resides in the interface and is provided to get the operand time level.
 * @return CalcValue
 */
public CalcValue getOperandTimeLevel () {
	return super.getOperandTimeLevel();
}
/**
 * This method resides in the interface and is provided to set the operand time level.
 * @param calcValue CalcValue
 */
public void setOperandTimeLevel (CalcValue calcValue) {
	super.setOperandTimeLevel(calcValue);
}
/**
 * This method resides in the interface and is provided to set the operand time level.
 * @param level String
 */
public void setOperandTimeLevel (String level) {
	super.setOperandTimeLevel(level);
}
/**
 * This method resides in the interface and is provided to get the operand reset.
 * @return CalcValue
 */
public CalcValue getOperandReset () {
	return super.getOperandReset();
}
/**
 * This method resides in the interface and is provided to set the operand reset.
 * @param calcValue CalcValue
 */
public void setOperandReset (CalcValue calcValue) {
	super.setOperandReset(calcValue);
}
/**
 * This method resides in the interface and is provided to get the dependent IDs.
 * @return Vector
 */
public Vector getDependentIDs () {
	// Always exactly one element: the measure ID of the operand.
	Vector vector = new Vector();
	vector.addElement(getMeasureID(getOperand()));
	return vector;
}
/**
 * This method resides in the interface and is provided to set the dependent IDs.
 * @param idArgs Vector
 */
public void setDependentIDs (Vector idArgs) {
	// Only element 0 is applied to the operand and any further IDs are ignored. A null or empty
	// Vector changes nothing.
	if (idArgs != null && !idArgs.isEmpty() && idArgs.size() > 0) {
		updateCalcValue (getOperand(), (String)idArgs.elementAt(0));
	}
	return;
}
/**
 * This method is provided to determine whether the same.
 * @param obj Object
 * @return boolean
 */
public boolean equals (Object obj) {
	// Besides the base fields, the operand, the time dimension, hierarchy and level, and the reset
	// must all match.
	if (obj != null && (obj instanceof ChangeStep)) {
			ChangeStep cs = (ChangeStep)obj;
			return super.equals(obj) &&
				Utility.compareObj(getOperand(), cs.getOperand()) &&
				Utility.compareObj(getOperandTimeDimension(), cs.getOperandTimeDimension()) &&
				Utility.compareObj(getOperandTimeHierarchy(), cs.getOperandTimeHierarchy()) &&
				Utility.compareObj(getOperandTimeLevel(), cs.getOperandTimeLevel()) &&
				Utility.compareObj(getOperandReset(), cs.getOperandReset());
	}
	return false;
}
/**
 * This method resides in the interface and is provided to get the dependent IDs.
 * @param key String
 * @return Vector
 */
public Vector getDependentIDs (String key) {
	// The key is not used; the result is the same as from the no-argument form.
	Vector vector = new Vector();
	vector.addElement(getMeasureID(getOperand()));
	return vector;
}
/**
 * This method resides in the interface and is provided to set the dependent IDs.
 * @param key String
 * @param vectorb Vector
 * @return Vector
 */
public Vector setDependentIDs (String key, Vector vectorb) {
	// Removes element 0 from the caller's Vector only when updateCalcValue returns true. The same
	// Vector is returned, one element shorter; otherwise it is unchanged.
	if (vectorb != null && !vectorb.isEmpty() && updateCalcValue (getOperand(), (String)vectorb.elementAt(0))) {
			vectorb.removeElementAt(0);
	}
	return vectorb;
}
/**
 * This method resides in the interface and is provided to copy props.
 * @param step Step
 */
public void copyFrom (Step step) {
	super.copyFrom(step);

	// The direction is reversed here: step.copyProps(this) copies the other step's values into
	// this one.
	if (step instanceof ChangeStep) {
		((ChangeStep)step).copyProps(this);
	}
	return;
}
/**
 * This method resides in the interface and is provided to copy props.
 * @param calcStep CalcStep
 */
public void copyProps (CalcStep calcStep) {
	// Copies the operand and the time dimension, hierarchy and level into calcStep, each as a
	// clone. A null source field leaves the target's field as it was.
	if (calcStep == null) {
		return;
	}
	super.copyProps(calcStep);
	if (getOperand() != null) {
		calcStep.setOperand((getOperand() != null) ? (CalcValue)getOperand().clone() : null);
	}
	if (getOperandTimeDimension() != null) {
		calcStep.setOperandTimeDimension((getOperandTimeDimension() != null) ? (CalcValue)getOperandTimeDimension().clone() : null);
	}
	if (getOperandTimeHierarchy() != null) {
		calcStep.setOperandTimeHierarchy((getOperandTimeHierarchy() != null) ? (CalcValue)getOperandTimeHierarchy().clone() : null);
	}
	if (getOperandTimeLevel() != null) {
		calcStep.setOperandTimeLevel((getOperandTimeLevel() != null) ? (CalcValue)getOperandTimeLevel().clone() : null);
	}
	return;
}
/**
 * This method resides in the interface and is provided to clone the Change Step.
 * @return Object
 */
public Object clone () {
	// Each non-null CalcValue, including the reset, is replaced by its own clone so the copy does
	// not share them with this step.
	ChangeStep cs = (ChangeStep)super.clone();

	if (getOperand() != null) {
		cs.setOperand((CalcValue)getOperand().clone());
	}
	if (getOperandTimeDimension() != null) {
		cs.setOperandTimeDimension((CalcValue)getOperandTimeDimension().clone());
	}
	if (getOperandTimeHierarchy() != null) {
		cs.setOperandTimeHierarchy((CalcValue)getOperandTimeHierarchy().clone());
	}
	if (getOperandTimeLevel() != null) {
		cs.setOperandTimeLevel((CalcValue)getOperandTimeLevel().clone());
	}
	if (getOperandReset() != null) {
		cs.setOperandReset((CalcValue)getOperandReset().clone());
	}
	return cs;
}
/**
 * This method is provided to get view class name.
 * @return String
 */
public String getViewClassName() {
	return VIEW_CLASS_NAME;
}
/**
 * This method is provided to get the evaluator class name.
 * @return String
 */
public String getEvaluatorClassName() {
	// When user's object does not have the evaluator
	// set, check if user's default data source is
	// OLAPDML or OLAPAPI
	String evaluatorClassName = super.getEvaluatorClassName();
	// Only the generic default from the base class is replaced; an explicitly set class name is
	// kept. "OLAPDML" selects the AW evaluator, and any other type, including null, selects the
	// OLAP API one.
	if (EVALUATOR_CLASS_NAME.equals(evaluatorClassName)) {
		if ("OLAPDML".equals(getDefaultEvaluatorType())) {
			evaluatorClassName = OLAP_DML_EVALUATOR_CLASS_NAME;
		} else {
			evaluatorClassName = OLAP_API_EVALUATOR_CLASS_NAME;
		}
	}

	return evaluatorClassName;
}
/**
 * This method is provided to get the evaluator class.
 * @return Class
 * @exception SelectionException
 */
public Class getEvaluatorClass() throws SelectionException {
	// Resolves whatever getEvaluatorClassName returns, so the data-source default applies here
	// too.
	return _getEvaluatorClass(getEvaluatorClassName());
}
/**
 * This method is provided to get String representation.
 * @return String
 */
public String toString() {
	String str = super.toString();
	return str + '\n' + "Operand: " + getOperand() +
		'\n' + "TimeDimension: " + getOperandTimeDimension() +
		'\n' + "TimeHierarchy: " + getOperandTimeHierarchy() +
		'\n' + "TimeLevel: " + getOperandTimeLevel() +
		'\n' + "Reset: " + getOperandReset();
}
/**
 * This method is provided to get the XML.
 * @param context XMLContext
 * @return Object
 */
public Object getXML (XMLContext context) {
	int val = 0;
	Object objNode = null;
	Object oldObj = null;
	ObjectNode oNode = (ObjectNode)super.getXML(context);
	// If the base class produces no node, null is passed through.
	if (oNode == null) {
		return oNode;
	}
	try {
		// operand, time dimension, time hierarchy, time level, reset
		addOperandElement(context, oNode, 15);
		setDependentID(context, getOperand());
		addOperandElement(context, oNode, 16);
		addOperandElement(context, oNode, 17);
		if (getOperandTimeLevel() != null) {
			addOperandElement(context, oNode, 18);
		}
		if (getOperandReset() != null) {
			addOperandElement(context, oNode, 27);
		}
	} catch (Exception e) {
		// Any failure discards the whole node, so callers get null rather than a partial one.
		oNode = null;
	}
	return oNode;
}
/**
 * This method is provided to set the XML.
 * @param context XMLContext
 * @param obj Object
 */
public void setXML(XMLContext context, Object obj) {
	Object oldObj = null;
	// Base fields are read before the operand elements.
	super.setXML(context, obj);
	try {
		ObjectNode objNode = (ObjectNode)obj;
		setOperandElement(context, objNode, 15);
		// Right after it is read, the operand is replaced by the result of resolving its dependent
		// ID.
		setOperand(getDependentID(context, getOperand()));
		setOperandElement(context, objNode, 16);
		setOperandElement(context, objNode, 17);
		// Time level and reset may be missing from the XML, since getXML omits them when null.
		// IllegalArgumentException then leaves these fields as they were.
		try {
			setOperandElement(context, objNode, 18);
		} catch (IllegalArgumentException iae) {
			//leave null
		}
		try {
			setOperandElement(context, objNode, 27);
		} catch (IllegalArgumentException iae) {
			//leave null
		}
	}
	catch (NoSuchPropertyException nspe) {
	}
	catch (Exception e) {
		//just leave values unset
	}
	return;
}
}
