package oracle.dss.selection.calcStep;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.Step;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * A calculation step that represents its operand as a proportion, using a bases operand and a
 * member types operand. The values are held by CalcStep. This class chooses which of them take
 * part in equality, copying, XML and evaluation.
 */
public class ProportionStep extends CalcStep implements Cloneable, Serializable, Persistable {


    public static final String MEMBERTYPE_TOTAL = "MEMBERTYPE_TOTAL";
    public static final String MEMBERTYPE_PARENT = "MEMBERTYPE_PARENT";
    public static final String MEMBERTYPE_LEVEL = "MEMBERTYPE_LEVEL";
    public static final String MEMBERTYPE_DIMMEMBER = "MEMBERTYPE_DIMMEMBER";

    /**
     * Public method to create a default ProportionStep.
     */
    public ProportionStep() {
        super();
    }

    /**
     * This function gets the data to represent as a proportion:
     * sales, expense, units etc
     * @return CalcValue the data to represent as a proportion:
     * sales, expense, units etc
     */
    public CalcValue getOperand() {
        return super.getOperand();
    }

    /**
     * This function sets the data to represent as a proportion:
     * sales, expense, units etc
     * @param operand the data to use for proportion:
     * sales, expense, units etc
     */
    public void setOperand(CalcValue operand) {
        super.setOperand(operand);
   }

    /**
     * This function gets the value for the Bases to use in the selection
     * formula.
     * @return CalcValue the Bases to use in the selection formula
     */
    public CalcValue getOperandBases() {
       return super.getOperandBases();
    }

    /**
     * This function sets the value for the Bases to use in the selection
     * formula.
     * @param operand the Bases to use in the selection  formula
     */
    public void setOperandBases(CalcValue operand) {
        super.setOperandBases(operand);
    }

    /**
     * This function sets the Vector of Vector that represents the Bases
     * to use in the selection state.
     * Each Vector in vecOperand is a different Qualified Data Reference (QDR).
     * @param vecOperand a vector of vector of String objects representing one
     *        QDR
     */
    public void setOperandBases(List vecOperand)
        throws ClassCastException {
        super.setOperandBases(vecOperand);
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
        // one element. Bases and member types add none.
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
        if(newIds != null) {
            // Only the first ID is applied. Later ones are ignored, and a null or empty vector
            // changes nothing.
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
     * @return true if the objects are equal, false otherwise
     */
    public boolean equals(Object obj) {
        // Bases and member types are compared as well as the operand. The instanceof test also
        // admits subclass instances.
        if( (obj != null) && (obj instanceof ProportionStep) ) {
            ProportionStep op = (ProportionStep)obj;
            return (  super.equals(obj)&&
                    Utility.compareObj(getOperand(), op.getOperand()) &&
                    Utility.compareObj(getOperandBases(), op.getOperandBases()) &&
                    Utility.compareObj(getOperandMemberTypes(), op.getOperandMemberTypes())
                    );
        }
        return false;
    }

    /**
     * Returns a Vector of Strings that identify the measures that the formula
     * depends on.
     * This String is the ID of one of the Oparands of this step, e.g.
     * "ORDER_VALUE_SUM_MEASURE", "Time_ATTRIBUTE_ID - MONTH_ID", etc.
     *
     * @param strID the ID of the dependent operand (e.g. the ID of the step)
     * @return a Vector that contains Strings; each String identifies a dependent measure
     */
    public Vector getDependentIDs(String strID) {
        Vector vIDs = new Vector();
        vIDs.addElement(getMeasureID(getOperand()));
        return vIDs;
    }

    /** 
     * Sets the dependencies for the specified operand
     * @param strID the ID to set the dependent IDs for
     * @param vIDs the Vector of Strings that identify the IDs
     * @return Vector returns the results of the set
     */
    public Vector setDependentIDs(String strID, Vector vIDs) {
        // The first ID is removed only when updateCalcValue applies it, and the same vector is
        // returned. So [A, B] becomes [B] on success and stays [A, B] otherwise.
        if( vIDs != null )
            if( ! vIDs.isEmpty() )
                if( updateCalcValue(getOperand(), (String)vIDs.elementAt(0)) )
                    vIDs.removeElementAt(0);
        return vIDs;
    }

    /**
     * Copies the specified step into this step.
     *
     * @param oStep the Step to copy from
     */
    public void copyFrom(Step oStep) {
        super.copyFrom(oStep);
        // The source writes its properties into this step. A source of another type contributes
        // only what super.copyFrom copies.
        if(oStep instanceof ProportionStep) ((ProportionStep)oStep).copyProps(this);
    }

    /**
     * Copies this step to the specified step.
     *
     * @param oStep the step to copy to
     */
    public void copyProps(CalcStep oStep) {
        // Non-null operands are set on the target as clones. Null operands are skipped, so the
        // target keeps its own value for them.
        if(oStep == null) return;
        super.copyProps(oStep);
        if( getOperand() != null )
            oStep.setOperand( (getOperand() != null) ? (CalcValue)getOperand().clone() : null );
        if( getOperandBases() != null )
            oStep.setOperandBases( (getOperandBases() != null) ? (CalcValue)getOperandBases().clone() : null );
        if( getOperandMemberTypes() != null )
            oStep.setOperandMemberTypes( (getOperandMemberTypes() != null) ? (CalcValue)getOperandMemberTypes().clone() : null );
    }

    /**
     * Clone this step and return a new object wit the same properties.
     *
     * @return a clone of this object
     * @see java.lang.Object#clone()
     */
    public Object clone() {
        // Clone the superclass's fields first
        ProportionStep oClone = (ProportionStep) super.clone();
        // Each non-null operand is set on the copy as the result of its own clone().
        if (getOperand() != null)
            oClone.setOperand((CalcValue) getOperand().clone());
        if (getOperandBases() != null)
            oClone.setOperandBases((CalcValue) getOperandBases().clone());
        if (getOperandMemberTypes() != null)
            oClone.setOperandMemberTypes((CalcValue) getOperandMemberTypes().clone());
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
        // Only the generic EVALUATOR_CLASS_NAME is replaced. "OLAPDML" selects the DML evaluator;
        // any other type, null included, selects the OLAP API evaluator.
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
     *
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
        return sParent + "\nOperand: " + getOperand() + "\nOperand Bases: " + getOperandBases() + "\nMemberTypes: " + getOperandMemberTypes();
    }

    /**
     * Convert the step to XML format
     *
     * @param context  the XMLContext for the save
     * @return XML save Object
     */
    public Object getXML(XMLContext context) {
        ObjectNode objResult = null;
        ObjectNode objParent = (ObjectNode)super.getXML(context);
        // All three operands share one try block. Any exception discards the whole node and
        // returns null, with nothing logged.
        if( objParent == null ) return objResult;
        try
        {
            objResult = objParent;
            // operand, bases and member types
            addOperandElement(context, objResult, 15);
            setDependentID(context, getOperand());
            // The order is operand, bases, member types; setXML reads the same identifiers in the
            // same order.
            addOperandElement(context, objResult, 30);
            addOperandElement(context, objResult, 24);
        }
        catch( Exception e )
        {
            objResult = null;
        }
        return objResult;
    }

    /**
     * Set the CalcStep from XML format.
     *
     * @param context  the XMLContext for the restore
     * @param obj the restore element
     */
    public void setXML(XMLContext context, Object obj) {
        Object vRet= null;
        super.setXML(context, obj);
        // Every exception is swallowed without logging, including a ClassCastException when obj is
        // not an ObjectNode. Operands read before the failure keep their new values, and later
        // ones keep their old values.
        try
        {
            ObjectNode objResult = (ObjectNode)obj;
            // operand, bases and member types
            setOperandElement(context, objResult, 15);
            Object oDep = getDependentID(context, getOperand());
            // The operand just read is replaced by the getDependentID result. A result that is not
            // a CalcValue ends the restore here, so bases and member types are not read.
            setOperand((CalcValue)oDep);
            setOperandElement(context, objResult, 30);
            setOperandElement(context, objResult, 24);
        }
        catch( NoSuchPropertyException npe )
        {}
        catch( Exception e )
        {}
    }


    // Static Members
    /** Variable to store the View name      */
    private static String VIEW_CLASS_NAME = "oracle.dss.calculation.client.calcStepView.ProportionStepView";
    /** The name of the Java OLAP API evaluator for this step class */
    private static String OLAP_API_EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.calcStepEvaluator.ProportionStepEvaluator";
    private static String OLAP_DML_EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.calcStepEvaluator.AwProportionStepEvaluator";

}
