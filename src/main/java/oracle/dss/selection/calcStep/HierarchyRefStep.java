package oracle.dss.selection.calcStep;

import java.io.Serializable;
import java.util.Vector;

import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.Step;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.ObjectNode;

/**
 * A calculation step that reads its operand together with a dimension, hierarchy, level, dimension
 * member and member type. Every accessor here delegates to CalcStep, so the values live in the
 * superclass. This class only chooses which of them take part in equality, copying, XML and
 * evaluation.
 */
public class HierarchyRefStep extends CalcStep implements Cloneable, Serializable, Persistable {

    /**
     * Public method to create a default HierarchyRefStep.
     */
    public HierarchyRefStep() {
        super();
    }

    /**
     * This function gets the data from which the hierarchy extraction will
     * take place.
     * @return CalcValue the data from which to extract
     */
    public CalcValue getOperand() {
        return super.getOperand();
    }

    /**
     * This function sets the data from which the hierarchy extraction will
     * take place.
     * @param operand the data from which to extract
     */
    public void setOperand(CalcValue operand) {
        super.setOperand(operand);
   }

    /**
     * This function gets the value for the Dimension to use in the selection
     * formula.
     * @return CalcValue the Dimension to use in the selection formula
     */
    public CalcValue getOperandDimension() {
        return super.getOperandDimension();
    }

    /**
     * This function sets the value for the Dimension to use in the selection
     * formula.
     * @param operand the Dimension to use in the selection  formula
     */
    public void setOperandDimension(CalcValue operand) {
        super.setOperandDimension(operand);
    }

    /**
     * This function sets the value for the Dimension to use in the selection
     * formula to a constant dimension.
     * @param operand the Dimension  
     */
    public void setOperandDimension(String operand) {
        super.setOperandDimension(operand);
    }

    /**
     * This function gets the value for the Hierarchy to use in the selection
     * formula.
     * @return CalcValue the Hierarchy to use in the selection formula
     */
    public CalcValue getOperandHierarchy() {
        return super.getOperandHierarchy();
    }

    /**
     * This function sets the value for the Hierarchy to use in the selection
     * formula.
     * @param operand the Hierarchy to use in the selection  formula
     */
    public void setOperandHierarchy(CalcValue operand) {
        super.setOperandHierarchy(operand);
    }

    /**
     * This function sets the value for the Hierarchy to use in the selection
     * formula to a constant Hierarchy.
     * @param operand the Hierarchy
     */
    public void setOperandHierarchy(String operand) {
        super.setOperandHierarchy(operand);
    }

    /**
     * This function gets the value for the Level to use in the selection
     * formula.
     * @return CalcValue represents the Level to use in the selection formula
     */
    public CalcValue getOperandLevel() {
        return super.getOperandLevel();
    }

    /**
     * This function sets the value for the Level to use in the selection
     * formula.
     * @param operand represents the Level to use in the selection  formula
     */
    public void setOperandLevel(CalcValue operand) {
         super.setOperandLevel(operand);
    }

    /**
     * This function sets the value for the Level to use in the selection
     * formula to a constant level.
     * @param operand the Level 
     */
    public void setOperandLevel(String operand) {
        super.setOperandLevel(operand);
    }

    /**
     * This function gets the value for the DimMember to use in the selection
     * formula.
     * @return CalcValue represents the DimMember to use in the selection formula
     */
    public CalcValue getOperandDimMember() {
        return super.getOperandDimMember();
    }

    /**
     * This function sets the value for the DimMember to use in the selection
     * formula.
     * @param operand represents the DimMember to use in the selection  formula
     */
    public void setOperandDimMember(CalcValue operand) {
         super.setOperandDimMember(operand);
    }

    /**
     * This function sets the value for the DimMember to use in the selection
     * formula to a DimMember described by the given QDR.
     * @param operand the DimMember QDR
     */
    public void setOperandDimMember(OlapQDR operand) {
        super.setOperandDimMember(operand);
    }

    /**
     * This function gets the value for the MemberType to use in the selection
     * formula.
     * @return CalcValue the MemberType to use in the selection formula
     */
    public CalcValue getOperandMemberType() {

        return super.getOperandMemberType();
    }

    /**
     * This function sets the value for the MemberType to use in the selection
     * formula.
     * @param operand the MemberType to use in the selection  formula
     */
    public void setOperandMemberType(CalcValue operand) {
        super.setOperandMemberType(operand);
    }

    /**
     * This function sets the value for the MemberType to use in the selection
     * formula to a constant MemberType.
     * @param operand the MemberType
     */
    public void setOperandMemberType(String operand) {
        super.setOperandMemberType(operand);
    }

    /**
     * Returns a Vector of Strings that identify the measures that the formula
     * depends on.
     *
     * @return a Vector that contains Strings; each String identifies a dependent measure
     */
    public Vector getDependentIDs() {
        Vector vIDs = new Vector();
        // Only the main operand is reported as a dependency, so the result always holds exactly
        // one element. The dimension, hierarchy, level, member and member type operands never add
        // IDs.
        vIDs.addElement(getMeasureID(getOperand()));
        return vIDs;
    }

    /**
     * Sets the Vector of Strings that identify the measures that the formula
     * depends on.
     *
     * @param newIds a Vector that contains Strings; each String identifies a dependent measure
     */
    public void setDependentIDs(Vector newIds) {
        // Only the first ID is applied, and only to the main operand. Further elements are
        // ignored, and a null or empty vector leaves the step unchanged.
        if(newIds != null) {
            if(!newIds.isEmpty()) {
                if(newIds.size() > 0) {
                    updateCalcValue(getOperand(), (String)newIds.elementAt(0));
                }
            }
        }
    }

    /**
     * Determines if this step is equal to the specified object.
     *
     * @param obj  the object to compare with
     * @return true if the object are equal, false otherwise
     */
    public boolean equals(Object obj) {
        // The class test uses instanceof, so a subclass instance also passes it. The superclass
        // fields are checked before the six operands.
        if( (obj != null) && (obj instanceof HierarchyRefStep) ) {
            HierarchyRefStep op = (HierarchyRefStep)obj;
            return (  super.equals(obj)&&
                    Utility.compareObj(getOperand(), op.getOperand()) &&
                    Utility.compareObj(getOperandDimension(), op.getOperandDimension()) &&
                    Utility.compareObj(getOperandHierarchy(), op.getOperandHierarchy()) &&
                    Utility.compareObj(getOperandLevel(), op.getOperandLevel()) &&
                    Utility.compareObj(getOperandDimMember(), op.getOperandDimMember()) &&
                    Utility.compareObj(getOperandMemberType(), op.getOperandMemberType())
                    );
        }
        return false;
    }

    /**
     * Returns a Vector of Strings that identify the oparands that the step
     * depends on.
     * This String is the ID of one of the Oparands of this step, e.g.
     * "ORDER_VALUE_SUM_MEASURE", "Time_ATTRIBUTE_ID - MONTH_ID", etc.
     *
     * @param strID the ID of the dependent operand (e.g. the ID of the step)
     * @return a Vector that contains Strings; each String identifies a dependent measure
     */
    public Vector getDependentIDs(String strID) {
        // strID is not consulted, so the result is the same as getDependentIDs().
        Vector vIDs = new Vector();
        vIDs.addElement(getMeasureID(getOperand()));
        return vIDs;
    }

    /**
     * Sets the dependencies for the specified operand
     */
    public Vector setDependentIDs(String strID, Vector vIDs) {
        // The first ID is consumed only when updateCalcValue reports that it was applied. The same
        // vector instance is returned, so the caller sees it shortened by one element or
        // unchanged. For example, [A, B] becomes [B] on success and stays [A, B] otherwise.
        if( vIDs != null )
            if( ! vIDs.isEmpty() )
                if( updateCalcValue(getOperand(), (String)vIDs.elementAt(0)) )
                    vIDs.removeElementAt(0);
        return vIDs;
    }

    /**
     * Copies the specified step into this step.
     *
     * @param oStep Step
     */
    public void copyFrom(Step oStep) {
        // The source copies its properties into this step, not the other way round. When oStep is
        // some other Step type, only super.copyFrom runs.
        super.copyFrom(oStep);
        if(oStep instanceof HierarchyRefStep) ((HierarchyRefStep)oStep).copyProps(this);
    }

    /**
     * Copies this step to the specified step.
     * @param oStep the step to copy to
     */
    public void copyProps(CalcStep oStep) {
        // A null target is ignored. Each operand is set on the target as a clone. An operand that
        // is null here is skipped, so the target keeps its own value for it rather than having it
        // cleared. Periods is copied as well.
        if(oStep == null) return;
        super.copyProps(oStep);
        if( getOperand() != null )
            oStep.setOperand( (getOperand() != null) ? (CalcValue)getOperand().clone() : null );
        if( getOperandDimension() != null )
            oStep.setOperandDimension( (getOperandDimension() != null) ? (CalcValue)getOperandDimension().clone() : null );
        if( getOperandHierarchy() != null )
            oStep.setOperandHierarchy( (getOperandHierarchy() != null) ? (CalcValue)getOperandHierarchy().clone() : null );
        if( getOperandLevel() != null )
            oStep.setOperandLevel( (getOperandLevel() != null) ? (CalcValue)getOperandLevel().clone() : null );
        if( getOperandPeriods() != null )
            oStep.setOperandPeriods( (getOperandPeriods() != null) ? (CalcValue)getOperandPeriods().clone() : null );
        if( getOperandDimMember() != null )
            oStep.setOperandDimMember( (getOperandDimMember() != null) ? (CalcValue)getOperandDimMember().clone() : null );
        if( getOperandMemberType() != null )
            oStep.setOperandMemberType( (getOperandMemberType() != null) ? (CalcValue)getOperandMemberType().clone() : null );
    }

    /**
     * Clone this step and return a new object wit the same properties.
     *
     * @return a clone of this object
     * @see java.lang.Object#clone()
     */
    public Object clone() {
        // Clone the superclass's fields first
        HierarchyRefStep oClone = (HierarchyRefStep)super.clone();
        // Each non-null operand, Periods included, is set on the copy as the result of its own
        // clone(). For null operands the copy keeps whatever super.clone() left there.
        if( getOperand() != null )
            oClone.setOperand( (CalcValue) getOperand().clone() );
        if( getOperandDimension() != null )
            oClone.setOperandDimension( (CalcValue) getOperandDimension().clone() );
        if( getOperandHierarchy() != null )
            oClone.setOperandHierarchy( (CalcValue) getOperandHierarchy().clone() );
        if( getOperandLevel() != null )
            oClone.setOperandLevel( (CalcValue) getOperandLevel().clone() );
        if( getOperandPeriods() != null )
            oClone.setOperandPeriods( (CalcValue) getOperandPeriods().clone() );
        if( getOperandDimMember() != null )
            oClone.setOperandDimMember( (CalcValue) getOperandDimMember().clone() );
        if( getOperandMemberType() != null )
            oClone.setOperandMemberType( (CalcValue) getOperandMemberType().clone() );
        return oClone;
    }

    /**
     * This method returns the view class name that is the view for this
     * Step class
     *
     * @return the step's view class name
     */
    public String getViewClassName() {
        return VIEW_CLASS_NAME;
    }

    /**
     * This method returns the evaluator class name for this step
     * @return the evaluator class name
     */
    public String getEvaluatorClassName() {
        // The name is replaced only when the superclass returns the generic EVALUATOR_CLASS_NAME;
        // any other name is returned unchanged. Within that case, "OLAPDML" selects the DML
        // evaluator, and every other type, null included, selects the OLAP API evaluator.
        String result = super.getEvaluatorClassName();
        if(EVALUATOR_CLASS_NAME.equals(result)) {
            if( "OLAPDML".equals(getDefaultEvaluatorType()) )
                result = OLAP_DML_EVALUATOR_CLASS_NAME;
            else
                result = OLAP_API_EVALUATOR_CLASS_NAME;
        }
        return result;
    }

    /**
     * This method returns the class of the evaluator that will be used to
     * evaluate this step
     * @return the evaluator class
     */
    public Class getEvaluatorClass() throws SelectionException {
        return _getEvaluatorClass(getEvaluatorClassName());
    }

    /**
     * Returns the string rep for this object
     *
     * @return string rep of the CalcStep
     */
    public String toString() {
        String sParent = super.toString();
        return sParent + "\nOperand: " + getOperand() + "\nDimension: " + getOperandTimeDimension() + "\nHierarchy: " + getOperandTimeHierarchy()  + "\nLevel: " + getOperandTimeLevel() + "\nPeriods: " + getOperandPeriods()  + "\nDimMember: " + getOperandDimMember()  + "\nMemberType: " + getOperandMemberType();
    }

    /**
     * Convert the step to XML format
     *
     * @param context  the XMLContext for the save
     * @return XML save element
     */
    public Object getXML(XMLContext context) {
        // When the superclass yields no node, null is returned and nothing is added. Each operand
        // is written in its own try block. A failure is logged, when an error handler is set, and
        // the remaining operands are still written. The node is returned either way.
        ObjectNode objParent = (ObjectNode)super.getXML(context);
        if( objParent == null ) return null;
        try
        {
            // The identifiers passed to addOperandElement, and their order, must match setXML,
            // which reads the same ones in the same order.
            addOperandElement(context, objParent, 15);
            // The dependent ID is recorded only if the operand element was written without an
            // exception.
            setDependentID(context, getOperand());
        }
        catch( Exception e )
        {
            if( getErrorHandler() != null )
                getErrorHandler().log("[Operand] " + e.toString(), getClass().getName(), "getXML (XMLContext)");
        }
        try
        {
            addOperandElement(context, objParent, 3);
        }
        catch( Exception e )
        {
            if( getErrorHandler() != null )
                getErrorHandler().log("[Dimension] " + e.toString(), getClass().getName(), "getXML (XMLContext)");
        }
        try
        {
            addOperandElement(context, objParent, 7);
        }
        catch( Exception e )
        {
            if( getErrorHandler() != null )
                getErrorHandler().log("[Hierarchy] " + e.toString(), getClass().getName(), "getXML (XMLContext)");
        }
        try
        {
            addOperandElement(context, objParent, 4);
        }
        catch( Exception e )
        {
            if( getErrorHandler() != null )
                getErrorHandler().log("[Level] " + e.toString(), getClass().getName(), "getXML (XMLContext)");
        }
        try
        {
            addOperandElement(context, objParent, 5);
        }
        catch( Exception e )
        {
            if( getErrorHandler() != null )
                getErrorHandler().log("[DimensionMemberOperand] " + e.toString(), getClass().getName(), "getXML (XMLContext)");
        }
        try
        {
            addOperandElement(context, objParent, 9);
        }
        catch( Exception e )
        {
            if( getErrorHandler() != null )
                getErrorHandler().log("[MemberType] " + e.toString(), getClass().getName(), "getXML (XMLContext)");
        }
        return objParent;
    }

    /**
     * Set the CalcStep from XML format.
     *
     * @param context  the XMLContext for the restore
     * @param obj the restore element
     */
    public void setXML(XMLContext context, Object obj) {
        // obj must be an ObjectNode. The cast sits outside the try blocks, so any other type
        // throws to the caller after super.setXML has already run.
        super.setXML(context, obj);
        ObjectNode objParent = (ObjectNode)obj;
        try
        {
            setOperandElement(context, objParent, 15);
            Object oDep = getDependentID(context, getOperand());
            // The operand just read is replaced by whatever getDependentID returns. A result that
            // is not a CalcValue throws ClassCastException, which is logged, and the operand stays
            // as setOperandElement set it.
            setOperand((CalcValue)oDep);
        }
        catch( Exception e )
        {
            if( getErrorHandler() != null )
                getErrorHandler().log("[Operand] " + e.toString(), getClass().getName(), "setXML (XMLContext, Object)");
        }
        try
        {
            setOperandElement(context, objParent, 3);
        }
        catch( Exception e )
        {
            if( getErrorHandler() != null )
                getErrorHandler().log("[Dimension] " + e.toString(), getClass().getName(), "setXML (XMLContext, Object)");
        }
        try
        {
            setOperandElement(context, objParent, 7);
        }
        catch( Exception e )
        {
            if( getErrorHandler() != null )
                getErrorHandler().log("[Hierarchy] " + e.toString(), getClass().getName(), "setXML (XMLContext, Object)");
        }
        try
        {
            setOperandElement(context, objParent, 4);
        }
        catch( Exception e )
        {
            if( getErrorHandler() != null )
                getErrorHandler().log("[Level] " + e.toString(), getClass().getName(), "setXML (XMLContext, Object)");
        }
        try
        {
            setOperandElement(context, objParent, 5);
        }
        catch( Exception e )
        {
            if( getErrorHandler() != null )
                getErrorHandler().log("[DimensionMemberOperand] " + e.toString(), getClass().getName(), "setXML (XMLContext, Object)");
        }
        try
        {
            setOperandElement(context, objParent, 9);
        }
        catch( Exception e )
        {
            if( getErrorHandler() != null )
                getErrorHandler().log("[MemberType] " + e.toString(), getClass().getName(), "setXML (XMLContext, Object)");
        }
    }

    // Static Members
    /** Variable to store the View name      */
    private static String VIEW_CLASS_NAME = "oracle.dss.calculation.client.calcStepView.HierarchyRefStepView";
    /** The name of the Java OLAP API evaluator for this step class */
    private static String OLAP_API_EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.calcStepEvaluator.HierarchyRefStepEvaluator";
    /**
     * Used only when the default evaluator type is "OLAPDML" and the superclass returned the
     * generic evaluator name.
     */
    private static String OLAP_DML_EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.calcStepEvaluator.AwHierarchyRefStepEvaluator";
}
