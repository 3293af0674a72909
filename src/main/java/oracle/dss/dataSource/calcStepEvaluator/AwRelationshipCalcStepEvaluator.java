package oracle.dss.dataSource.calcStepEvaluator;

import oracle.dss.dataSource.common.IllegalArgException;
import oracle.dss.dataSource.stepEvaluator.AwStepEvaluator;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.RelationshipCalcStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.ErrorHandlerCallback;

/**
 * Evaluator specifically for RelationshipCalc stesps.
 * <p>
 * Generates the show command for RelationshipCalc calcsteps
 * <p>
 */
public class AwRelationshipCalcStepEvaluator extends AwStepEvaluator
	implements ErrorHandlerCallback
{
	// --------------------------------------------------------------------
    // CONSTANTS
    // --------------------------------------------------------------------

    protected static final String OLAP_DML_FUNCTION = "BIB_C.ADDRELATE";
	// --------------------------------------------------------------------
    // CONSTRUCTORS
    // --------------------------------------------------------------------
    /**
     * Create an AwRelationshipCalcStepEvaluator, calls super contructor.
     */
    public AwRelationshipCalcStepEvaluator()
    {
        super();
    }

    /**
     * Create an AwRelationshipCalcStepEvaluator, calls super contructor.
     */
 	public AwRelationshipCalcStepEvaluator(Step step) throws IllegalArgException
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
    public void setStep(RelationshipCalcStep step)
    {
        super.setStep(step);
    }

	/**
	 * Get the Olap DML command portion of evaluation
	 * <p>
	 * Get the Olap DML command portion of evaluation for RelationshipCalc calcstep
	 * <p>
     * @return String containing the OLAP DML command
	 *
     * @exception MetadataManagerException 
	 */
    @Override
    public String getOlapDMLcommand() throws MetadataManagerException
    {
		// Get the calculation step, relationShip calculation step
        RelationshipCalcStep	calcStep = (RelationshipCalcStep) getStep();
		// Create the command string 
        StringBuffer sb = new StringBuffer( "show" );
        // Arguments are positional: dimension, AW ID, hierarchy list twice, three descriptions, a
        // literal NA, calc type, left operand and right operand. The first ten positions match the
        // proportion and time forms; only the trailing operands differ.
        sb.append( ' ' );
        sb.append( OLAP_DML_FUNCTION );
        sb.append( ' ' );
        sb.append( '(' );
        sb.append( getOlapDMLstring(getDimension()) );
        sb.append( ',' );
        sb.append( ' ' );
        // The step is dereferenced with no null check, so a step must be set before this method is
        // called.
        sb.append( getOlapDMLstring(calcStep.getAWID()) );
        sb.append( ',' );
        sb.append( ' ' );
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
        sb.append( "NA" );
        sb.append( ',' );
        sb.append( ' ' );
        // If the step type is not one of the four handled by getCalcType, the literal NA is sent
        // here.
        sb.append( getOlapDMLstring(getCalcType()) );
        sb.append( ',' );
        sb.append( ' ' );
        // Left and right operands are two separate positional arguments, so swapping these lines
        // swaps the operands the function receives.
        sb.append( getOlapDMLstring(getLeftOperand()) );
        sb.append( ',' );
        sb.append( ' ' );
        sb.append( getOlapDMLstring(getRightOperand()) );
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
		RelationshipCalcStep	calcStep = (RelationshipCalcStep) getStep();
		
		// With no step set, the default NA is returned.
		if ( calcStep != null )
		{
			// Get the calculation step type and determine the calculation command to generate
			switch ( calcStep.getType () )
			{
			// Four step types map to calc type names: 503 to percent markup, 504 to percent
			// variance, 508 to variance and 506 to ratio. Case order does not matter, and any
			// other type keeps NA.
			case 503:
				strCalcType = CALCTYPE_PERCENTMARKUP;
				break;

			case 504:
				strCalcType = CALCTYPE_PERCENTVARIANCE;
				break;

			case 508:
				strCalcType = CALCTYPE_VARIANCE;
				break;

			case 506:
				strCalcType = CALCTYPE_RATIO;	
				break;

			default:
				// We will use the default here.
				break;
			}
		}
        return strCalcType;
    }


	// --------------------------------------------------------------------
    // CONSTANTS
    // --------------------------------------------------------------------
	private static final String CALCTYPE_VARIANCE 			= "CALCTYPE_VARIANCE";
    /**
     * These names are passed through getOlapDMLstring as the calc type argument, so their spelling
     * is exactly what the function receives.
     */
    private static final String CALCTYPE_PERCENTMARKUP      = "CALCTYPE_PERCENTMARKUP";
	private static final String CALCTYPE_RATIO        		= "CALCTYPE_RATIO";
	private static final String CALCTYPE_PERCENTVARIANCE	= "CALCTYPE_PERCENTVARIANCE";

    
}
