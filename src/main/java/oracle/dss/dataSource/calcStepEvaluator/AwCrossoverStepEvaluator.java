/*
 * Builds an OLAP DML command string that calls BIB_C.ADDCROSSOV for a crossover calculation step.
 * getOlapDMLcommand appends sixteen comma-separated arguments in a fixed order. Most come from
 * inherited operand and description helpers wrapped by getOlapDMLstring, and getCalcType supplies
 * the analysis type. The current step must be a CrossoverStep, because both methods cast getStep()
 * to that class.
 */
package oracle.dss.dataSource.calcStepEvaluator;

import oracle.dss.dataSource.common.IllegalArgException;
import oracle.dss.dataSource.stepEvaluator.AwStepEvaluator;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.CrossoverStep;
import oracle.dss.selection.step.Step;

public class AwCrossoverStepEvaluator extends AwStepEvaluator
{
    /**
     * A trailing space is appended to this name when the command is built, giving show
     * BIB_C.ADDCROSSOV ( as the prefix.
     */
    private final static String OLAP_DML_FUNCTION = "BIB_C.ADDCROSSOV"; //$NON-NLS-1$
    private static final String CALCTYPE_CROSSOVER = "CALCTYPE_CROSSOVER"; //$NON-NLS-1$

    /**
     * No step is passed here, so setStep must supply one before the command or the calc type is
     * requested.
     */
    public AwCrossoverStepEvaluator()
    {
    }

    /**
     * Constructor for creating AwCrossoverStepEvaluator.
     * @param step
     *          CrossoverStep instance
     */
    public AwCrossoverStepEvaluator(CrossoverStep step) throws IllegalArgException
    {
        super(step);
    }
    /**
     * Constructor for creating AwCrossoverStepEvaluator.
     * @param step
     *          Step instance
     */
    public AwCrossoverStepEvaluator(Step step) throws IllegalArgException
    {
        super(step);
    }
    /**
     * Typed overload that passes a CrossoverStep to the inherited setter.
     */
    public void setStep(CrossoverStep step)
    {
        super.setStep(step);
    }
    
    @Override
    public String getOlapDMLcommand() throws MetadataManagerException
    {
        // Any other step class raises ClassCastException here. A null step is not allowed in this
        // method, because getAWID is called on it below.
        CrossoverStep             step = (CrossoverStep)getStep();
        
        String                      OLAP_DML_FUNCTION_OPERATOR = OLAP_DML_FUNCTION + " ";  //$NON-NLS-1$
        String                                 OLAP_DML_LEFT_PAREN = "(";    //$NON-NLS-1$
        String                                OLAP_DML_RIGHT_PAREN = ")";    //$NON-NLS-1$
        String                                               COMMA = ",";    //$NON-NLS-1$
        String                                               SPACE = " ";    //$NON-NLS-1$

        // Argument order is positional. For type 613 the result reads show BIB_C.ADDCROSSOV
        // (dimension, modelid, hierarchies, hierarchies, desc0, desc1, desc2, NA, calc type, prior
        // member, post member, time dimension, time hierarchy, time level, dim member, member
        // type).
        StringBuffer  str = new StringBuffer( "show" ); //$NON-NLS-1$
    
        str.append(SPACE);

        str.append(OLAP_DML_FUNCTION_OPERATOR); 
        
        str.append(OLAP_DML_LEFT_PAREN);
        
        //dimension
        str.append(getOlapDMLstring(getDimension()));
        
        str.append(COMMA);
        str.append(SPACE);
        
        //modelid
        str.append(getOlapDMLstring(step.getAWID()));
        
        str.append(COMMA);
        str.append(SPACE);
        
        //Alternate Hierarchy
        str.append(getHierarchyList());
        
        str.append(COMMA);
        str.append(SPACE);
        
        // The same hierarchy list is repeated in the next argument slot.
        str.append(getHierarchyList());
        
        str.append(COMMA);
        str.append(SPACE);
        
        // short desc
        
        str.append(getOlapDMLstring(getDescription(0)));
        
        str.append(COMMA);
        str.append(SPACE);
        
        str.append(getOlapDMLstring(getDescription(1)));
        
        str.append(COMMA);
        str.append(SPACE);
        
        //long desc
        
        str.append(getOlapDMLstring(getDescription(2)));
        
        str.append(COMMA);
        str.append(SPACE);
        
        //measuregroup
        str.append("NA"); 
        
        str.append(COMMA);
        str.append(SPACE);
        
        // Defines the type of analysis
        str.append(getOlapDMLstring(getCalcType()));
        
        str.append(COMMA);
        str.append(SPACE);
        
        // Member1 Unique ID at current level
        str.append(getOlapDMLstring(getOperandPrior(false)));
        
        str.append(COMMA);
        str.append(SPACE);
        
        // Member2 Unique ID at current level
        str.append(getOlapDMLstring(getOperandPost(false)));
        
        str.append(COMMA);
        str.append(SPACE);
        
        // TimeDimension
        str.append(getOlapDMLstring(getOperandTimeDimension()));
        
        str.append(COMMA);
        str.append(SPACE);
        
        // TimeHierarchy
        str.append(getOlapDMLstring(getOperandTimeHierarchy()));
        
        str.append(COMMA);
        str.append(SPACE);
        
        // Time Level
        str.append(getOlapDMLstring(getOperandTimeLevel()));
        
        str.append(COMMA);
        str.append(SPACE);
        
        // Compute From dimension member
        str.append(getOlapDMLstring(getOperandDimMember()));
        
        str.append(COMMA);
        str.append(SPACE);
        
        // Source of the Member 1 and Member 2
        str.append(getOlapDMLstring(getOperandMemberType()));
        
        
        // The member type is the last of the sixteen arguments, with no comma before the
        // parenthesis.
        str.append(OLAP_DML_RIGHT_PAREN);
        
        return str != null?str.toString():null;
    }
    
    /**
     * Only type code 613 maps to CALCTYPE_CROSSOVER. Any other code, or a null step, leaves the
     * default NA, which getOlapDMLcommand still wraps with getOlapDMLstring as the calc-type
     * argument.
     */
    protected String getCalcType(){
        String type = "NA";
        CrossoverStep step = (CrossoverStep)getStep();
        if (step!=null)
        {
            switch (step.getType())
            {
                case 613: // crossover
                    type = CALCTYPE_CROSSOVER;
                    break;

                default:
                    break;
            }
        }
        return type;
    }
    
}
