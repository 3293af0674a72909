package oracle.dss.dataSource.calcStepEvaluator;

import java.util.Iterator;
import java.util.List;

import oracle.dss.dataSource.common.IllegalArgException;
import oracle.dss.dataSource.stepEvaluator.AwStepEvaluator;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.SimpleMathCalcStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.ErrorHandlerCallback;

/**
 * Evaluator specifically for SimpleMathCalc stesps.
 * <p>
 * Generates the show command for SimpleMathCalc calcsteps
 * <p>
 */
public class AwSimpleMathCalcStepEvaluator extends AwStepEvaluator
	implements ErrorHandlerCallback
{
	// --------------------------------------------------------------------
    // CONSTANTS
    // --------------------------------------------------------------------

    protected static final String OLAP_DML_FUNCTION = "BIB_C.ADDMATH";
	// --------------------------------------------------------------------
    // CONSTRUCTORS
    // --------------------------------------------------------------------
    /**
     * Create an AwSimpleMathCalcStepEvaluator, calls super contructor.
     */
    public AwSimpleMathCalcStepEvaluator()
    {
        super();
    }

    /**
     * Create an AwSimpleMathCalcStepEvaluator, calls super contructor.
     */
 	public AwSimpleMathCalcStepEvaluator(Step step) throws IllegalArgException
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
    public void setStep(SimpleMathCalcStep step)
    {
        super.setStep(step);
    }

	/**
	 * Get the Olap DML command portion of evaluation
	 * <p>
	 * Get the Olap DML command portion of evaluation for SimpleMathCalc calcstep
	 * <p>
     * @return String containing the OLAP DML command
	 *
     * @exception MetadataManagerException 
	 */
    @Override
    public String getOlapDMLcommand() throws MetadataManagerException
    {
		// Get the calculation step, simple math calculation step
        SimpleMathCalcStep	calcStep = (SimpleMathCalcStep) getStep();
		// Create the command string 
        StringBuffer sb = new StringBuffer( "show" );
        // Arguments are positional: dimension, AW ID, hierarchy list twice, three descriptions, a
        // literal NA, operand list and operator list. Unlike the proportion and relationship
        // forms, there is no calc type argument.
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
        // Either list may be null, when there is no step or no usable entries. That null is handed
        // to getOlapDMLstring as is.
        sb.append( getOlapDMLstring(getOperandList()) );
        sb.append( ',' );
        sb.append( ' ' );
        sb.append( getOlapDMLstring(getOperatorList()) );
        sb.append( ')' );
              
        return ( sb == null ) ? null : sb.toString();
    }

	// --------------------------------------------------------------------
    // PRIVATE/PROTECTED METHODS
    // --------------------------------------------------------------------
    /**
     * Get the operand list string, one operand per line.
     */
    protected String getOperandList()
    {
		// sb stays null until the first non-null operand, so the separator goes only between
		// items. Operands a, b, c give "a-\nb-\nc". A single operand gives "a" with no separator.
		StringBuffer sb = null;
    	
    	// Get the calculation step and operands.
    	SimpleMathCalcStep calcStep = (SimpleMathCalcStep) getStep();
    	if (calcStep != null)
    	{
    		// Get the operands
    		CalcValue operandList = calcStep.getOperands();
    		if (operandList != null)
    		{
				String strOperand = null;
    			List ops = operandList.getValueList();
    			for (Iterator i = ops.iterator(); i.hasNext();)
    			{
    				CalcValue c = (CalcValue) i.next();
    				// Null entries are skipped without leaving an empty slot. An empty or all-null
    				// list returns null.
    				if (c != null)
    				{
    					strOperand = getStringValue(c, true);
    					if (sb == null)
    					{
    						sb = new StringBuffer( strOperand );
    					}
    					else
    					{
    						sb.append("-\n");
							sb.append(strOperand);
    					}
    				}
    			}
    		}
    	}
    	
    	return ( sb == null ) ? null : sb.toString();
    }

    /**
     * Get the operator string for the operator array.  This is the string
     * command OLAP DML is expecting.
     */
    protected String getOperatorList()
    {
		StringBuffer sb = null;
    	
    	// Get the calculation step.
    	SimpleMathCalcStep calcStep = (SimpleMathCalcStep) getStep();
    	if (calcStep != null)
    	{
    		// Get the Operand Operators.
    		CalcValue operatorList = calcStep.getOperandOperators();
    		// The step-type fallback runs only when the step has no operator list at all. A list
    		// that is present but empty or all null returns null instead.
    		if (operatorList != null)
    		{
    			List ops = operatorList.getValueList();
				String strOperator = null;
    			for (Iterator i = ops.iterator(); i.hasNext();)
    			{
    				CalcValue c = (CalcValue) i.next();
    				if (c != null)
    				{
    					// Operators use their raw value string, while operands go through
    					// getStringValue.
    					strOperator = c.getValueString();
    					if (sb == null)
    					{
    						sb = new StringBuffer( strOperator );
    					}
    					else
    					{
    						// Operators are joined with the same "-\n" separator as operands, with
    						// none before the first or after the last.
    						sb.append("-\n");
							sb.append(strOperator);
    					}
    				}
    			}
    		}
    		else
    		{
    			// We can detrmine our operator from the step type.
    			switch (calcStep.getType())
    			{
    			// Types 203 and 500 both give SUBTRACT. Any type without a case returns null.
    			case 200:
    				sb = new StringBuffer("ADD");
    				break;
    			case 203:
    			case 500:
    				sb = new StringBuffer("SUBTRACT");
    				break;
    			case 202:
    				sb = new StringBuffer("MULTIPLY");
    				break;
    			case 201:
    				sb = new StringBuffer("DIVIDE");
    			break;
    			case 206:
    				sb = new StringBuffer("EXPONENT");
    				break;
    			case 207:
    				sb = new StringBuffer("MOD");
    				break;
    			case 208:
    				sb = new StringBuffer("REMAINDER");
    				break;
    			case 204:
    				sb = new StringBuffer("ABS");
    				break;
    				default:
    					break;
    			}
    		}
    	}
    	
    	return ( sb == null ) ? null : sb.toString();
    }
    
}
