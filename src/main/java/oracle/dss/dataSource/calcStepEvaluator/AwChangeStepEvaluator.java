/*
 * Builds an OLAP DML command string that calls BIB_C.ADDCHANGE for a change or percent-change
 * calculation step. getOlapDMLcommand reads the current step and appends thirteen comma-separated
 * arguments in a fixed positional order, most of them passed through the inherited
 * getOlapDMLstring helper. getCalcType supplies the analysis-type argument from the step's type
 * code. Both methods cast getStep() to ChangeStep, so the step must be of that type.
 */
package oracle.dss.dataSource.calcStepEvaluator;

import oracle.dss.dataSource.common.IllegalArgException;
import oracle.dss.dataSource.stepEvaluator.AwStepEvaluator;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.ChangeStep;
import oracle.dss.selection.step.Step;

public class AwChangeStepEvaluator extends AwStepEvaluator
{
    /**
     * getOlapDMLcommand adds a trailing space to this name, so the text starts as show
     * BIB_C.ADDCHANGE ( before the first argument.
     */
    private final static String OLAP_DML_FUNCTION = "BIB_C.ADDCHANGE";  //$NON-NLS-1$
    private static final String CALCTYPE_CHANGE = "CALCTYPE_CHANGE";    //$NON-NLS-1$
    private static final String CALCTYPE_CHANGEPERCENT = "CALCTYPE_CHANGEPERCENT";    //$NON-NLS-1$

    /**
     * This constructor sets no step, so setStep has to be called before getOlapDMLcommand or
     * getCalcType, since both read getStep().
     */
    public AwChangeStepEvaluator()
    {
    }

    /**
     * Constructor for creating AwChangeStepEvaluator.
     * @param step
     *          ChangeStep instance
     */
    public AwChangeStepEvaluator(ChangeStep step) throws IllegalArgException
    {
        super(step);
    }
    /**
     * Constructor for creating AwChangeStepEvaluator.
     * @param step
     *          Step instance
     */
    public AwChangeStepEvaluator(Step step) throws IllegalArgException
    {
        super(step);
    }
    /**
     * Typed overload that passes a ChangeStep to the inherited setter.
     */
    public void setStep(ChangeStep step)
    {
        super.setStep(step);
    }
    
    @Override
    public String getOlapDMLcommand() throws MetadataManagerException
    {
        // The cast throws ClassCastException for any other step type. Unlike getCalcType, this
        // method needs a non-null step, because getAWID is called on it directly below.
        ChangeStep             step = (ChangeStep)getStep();
        
        String                      OLAP_DML_FUNCTION_OPERATOR = OLAP_DML_FUNCTION + " ";  //$NON-NLS-1$
        String                                 OLAP_DML_LEFT_PAREN = "(";    //$NON-NLS-1$
        String                                OLAP_DML_RIGHT_PAREN = ")";    //$NON-NLS-1$
        String                                               COMMA = ",";    //$NON-NLS-1$
        String                                               SPACE = " ";    //$NON-NLS-1$

        // The arguments are positional, so the order of appends fixes their meaning. For type 611
        // the result has the shape show BIB_C.ADDCHANGE (dimension, modelid, hierarchies,
        // hierarchies, desc0, desc1, desc2, NA, calc type, member, time dimension, time hierarchy,
        // time level).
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
        
        // The same hierarchy list fills a second, consecutive argument slot.
        str.append(getHierarchyList());
        
        str.append(COMMA);
        str.append(SPACE);
        
        // short desc
        str.append(getOlapDMLstring(getDescription(0)));
        
        str.append(COMMA);
        str.append(SPACE);
        
        // Description index 1 fills the slot between the short and long descriptions.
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
        str.append(getOlapDMLstring(getOperand(false)));
        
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
        
        // The closing parenthesis follows the time level with no trailing comma, which gives
        // thirteen arguments in all.
        str.append(OLAP_DML_RIGHT_PAREN);
        
        return str != null?str.toString():null;
    }
    
    /**
     * Change (611) maps to CALCTYPE_CHANGE and percent change (612) to CALCTYPE_CHANGEPERCENT. Any
     * other type, or a null step, gives "NA".
     */
    protected String getCalcType(){
        String type = "NA";
        ChangeStep step = (ChangeStep)getStep();
        if (step!=null)
        {
            switch (step.getType())
            {
                case 611: // change
                    type = CALCTYPE_CHANGE;
                    break;
                case 612: // percent change
                    type = CALCTYPE_CHANGEPERCENT;
                    break;
                
                default:
                    break;
            }
        }
        return type;
    }
    
}
