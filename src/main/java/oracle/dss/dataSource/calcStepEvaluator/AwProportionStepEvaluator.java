package oracle.dss.dataSource.calcStepEvaluator;

import oracle.dss.dataSource.common.IllegalArgException;
import oracle.dss.dataSource.stepEvaluator.AwStepEvaluator;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.ProportionStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.ErrorHandlerCallback;

/**
 * Evaluator specifically for Proportion stesps.
 * <p>
 * Generates the show command for Proportion calcsteps
 * <p>
 */
public class AwProportionStepEvaluator extends AwStepEvaluator
                                    implements ErrorHandlerCallback
{
    // --------------------------------------------------------------------
    // CONSTANTS
    // --------------------------------------------------------------------
    protected static final String OLAP_DML_FUNCTION = "BIB_C.ADDPROPORT";
    private static final String CALCTYPE_PROPORTION = "CALCTYPE_PROPORTION";
    // --------------------------------------------------------------------
    // CONSTRUCTORS
    // --------------------------------------------------------------------
    /**
     * Create an AwProportionStepEvaluator, calls super contructor.
     */
    public AwProportionStepEvaluator()
    {
        super();
    }

    /**
     * Create an AwProportionStepEvaluator, calls super contructor.
     */
 	public AwProportionStepEvaluator(Step step) throws IllegalArgException
    {
        super(step);
    }
    // --------------------------------------------------------------------
    // INSTANCE METHODS
    // --------------------------------------------------------------------

    /**
     * Sets the calc step
     * @param step Step object to set 
     */
    public void setStep(ProportionStep step)
    {
        super.setStep(step);
    }

	/**
	 * Get the Olap DML command portion of evaluation
	 * <p>
	 * Get the Olap DML command portion of evaluation for Proportion calcstep
	 * <p>
     * @return String containing the OLAP DML command
	 *
     * @exception MetadataManagerException 
	 */
    @Override
    public String getOlapDMLcommand() throws MetadataManagerException
    {
        // Get the calculation step, Proportion calculation step
        ProportionStep    calcStep = (ProportionStep) getStep();
        // Create the command string 
        StringBuffer sb = new StringBuffer( "show" );
        // Arguments are positional, so this order is what the OLAP DML function receives:
        // dimension, AW ID, hierarchy list twice, three descriptions, a literal NA, calc type,
        // operand, operand bases and operand member types. Each is joined by a comma and a space,
        // giving "show BIB_C.ADDPROPORT (a, b, ...)".
        sb.append( ' ' );
        sb.append( OLAP_DML_FUNCTION );
        sb.append( ' ' );
        sb.append( '(' );
        sb.append( getOlapDMLstring(getDimension()) );
        sb.append( ',' );
        sb.append( ' ' );
        // The step is cast and dereferenced with no null check, so a step must be set before this
        // method is called.
        sb.append( getOlapDMLstring(calcStep.getAWID()) );
        sb.append( ',' );
        sb.append( ' ' );
        // Unlike most arguments, the hierarchy list is appended as returned, without
        // getOlapDMLstring, and it fills two consecutive positions.
        sb.append( getHierarchyList() );
        sb.append( ',' );
        sb.append( ' ' );
        sb.append( getHierarchyList() );
        sb.append( ',' );
        sb.append( ' ' );
        sb.append( getOlapDMLstring(getDescription(0)) );
        sb.append( ',' );
        sb.append( ' ' );
        sb.append( getOlapDMLstring(getDescription(1)) );
        sb.append( ',' );
        sb.append( ' ' );
        sb.append( getOlapDMLstring(getDescription(2)) );
        sb.append( ',' );
        sb.append( ' ' );
        // A fixed NA fills this position for every proportion step.
        sb.append( "NA" );
        sb.append( ',' );
        sb.append( ' ' );
        sb.append( getOlapDMLstring(getCalcType()) );
        sb.append( ',' );
        sb.append( ' ' );
        sb.append( getOlapDMLstring(getOperand(false)) );
        sb.append( ',' );
        sb.append( ' ' );
        // Operand bases are also appended as returned, without getOlapDMLstring.
        sb.append( getOperandBases() );
        sb.append( ',' );
        sb.append( ' ' );
        sb.append( getOlapDMLstring(getOperandMemberTypes()) );
        sb.append( ')' );
              
        return ( sb == null ) ? null : sb.toString();
    }

    // --------------------------------------------------------------------
    // PRIVATE/PROTECTED METHODS
    // --------------------------------------------------------------------
    /** 
     * Get the correct calc type command add
     * <p>
     * Method to get the correct OLAP DML command part based on the calculation type. 
     * <p>
     */
    protected String getCalcType()
    {
        // Default is "NA", this means ignore on the OLAP DML command
        String  strCalcType = "NA";
        
        // Get the calculation step
        ProportionStep    calcStep = (ProportionStep) getStep();
        
        // With no step set, the default is returned rather than an error.
        if ( calcStep != null )
        {
            // Get the calculation step type and determine the calculation command to generate
            switch ( calcStep.getType () )
            {
            // Only step type 510 maps to the proportion calc type. Every other type sends NA.
            case 510 :
                strCalcType = CALCTYPE_PROPORTION;
                break;
                
            default:
                // We will use the default here.
                break;
            }
        }
        return strCalcType;
    }

    
}
