package oracle.dss.dataSource.calcStepEvaluator;

import oracle.dss.dataSource.common.IllegalArgException;
import oracle.dss.dataSource.stepEvaluator.AwStepEvaluator;
import oracle.dss.datautil.OlapDmlUtil;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.TimeCalcStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.QDR;

/**
 * Evaluator specifically for time calcsteps.
 * <p>
 * Generates the show command for time calcsteps
 * <p>
 */
public class AwTimeCalcStepEvaluator extends AwStepEvaluator
{
    // --------------------------------------------------------------------
    // CONSTRUCTORS
    // --------------------------------------------------------------------
    /**
     * Create an AwTimeCalcStepEvaluator, calls super contructor.
     */
    public AwTimeCalcStepEvaluator()
    {
        super();
    }


	/**
     * Create an AwTimeCalcStepEvaluator, calls super contructor.
     * @param step TimeCalcStep 
	 * @exception IllegalArgException 
	 */
 	public AwTimeCalcStepEvaluator(TimeCalcStep step)  throws IllegalArgException
    {
        super(step);
    }

	/**
     * Create an AwTimeCalcStepEvaluator, calls super contructor.
     * @param step Step 
	 * @exception IllegalArgException 
	 */
 	public AwTimeCalcStepEvaluator(Step step)  throws IllegalArgException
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
    public void setStep(TimeCalcStep step)
    {
        super.setStep(step);
    }

	/**
	 * Get the Olap DML command portion of evaluation for time calcsteps
	 * <p>
	 * Get the Olap DML command portion of evaluation for differemt types of time calcsteps
	 * <p>
     * @return String containing the OLAP DML command
	 *
     * @exception MetadataManagerException 
	 */
    @Override
    public String getOlapDMLcommand() throws MetadataManagerException
    {
		String	command = null;

		// Get the calculation step, time calculation step
        TimeCalcStep	calcStep = (TimeCalcStep) getStep();
		if ( calcStep != null )
		{
			// Formulate the command based on the calculation step type.
			switch ( calcStep.getType() )
			{
			// The four moving types share one builder, and getCalcType tells them apart inside the
			// command. A new moving type therefore needs a case both here and in getCalcType.
			case 606:
			case 607:
			case 608:
			case 609:
				// The TIME MOVING command.
				command = getTimeMovingCommand();
				break;

			case 605:
				// The TIME YEAR TO GO command.
				command = getTimeYearToGoCommand();
				break;

			case 604:
				// The TIME YEAR TO DATE command.
				command = getTimeYearToDateCommand();
				break;

			// 600 is the only type sent to the lag/lead builder; getCalcType maps it to
			// CALCTYPE_LAG.
			case 600:
				// The TIME LAG/LEAD command.
				command = getTimeLagLeadCommand();
				break;

			// Any other type, or no step at all, returns null instead of a command.
			default:
				break;
			}
		}

        return command;
    }

    // --------------------------------------------------------------------
    // PRIVATE/PROTECTED METHODS
    // --------------------------------------------------------------------
    /**
	 * Get the Olap DML command portion of evaluation for the TIME MOVING commands
	 * <p>
	 * Get the Olap DML command portion of evaluation for differemt types of 
	 * the TIME MOVING command
	 * <p>
     * @return String containing the TIME MOVING DML command
	 *
     * @exception MetadataManagerException 
	 */
    protected String getTimeMovingCommand() throws MetadataManagerException
    {
		// Get the calculation step, time calculation step
        TimeCalcStep	calcStep = (TimeCalcStep) getStep();

        // Create the command string 
        StringBuffer	strCommandDML = new StringBuffer( "show" );
		// Arguments are positional: dimension, AW ID, hierarchy list twice, three descriptions, a
		// literal NA, calc type and operand. These are followed by time dimension, time hierarchy,
		// time level, start period, end period and reset mark.
		strCommandDML.append( ' ' );
		strCommandDML.append( OLAP_DML_FUNCTION_TIME_MOVING );
		strCommandDML.append( ' ' );
		strCommandDML.append( '(' );
		strCommandDML.append( getOlapDMLstring(getDimension()) );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		// When reached from getOlapDMLcommand, the step is already known to be non-null. A direct
		// call with no step set fails here.
		strCommandDML.append( getOlapDMLstring(calcStep.getAWID()) );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getHierarchyList() );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getHierarchyList() );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getDescription(0)) );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getDescription(1)) );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getDescription(2)) );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( "NA" );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getCalcType()) );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		// This uses the no-argument getOperand override in this class, which fills in a missing
		// measure dimension and returns NA instead of null.
		strCommandDML.append( getOlapDMLstring(getOperand()) );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getOperandTimeDimension()) ); // TimeDimension
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getOperandTimeHierarchy()) ); // TimeHierarchy
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getOperandTimeLevel()) );	// TimeLevel
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getOperandStartPeriod()) ); 	// StartPeriod
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getOperandEndPeriod()) );	// EndPeriod
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getOperandReset()) );	// ResetMark
		strCommandDML.append( ')' );
              
        return ( strCommandDML == null ) ? null : strCommandDML.toString();
    }

    /**
	 * Get the Olap DML command portion of evaluation for time Lag/Lead calculation
	 * <p>
     * @return String containing the TIME LAG DML command
	 *
     * @exception MetadataManagerException 
	 */
    protected String getTimeLagLeadCommand() throws MetadataManagerException
    {
		// Get the calculation step, time calculation step
        TimeCalcStep	calcStep = (TimeCalcStep) getStep();

        // Create the command string 
        StringBuffer	strCommandDML = new StringBuffer( "show" );
		// The leading eleven arguments match the moving form. Only the trailing time arguments
		// differ.
		strCommandDML.append( ' ' );
		strCommandDML.append( OLAP_DML_FUNCTION_TIME_LAGLEAD );
		strCommandDML.append( ' ' );
		strCommandDML.append( '(' );
		strCommandDML.append( getOlapDMLstring(getDimension()) );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(calcStep.getAWID()) );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getHierarchyList() );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getHierarchyList() );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getDescription(0)) );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getDescription(1)) );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getDescription(2)) );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( "NA" );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getCalcType()) );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		// Unlike the other three builders, lag/lead calls getOperand(false) instead of the
		// no-argument override in this class.
		strCommandDML.append( getOlapDMLstring(getOperand(false)) );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getOperandTimeDimension()) ); // TimeDimension
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getOperandTimeHierarchy()) ); // TimeHierarchy
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getOperandTimeLevel()) );	// TimeLevel
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		// Period and number of periods take the place of the moving form's start and end periods;
		// the reset mark stays last.
		strCommandDML.append( getOlapDMLstring(getOperandPeriod()) );	// Period
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getOperandPeriods()) );	// Number of Periods
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getOperandReset()) );	// ResetMark
		strCommandDML.append( ')' );
              
        return ( strCommandDML == null ) ? null : strCommandDML.toString();
    }

    /**
	 * Get the Olap DML command portion of evaluation for time year to date calculation
	 * <p>
     * @return String containing the TIME TO DATE DML command
	 *
     * @exception MetadataManagerException 
	 */
    protected String getTimeYearToDateCommand() throws MetadataManagerException
    {
		// Get the calculation step, time calculation step
        TimeCalcStep	calcStep = (TimeCalcStep) getStep();

        // Create the command string 
        StringBuffer	strCommandDML = new StringBuffer( "show" );
		// The year-to-date form ends after the time level. No period, count or reset arguments
		// follow.
		strCommandDML.append( ' ' );
		strCommandDML.append( OLAP_DML_FUNCTION_TIME_YEARTODATE );
		strCommandDML.append( ' ' );
		strCommandDML.append( '(' );
		strCommandDML.append( getOlapDMLstring(getDimension()) );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(calcStep.getAWID()) );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getHierarchyList() );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getHierarchyList() );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getDescription(0)) );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getDescription(1)) );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getDescription(2)) );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( "NA" );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getCalcType()) );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getOperand()) );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getOperandTimeDimension()) ); // TimeDimension
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getOperandTimeHierarchy()) ); // TimeHierarchy
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getOperandTimeLevel()) );	// TimeLevel
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( ')' );
              
        return ( strCommandDML == null ) ? null : strCommandDML.toString();
    }

    /**
	 * Get the Olap DML command portion of evaluation for time year to go calculation
	 * <p>
     * @return String containing the TIME TO GO DML command
	 *
     * @exception MetadataManagerException 
	 */
    protected String getTimeYearToGoCommand() throws MetadataManagerException
    {
		// Get the calculation step, time calculation step
        TimeCalcStep	calcStep = (TimeCalcStep) getStep();

        // Create the command string 
        StringBuffer	strCommandDML = new StringBuffer( "show" );
		// Same argument layout as year-to-date. Only the function name and the calc type (605
		// instead of 604) differ.
		strCommandDML.append( ' ' );
		strCommandDML.append( OLAP_DML_FUNCTION_TIME_YEARTOGO );
		strCommandDML.append( ' ' );
		strCommandDML.append( '(' );
		strCommandDML.append( getOlapDMLstring(getDimension()) );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(calcStep.getAWID()) );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getHierarchyList() );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getHierarchyList() );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getDescription(0)) );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getDescription(1)) );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getDescription(2)) );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( "NA" );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getCalcType()) );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getOperand()) );
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getOperandTimeDimension()) ); // TimeDimension
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getOperandTimeHierarchy()) ); // TimeHierarchy
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( getOlapDMLstring(getOperandTimeLevel()) );	// TimeLevel
		strCommandDML.append( ',' );
		strCommandDML.append( ' ' );
		strCommandDML.append( ')' );
              
        return ( strCommandDML == null ) ? null : strCommandDML.toString();
    }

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
		TimeCalcStep	calcStep = (TimeCalcStep) getStep();
		
		// With no step set, the default NA is returned.
		if ( calcStep != null )
		{
			// Get the calculation step type and get the calculation type within the time DML command
			switch ( calcStep.getType () )
			{
			// Each of the seven time types maps to its own calc type name. These cases must stay
			// in step with the switch in getOlapDMLcommand, which picks the builder for the same
			// type numbers.
			case 600:
				strCalcType = CALCTYPE_LAG;
				break;

			case 604:
				strCalcType = CALCTYPE_YEARTODATE;
				break;

			case 605:
				strCalcType = CALCTYPE_YEARTOGO;
				break;

			case 606:
				strCalcType = CALCTYPE_MOVINGAVERAGE;
				break;

			case 607:
				strCalcType = CALCTYPE_MOVINGMINIMUM;
				break;

			case 608:
				strCalcType = CALCTYPE_MOVINGMAXIMUM;
				break;

			case 609:
				strCalcType = CALCTYPE_MOVINGTOTAL;
				break;

			default:
				// We will use the default here.
				break;
			}
		}
        return strCalcType;
    }

	/**
	 * Returns the operand's QDR rendered as a string. It returns the literal NA when the step is
	 * not a CalcStep, has no operand, or the operand value is neither a QDR nor an OlapQDR, so
	 * callers never receive null.
	 */
	@Override
	protected String getOperand() throws MetadataManagerException
    {
		String operand = null;

		Step theStep = getStep();
		if (theStep != null && theStep instanceof CalcStep)
    	{
			CalcStep calcStep = (CalcStep) theStep;
			CalcValue operandList = calcStep.getOperand();
			if (operandList != null)
    		{
				Object listValue = operandList.getValue();
				if (listValue instanceof QDR || listValue instanceof OlapQDR)
				{
					QDR qdr = (QDR) listValue;
					String measureDim = qdr.getMeasureDim();
					// A null or empty measure dimension counts as missing and triggers the lookup
					// below. A QDR that already has one is rendered unchanged.
					if (measureDim == null || measureDim.equals(""))
					{
						OlapDmlUtil oUtil = getOlapDmlUtil();
						if (oUtil != null)
						{
							MetadataManagerServices services = oUtil.getMetadataManagerServices();
							if (services != null)
							{ 
								// Locate the measure of this time step.
								MDMeasure mdMeas = (MDMeasure) services.getMDObject(
										"Unique ID", (String) ((TimeCalcStep) calcStep).getDependentIDs().elementAt(0), "Measure");
								if (mdMeas != null)
								{
									// Set the measure and measure dimension.
									MDDimension dim = services.getMeasureDimension(null);
									if (dim != null)
									{
										String measDim = dim.getUniqueID();
										// The measure dimension is set before the member pair is
										// added, and both use the same unique ID, so the pair's
										// dimension matches the QDR's measure dimension.
										qdr.setMeasureDim(measDim);
										qdr.addDimMemberPair(measDim, mdMeas.getUniqueID());
									}
								}
							}
						}
					}
					// Rendering happens after any fill-in, so the string includes the added
					// measure member.
					operand = getStringValue((QDR) listValue);
				}
    		}
    	}
        
		// A null result becomes the literal NA, the same marker sent for arguments that do not
		// apply.
		return operand != null ? operand : "NA";
	}

	
	// --------------------------------------------------------------------
	// CONSTANTS
	// --------------------------------------------------------------------
    private static final String OLAP_DML_FUNCTION_TIME_MOVING 		= "BIB_C.ADDTIMEMOV";
	/**
	 * Each builder method puts exactly one of these function names right after "show".
	 */
	private static final String OLAP_DML_FUNCTION_TIME_LAGLEAD 		= "BIB_C.ADDTIMELAG";
	private static final String OLAP_DML_FUNCTION_TIME_YEARTODATE 	= "BIB_C.ADDTIMEYTD";
	private static final String OLAP_DML_FUNCTION_TIME_YEARTOGO 	= "BIB_C.ADDTIMEYTG";

	/**
	 * getCalcType sends these names as the calc type argument. A time step whose type is not
	 * mapped sends NA instead.
	 */
	private static final String CALCTYPE_MOVINGAVERAGE      = "CALCTYPE_MOVINGAVERAGE";
	private static final String CALCTYPE_MOVINGMAXIMUM      = "CALCTYPE_MOVINGMAXIMUM";
	private static final String CALCTYPE_MOVINGMINIMUM      = "CALCTYPE_MOVINGMINIMUM";
	private static final String CALCTYPE_MOVINGTOTAL        = "CALCTYPE_MOVINGTOTAL";
	
	private static final String CALCTYPE_LAG	        	= "CALCTYPE_LAG";
	private static final String CALCTYPE_YEARTOGO       	= "CALCTYPE_YEARTOGO";
	private static final String CALCTYPE_YEARTODATE        	= "CALCTYPE_YEARTODATE";

   
    
}
