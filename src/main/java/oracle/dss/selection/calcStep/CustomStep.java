/*
 * Holds a custom calculation step made of three operands: an expression, a label type and a
 * selection, each wrapped in a CalcValue. The setters clear an operand on null, build a new
 * CalcValue when none exists yet, and otherwise overwrite the type and value of the existing one
 * in place. The typed getters unwrap a value only when its stored type matches, and return null
 * otherwise. clone, equals and the XML methods all work over the same three fields on top of the
 * CalcStep state.
 */
package oracle.dss.selection.calcStep;

import java.io.Serializable;
import java.util.Vector;

import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * Internal Use Only.
 */
public class CustomStep extends CalcStep implements Cloneable, Serializable, Persistable {
  /** Implementation: Traditional View class name.  */
  private static String VIEW_CLASS_NAME = "oracle.dss.calculation.client.calcStepView.CustomStepView";
  /** Implementation: Evaluator class name.  */
  private static String EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.calcStepEvaluator.CustomStepEvaluator";

  /* Implementation: Custom expression field. */
  private final static String CALCSTEP_CUSTOMEXPRESSION = "CustomExpression";
  /* Implementation: Custom expression label type field. */
  private final static String CALCSTEP_CUSTEXPRLABELTYPE = "CustomExpressionLabelType";
  /* Implementation: Custom expression selection field. */
  private final static String CALCSTEP_CUSTOMEXPRESSION_SELECTION = "CustomExpressionSelection";

  /**
   * These three fields are the only state this class adds, and every method below reads or writes
   * them directly.
   */
  protected CalcValue m_customExpression = null;
  protected CalcValue m_labelType = null;
  protected CalcValue m_selection = null;

/**
 * Returns the ids of the measure the receiver is currently dependent on
 * <br>
 * @param hierarchyID the ID of the hierarchy that is being dependency search
 * @return a vector of all measure leaf ID's of a given hierarchy
 */
  public Vector getDependentIDs(String hierarchyID) {
    // Only the selection operand is searched for measure dependencies; the expression and label
    // type never contribute IDs.
    return getCalcValueMeasureDependencyIDs(m_selection, hierarchyID);
  }

  public Object clone() {
    // super.clone leaves the clone sharing these CalcValue objects, and the setters mutate an
    // existing CalcValue in place, so each field gets a new CalcValue to keep edits to the clone
    // from reaching this step.
    CustomStep value = (CustomStep)super.clone();
    if (m_customExpression != null)
      value.m_customExpression = new CalcValue(m_customExpression);
    if (m_labelType != null)
      value.m_labelType = new CalcValue(m_labelType);
    if (m_selection != null)
      value.m_selection = new CalcValue(m_selection);
    return value;
  }
    
  /**
   * Compare two objects and see if they are equivalent.
   * 
   * @param target the object to compare with this object 
   */
  public boolean equals(Object target) {
    // A subclass instance of CustomStep also passes this check, and super.equals then decides the
    // rest.
    if (target == null || !(target instanceof CustomStep))
      return false;
    
    CustomStep other = (CustomStep) target;
    
    return super.equals(target) && 
      Utility.compareObj(m_customExpression,other.getCustomExpressionCalcValue()) &&
      Utility.compareObj(m_labelType,other.getCustomExpressionLabelTypeCalcValue()) &&
      Utility.compareObj(m_selection,other.getSelectionCalcValue());
  }

  public CalcValue getCustomExpressionCalcValue() {
    return m_customExpression;
  }

  public String getCustomExpression() {
    if ((null == m_customExpression)) {
      return null;
    } else if (String.class == m_customExpression.getType()) {
      return (String)m_customExpression.getValue();
    } else {
      return null;
    }
  }

  public CalcValue getCustomExpressionLabelTypeCalcValue() {
    return m_labelType;
  }
  public String getCustomExpressionLabelType() {
    if ((null == m_labelType)) {
      return null;
    } else if (String.class == m_labelType.getType()) {
      return (String)m_labelType.getValue();
    } else {
      return null;
    }
  }
  
  public CalcValue getSelectionCalcValue() {
    return m_selection;
  }
  
  public Selection getSelection() {
    if ((null == m_selection)) {
      return null;
    } else if (Selection.class == m_selection.getType()) {
      // As with the expression getter, a selection operand of any other stored type returns null.
      return (Selection)m_selection.getValue();
    } else {
      return null;
    }
  }

  public void setCustomExpressionCalcValue(CalcValue operand) {
    if (null == operand) {
      m_customExpression = null;
    } else if (null == m_customExpression) {
      // The first assignment wraps the operand in a new CalcValue rather than keeping the caller's
      // instance.
      m_customExpression = new CalcValue(operand);
    } else {
      // Once a CalcValue exists, it is updated in place. Anyone holding the object returned by
      // getCustomExpressionCalcValue sees the new type and value.
      m_customExpression.setType(operand.getType());
      m_customExpression.setValue(operand.getValue());
    }
  }
  public void setCustomExpression(String operand) {
    if (null == operand) {
      m_customExpression = null;
    } else if (null == m_customExpression) {
      // Each String setter always stores the type as String.class, which is what the typed getter
      // checks for.
      m_customExpression = new CalcValue(new String(operand), String.class);
    } else {
      m_customExpression.setType(String.class);
      m_customExpression.setValue(new String(operand));
    }
  }

  public void setCustomExpressionLabelTypeCalcValue(CalcValue operand) {
    if (null == operand) {
      m_labelType = null;
    } else if (null == m_labelType) {
      m_labelType = new CalcValue(operand);
    } else {
      m_labelType.setType(operand.getType());
      m_labelType.setValue(operand.getValue());
    }
  }
  public void setCustomExpressionLabelType(String operand) {
    if (null == operand) {
      m_labelType = null;
    } else if (null == m_labelType) {
      m_labelType = new CalcValue(new String(operand), String.class);
    } else {
      m_labelType.setType(String.class);
      m_labelType.setValue(new String(operand));
    }
  }

  public void setSelectionCalcValue(CalcValue operand) {
    if (null == operand) {
      m_selection = null;
    } else if (null == m_selection) {
      m_selection = new CalcValue(operand);
    } else {
      m_selection.setType(operand.getType());
      m_selection.setValue(operand.getValue());
    }
  }
  
  public void setSelection(Selection operand) {
    if (null == operand) {
      m_selection = null;
    } else if (null == m_selection) {
      // Like the other setters, this pins the type to Selection.class so that getSelection can
      // unwrap it.
      m_selection = new CalcValue(operand, Selection.class);
    } else {
      m_selection.setType(Selection.class);
      m_selection.setValue(operand);
    }
  }


  public String getViewClassName() {
    return VIEW_CLASS_NAME;
  }

  public String getEvaluatorClassName() {
    String cn = super.getEvaluatorClassName();
    // Only the generic CalcStep default is replaced, and always with the single evaluator, with no
    // evaluator-type branch. Any other name from the superclass is kept as is.
    if (CalcStep.EVALUATOR_CLASS_NAME.equals(cn)) {
      // Only API mode.
      cn = EVALUATOR_CLASS_NAME;
    }
    return cn;
  }

  public Class getEvaluatorClass() throws SelectionException {
    return _getEvaluatorClass(getEvaluatorClassName());
  }
  
/** Implementation. */
  public Object getXML(XMLContext cxt) {
    ObjectNode on;
    Object o;
    o = null;
    o = super.getXML(cxt);
    on = (ObjectNode) o;
    // If the superclass produced no node, nothing is added and null is passed on.
    if (null == on ) 
      return null;
    ObjectNode onTmp;
    onTmp = null;
    try {
      on.addProperty(CALCSTEP_CUSTOMEXPRESSION,getCalcValueXML(cxt, m_customExpression));
      on.addProperty(CALCSTEP_CUSTEXPRLABELTYPE,getCalcValueXML(cxt, m_labelType));
      on.addProperty(CALCSTEP_CUSTOMEXPRESSION_SELECTION,getCalcValueXML(cxt, m_selection));
    } catch (Exception oe) {
      // Any failure while adding the three properties discards the whole node, so the caller gets
      // null rather than a partial node.
      on = null;
    }
    return on; 
  }
  
  public void setXML(XMLContext cxt,Object obj) {
    // Superclass state is restored first, before the three operands are read.
    super.setXML(cxt,obj);
    ObjectNode o,onTmp;
    o=null;
    onTmp = null;
    try {
      o = (ObjectNode) obj;
      // The operands are read in order. If a later read throws, the earlier ones are already
      // replaced and the later ones keep their previous values, because both exceptions are
      // swallowed.
      m_customExpression = getXMLCalcValue(cxt, o.getPropertyValueAsObjectNode(CALCSTEP_CUSTOMEXPRESSION));
      m_labelType = getXMLCalcValue(cxt,o.getPropertyValueAsObjectNode(CALCSTEP_CUSTEXPRLABELTYPE));
      m_selection = getXMLCalcValue(cxt,o.getPropertyValueAsObjectNode(CALCSTEP_CUSTOMEXPRESSION_SELECTION));
    }
    catch (NoSuchPropertyException pe) {
    } 
    catch (Exception oe) {
    }
    return;
  }

}
