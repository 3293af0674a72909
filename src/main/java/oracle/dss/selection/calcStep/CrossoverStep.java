package oracle.dss.selection.calcStep;

import java.io.Serializable;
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
 * Internal Use Only.
 */
public class CrossoverStep extends CalcStep implements Cloneable, Serializable, Persistable {
  /**
   * Member-type strings are compared by value, so an operand must hold exactly one of these
   * strings. isOperandMemberTypeSupported accepts only the first three.
   */
  public static final String MEMBERTYPE_CURRENT_TIME = "MEMBERTYPE_CURRENT_TIME";
  public static final String MEMBERTYPE_LATEST_TIME = "MEMBERTYPE_LATEST_TIME";
  public static final String MEMBERTYPE_DIMMEMBER = "MEMBERTYPE_DIMMEMBER";
  public static final String MEMBERTYPE_TIME_ATTRIBUTE = "MEMBER_TYPE_ATTRIBUTE";

/** Implementation: View class name. */
  private static String VIEW_CLASS_NAME = "oracle.dss.calculation.client.calcStepView.CrossoverStepView";
/** Internal Use Only. */
  private static String OLAP_API_EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.calcStepEvaluator.CrossoverStepEvaluator";
/** Internal Use Only. */
  private static String OLAP_DML_EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.calcStepEvaluator.AwCrossoverStepEvaluator";

/**
 * Get the prior date operand.
 */
  public CalcValue getOperandPrior() {
    return super.getOperandPrior();
  }

  public void setOperandPrior(CalcValue cvPrior) {
    super.setOperandPrior(cvPrior);
  }

/**
 * Set the prior date operand using the owner QDR.
 */
  public void setOperandPrior(OlapQDR owner) {
    super.setOperandPrior(owner);
  }

/**
 * Get the post date operand.
 */
  public CalcValue getOperandPost() {
    return super.getOperandPost();
  }

  public void setOperandPost(CalcValue cvPost) {
    super.setOperandPost(cvPost);
  }

/**
 * Set the post date operand using the owner QDR.
 */
  public void setOperandPost(OlapQDR owner) {
    super.setOperandPost(owner);
  }

/**
 * Get the Time dimension name operand.  The operand field consists of a String
 */
  public CalcValue getOperandTimeDimension() {
    return super.getOperandTimeDimension();
  }

  public void setOperandTimeDimension(CalcValue operand) {
    super.setOperandTimeDimension(operand);
  }

  public void setOperandTimeDimension(String operand) {
    super.setOperandTimeDimension(operand);
  }

/**
 * Get the Time hierarchy name operand.  The operand field consists of a String
 */
  public CalcValue getOperandTimeHierarchy() {
    return super.getOperandTimeHierarchy();
  }

  public void setOperandTimeHierarchy(CalcValue operand) {
    super.setOperandTimeHierarchy(operand);
  }

  public void setOperandTimeHierarchy(String operand) {
    super.setOperandTimeHierarchy(operand);
  }

/**
 * Get the Time level name operand.  The operand field consists of a String
 */
  public CalcValue getOperandTimeLevel() {
    return super.getOperandTimeLevel();
  }

  public void setOperandTimeLevel(CalcValue operand) {
    super.setOperandTimeLevel(operand);
  }

  public void setOperandTimeLevel(String operand) {
    super.setOperandTimeLevel(operand);
  }

/**
 * Get the periods operand.  The periods operand consists of an integer number
 * of periods, such as 1 or -4.
 */
  public CalcValue getOperandPeriods() {
    return super.getOperandPeriods();
  }

  public void setOperandPeriods(CalcValue operand) {
    super.setOperandPeriods(operand);
  }

  public void setOperandPeriods(int nPeriods) {
    super.setOperandPeriods(nPeriods);
  }

/**
 * Get the Time qualifier operand.
 */
  public CalcValue getOperandDimMember() {
    return super.getOperandDimMember();
  }

/**
 * Set the Time qualifier operand using a CalcValue.
 */
  public void setOperandDimMember(CalcValue operand) {
    super.setOperandDimMember(operand);
  }

/**
 * Set the Time qualifier operand using a QDR.
 */
  public void setOperandDimMember(OlapQDR qdr) {
    super.setOperandDimMember(qdr);
  }

/**
 * Get the member type operand. The member type consists of a String of one of the
 * MEMBERTYPE_ constants defined in the CrossoverStep class.
 */
  public CalcValue getOperandMemberType() {
    return super.getOperandMemberType();
  }

  public void setOperandMemberType(CalcValue operand) {
    super.setOperandMemberType(operand);
  }

  public void setOperandMemberType(String memberType) {
    super.setOperandMemberType(memberType);
  }

/**
 * Get the Time attribute qualifier operand.  The operand field consists of
 * a String, which is the name of the Time Attribute.
 */
  public CalcValue getOperandTimeAttribute() {
    return super.getOperandTimeAttribute();
  }

  public void setOperandTimeAttribute(CalcValue operand) {
    super.setOperandTimeAttribute(operand);
  }

  public void setOperandTimeAttribute(String operand) {
    super.setOperandTimeAttribute(operand);
  }

/**
 * Get the Time attribute qualifier value operand.  The operand field consists of
 * a String, which is the value of the Time Attribute.
 */
  public CalcValue getOperandTimeAttributeValue() {
    return super.getOperandTimeAttributeValue();
  }

  public void setOperandTimeAttributeValue(CalcValue operand) {
    super.setOperandTimeAttributeValue(operand);
  }

  public void setOperandTimeAttributeValue(String operand) {
    super.setOperandTimeAttributeValue(operand);
  }


/** 
 * Public method implemented to notify clients whether current calcstep entity is dependent 
 * upon a measure.
 */
  public Vector getDependentIDs() {
    // The order is fixed: the prior operand's measure ID comes first and the post operand's
    // second. setDependentIDs reads the IDs back by that position.
    Vector v = new Vector();
    v.addElement(getMeasureID(getOperandPrior()));
    v.addElement(getMeasureID(getOperandPost()));
    return v;
  }

/** 
 * Internal Use Only. 
 */
  public void setDependentIDs(Vector v) {
    // Index 0 updates the prior operand and index 1 the post operand. A one-element vector updates
    // only the prior operand, and elements past the second are ignored.
    if (v != null && !v.isEmpty()) {
      int size = v.size();
      if (size > 0)
        updateCalcValue(getOperandPrior(), (String) v.elementAt(0));
      if (size > 1)
        updateCalcValue(getOperandPost(), (String) v.elementAt(1));
    }
  }

/**
 * Compare an object to this object to see if they are equivalent.
 */
  public boolean equals(Object obj) {
    if (obj == null || !(obj instanceof CrossoverStep))
      return false;

    CrossoverStep other = (CrossoverStep) obj;
    // Equal only when the inherited state and all ten operands compare equal, matching the
    // operands that clone and copyProps handle.
    return super.equals(obj) &&
        Utility.compareObj(getOperandPrior(),other.getOperandPrior()) &&
        Utility.compareObj(getOperandPost(),other.getOperandPost()) &&
        Utility.compareObj(getOperandTimeDimension(),other.getOperandTimeDimension()) &&
        Utility.compareObj(getOperandTimeHierarchy(),other.getOperandTimeHierarchy()) &&
        Utility.compareObj(getOperandTimeLevel(),other.getOperandTimeLevel()) &&
        Utility.compareObj(getOperandPeriods(),other.getOperandPeriods()) &&
        Utility.compareObj(getOperandDimMember(),other.getOperandDimMember()) &&
        Utility.compareObj(getOperandMemberType(),other.getOperandMemberType()) &&
        Utility.compareObj(getOperandTimeAttribute(),other.getOperandTimeAttribute()) &&
        Utility.compareObj(getOperandTimeAttributeValue(),other.getOperandTimeAttributeValue());
  }

/** 
 * Internal Use Only. 
 */
  public Vector getDependentIDs(String hierarchyID) {
    Vector v = new Vector();
    v.addElement(getMeasureID(getOperandPrior()));
    v.addElement(getMeasureID(getOperandPost()));
    return v;
  }

/** 
 * Internal Use Only. 
 */
  public Vector setDependentIDs(String hierarchyID, Vector v) {
    // IDs are consumed from the front of the vector. A successful update removes the head, so the
    // post operand reads the next ID. If the prior update fails, the same head ID is offered to
    // the post operand. The remainder is returned for further consumers.
    if ((v != null) && (!v.isEmpty())) {
      if (updateCalcValue(getOperandPrior(), (String) v.elementAt(0))) {
        v.removeElementAt(0);
      }
      if (!v.isEmpty() && updateCalcValue(getOperandPost(), (String) v.elementAt(0))) {
        v.removeElementAt(0);
      }
    }
    return v;
  }


/** 
 * Implementation. 
 */
  public void copyFrom(Step copySource) {
    // Inherited state is copied first. Operands are copied only when the source is also a
    // CrossoverStep, by running the source's copyProps with this step as the target.
    super.copyFrom(copySource);
    if (copySource instanceof CrossoverStep) {
      ((CrossoverStep) copySource).copyProps(this);
    }
  }

/** 
 * Implementation. 
 */
  public void copyProps(CalcStep copyTarget) {
    // A null target is ignored.
    if (copyTarget == null) {
      return;
    }
    // Only non-null operands are copied. A null operand in the source leaves the target's existing
    // value in place rather than clearing it. Each copied operand is passed as a clone, not the
    // source's own instance.
    super.copyProps(copyTarget);
    if (getOperandPrior() != null)
      copyTarget.setOperandPrior(getOperandPrior() != null ? 
        (CalcValue) getOperandPrior().clone() : null);
    if (getOperandPost() != null)
      copyTarget.setOperandPost(getOperandPost() != null ? 
        (CalcValue) getOperandPost().clone() : null);
    if (getOperandTimeDimension() != null)
      copyTarget.setOperandTimeDimension(getOperandTimeDimension() != null ? 
        (CalcValue) getOperandTimeDimension().clone() : null);
    if (getOperandTimeHierarchy() != null)
      copyTarget.setOperandTimeHierarchy(getOperandTimeHierarchy() != null ? 
        (CalcValue) getOperandTimeHierarchy().clone() : null);
    if (getOperandTimeLevel() != null)
      copyTarget.setOperandTimeLevel(getOperandTimeLevel() != null ? 
        (CalcValue) getOperandTimeLevel().clone() : null);
    if (getOperandPeriods() != null)
      copyTarget.setOperandPeriods(getOperandPeriods() != null ? 
        (CalcValue) getOperandPeriods().clone() : null);
    if (getOperandDimMember() != null) 
      copyTarget.setOperandDimMember(getOperandDimMember() != null ? 
        (CalcValue) getOperandDimMember().clone() : null);
    if (getOperandMemberType() != null) 
      copyTarget.setOperandMemberType(getOperandMemberType() != null ? 
        (CalcValue) getOperandMemberType().clone() : null);
    if (getOperandTimeAttribute() != null) 
      copyTarget.setOperandTimeAttribute(getOperandTimeAttribute() != null ? 
        (CalcValue) getOperandTimeAttribute().clone() : null);
    if (getOperandTimeAttributeValue() != null) 
      copyTarget.setOperandTimeAttributeValue(getOperandTimeAttributeValue() != null ? 
        (CalcValue) getOperandTimeAttributeValue().clone() : null);
  }

  /**
   * Clone this object.
   * @return a clone of this object
   */
  public Object clone() {
    // Each non-null operand is set on the copy as a clone of this step's operand.
    CrossoverStep cln = (CrossoverStep) super.clone();
    if (getOperandPrior() != null)
      cln.setOperandPrior((CalcValue)getOperandPrior().clone());
    if (getOperandPost() != null)
      cln.setOperandPost((CalcValue)getOperandPost().clone());
    if (getOperandTimeDimension() != null)
      cln.setOperandTimeDimension((CalcValue)getOperandTimeDimension().clone());
    if (getOperandTimeHierarchy() != null)
      cln.setOperandTimeHierarchy((CalcValue)getOperandTimeHierarchy().clone());
    if (getOperandTimeLevel() != null)
      cln.setOperandTimeLevel((CalcValue)getOperandTimeLevel().clone());
    if (getOperandPeriods() != null)
      cln.setOperandPeriods((CalcValue)getOperandPeriods().clone());
    if (getOperandDimMember() != null)
      cln.setOperandDimMember((CalcValue)getOperandDimMember().clone());
    if (getOperandMemberType() != null)
      cln.setOperandMemberType((CalcValue)getOperandMemberType().clone());
    if (getOperandTimeAttribute() != null)
      cln.setOperandTimeAttribute((CalcValue)getOperandTimeAttribute().clone());
    if (getOperandTimeAttributeValue() != null)
      cln.setOperandTimeAttributeValue((CalcValue)getOperandTimeAttributeValue().clone());
    return cln;
  }

  /**
   * Returns the view class name.
   * @return the view class name
   */
  public String getViewClassName() {
    return VIEW_CLASS_NAME;
  }

  /**
   * Internal Use Only.
   */
  public String getEvaluatorClassName() {
    // Only the generic CalcStep default is replaced, and any other evaluator name from the
    // superclass is kept. "OLAPDML" selects the AW evaluator. Any other default type, including
    // null, selects the OLAP API evaluator.
    String cn = super.getEvaluatorClassName();
    if (CalcStep.EVALUATOR_CLASS_NAME.equals(cn)) {
      if ("OLAPDML".equals(getDefaultEvaluatorType())) {
        cn = OLAP_DML_EVALUATOR_CLASS_NAME;
      }
      else {
        cn = OLAP_API_EVALUATOR_CLASS_NAME;
      }
    }
    return cn;
  }

  public Class getEvaluatorClass() throws SelectionException {
    // Resolved through getEvaluatorClassName so the crossover-specific substitution applies.
    return _getEvaluatorClass(getEvaluatorClassName());
  }

  /**
   * Obtain a String that reflects the contents of this CrossoverStep;
   * useful for debugging
   * @return a String describing this CrossoverStep
   */
  public String toString() {
    String s = super.toString();
    s += "\nPriorOperand: " + getOperandPrior();
    s += "\nPostOperand: " + getOperandPost();
    s += "\nTimeDimension: " + getOperandTimeDimension();
    s += "\nTimeHierarchy: " + getOperandTimeHierarchy();
    s += "\nTimeLevel: " + getOperandTimeLevel();
    s += "\nPeriods: " + getOperandPeriods();
    s += "\nDimMember: " + getOperandDimMember();
    s += "\nTimeAttribute: " + getOperandTimeAttribute();
    s += "\nTimeAttributeValue: " + getOperandTimeAttributeValue();
    s += "\nMemberType: " + getOperandMemberType();
    return s;
  }

/** Implementation. */
  public Object getXML(XMLContext cxt) {
    final int iZeroOperand = 0;
    Object o = super.getXML(cxt);
    ObjectNode on = (ObjectNode) o;
    // When the superclass produces no node, no operands are written and null is returned.
    if (on == null)
      return null;
    // Any exception stops the remaining operands from being written, but the partially filled node
    // is still returned.
    try {
/* Operand: Prior is a generalized dependent calculation object */
      addOperandElement(cxt,on,19);
      setDependentID(cxt,getOperandPrior());
/* Operand: Post is a generalized dependent calculation object */
      addOperandElement(cxt,on,20);
      setDependentID(cxt,getOperandPost());

/* Remaining operands, by CalcStep operand id */
      addOperandElement(cxt,on,16);
      addOperandElement(cxt,on,17);
      addOperandElement(cxt,on,18);
      addOperandElement(cxt,on,5);
      addOperandElement(cxt,on,9);
      addOperandElement(cxt,on,29);
      addOperandElement(cxt,on,31);
    }
    catch(Exception e) {
    }
    return on;
  }

  public void setXML(XMLContext cxt,Object obj) {
    Object dependent = null;
    // Inherited state is restored first. A failure below, including a node that is not an
    // ObjectNode, is swallowed. Operands read before the failure stay set and the rest keep their
    // previous values.
    super.setXML(cxt,obj);
    try {
      ObjectNode o = (ObjectNode) obj;
      // The element must be read before getDependentID, which resolves the dependency from the
      // operand just loaded.
      setOperandElement(cxt,o,19);
      setOperandPrior(getDependentID(cxt,getOperandPrior()));
      setOperandElement(cxt,o,20);
      setOperandPost(getDependentID(cxt,getOperandPost()));

      setOperandElement(cxt,o,16);
      setOperandElement(cxt,o,17);
      setOperandElement(cxt,o,18);
      setOperandElement(cxt,o,5);
      setOperandElement(cxt,o,9);
      setOperandElement(cxt,o,29);
      setOperandElement(cxt,o,31);
    }
    catch (NoSuchPropertyException e) {
    } 
    catch (Exception ee) {
    }
    return;
  }

/** Returns whether the calculation location member type is supported.
  * One of - <br>
  *   CrossoverStep.MEMBERTYPE_CURRENT_TIME<br>
  *   CrossoverStep.MEMBERTYPE_LATEST_TIME<br>
  *   CrossoverStep.MEMBERTYPE_DIMMEMBER<br>
  */
  public boolean isOperandMemberTypeSupported(String operand) {
    boolean isSupported = false;
    // Null is unsupported. MEMBERTYPE_TIME_ATTRIBUTE is not in the accepted set.
    if (operand != null) {
      if (operand.equals(MEMBERTYPE_CURRENT_TIME) ||
          operand.equals(MEMBERTYPE_LATEST_TIME) ||
          operand.equals(MEMBERTYPE_DIMMEMBER)) {
            isSupported = true;
      }
    }
    return isSupported;
  }

}
