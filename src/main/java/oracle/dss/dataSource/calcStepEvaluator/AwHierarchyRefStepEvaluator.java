/*
 * Builds an OLAP DML command string that calls BIB_C.ADDHIERREF for a hierarchy-reference
 * calculation step. getOlapDMLcommand appends fifteen comma-separated arguments in a fixed order,
 * drawn from inherited description and operand helpers. getCalcType maps the step's type code to
 * the analysis-type argument. The current step is cast to HierarchyRefStep in both methods, so it
 * must be of that class.
 */
package oracle.dss.dataSource.calcStepEvaluator;

import oracle.dss.dataSource.common.IllegalArgException;
import oracle.dss.dataSource.stepEvaluator.AwStepEvaluator;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.HierarchyRefStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.ErrorHandlerCallback;

public class AwHierarchyRefStepEvaluator extends AwStepEvaluator implements ErrorHandlerCallback
{
    /**
     * This constant is protected rather than private, unlike the other evaluators, so subclasses
     * can read the function name. A space is appended after it when the command is built.
     */
    protected  final static String OLAP_DML_FUNCTION = "BIB_C.ADDHIERREF";
    private static final String CALCTYPE_HIERREF = "CALCTYPE_HIERREF";


    /**
     * Constructor for creating AwHierarchyRefStepEvaluator.
     */
    public AwHierarchyRefStepEvaluator()
    {
        super();
    }
    /**
     * Constructor for creating AwHierarchyRefStepEvaluator.
     * @param step
     *          Step instance
     */
    public AwHierarchyRefStepEvaluator(Step step) throws IllegalArgException
    {
        super(step);
    }
    /**
     * Typed overload that passes a HierarchyRefStep to the inherited setter.
     */
    public void setStep(HierarchyRefStep step)
    {
        super.setStep(step);
    }
    
    @Override
    public String getOlapDMLcommand() throws MetadataManagerException
    {
        // The cast fails with ClassCastException for other step classes. This method needs a
        // non-null step, because getAWID is called on it below.
        HierarchyRefStep             step = (HierarchyRefStep)getStep();
        

        String                      OLAP_DML_FUNCTION_OPERATOR = OLAP_DML_FUNCTION + " ";
        String                                 OLAP_DML_LEFT_PAREN = "(";
        String                                OLAP_DML_RIGHT_PAREN = ")";
        String                                               COMMA = ",";
        String                                               SPACE = " ";

        // The arguments are positional. For type 509 the text reads show BIB_C.ADDHIERREF
        // (dimension, modelid, hierarchies, hierarchies, desc0, desc1, desc2, NA, calc type,
        // member, operand dimension, operand hierarchy, operand level, dim member, member type).
        StringBuffer buffer = new StringBuffer("show");

        buffer.append(SPACE);

        buffer.append(OLAP_DML_FUNCTION_OPERATOR); 
        
        buffer.append(OLAP_DML_LEFT_PAREN);
        
        //dimension
        buffer.append(getOlapDMLstring(getDimension()));
        
        buffer.append(COMMA);
        buffer.append(SPACE);
        
        //modelid
        buffer.append(getOlapDMLstring(step.getAWID()));
        
        buffer.append(COMMA);
        buffer.append(SPACE);
        
        //Alternate Hierarchy
        buffer.append(getHierarchyList());
        
        buffer.append(COMMA);
        buffer.append(SPACE);
        
        // The hierarchy list appears a second time in the next slot.
        buffer.append(getHierarchyList());
        
        buffer.append(COMMA);
        buffer.append(SPACE);
        
        // short desc
        buffer.append(getOlapDMLstring(getDescription(0)));
        
        buffer.append(COMMA);
        buffer.append(SPACE);
        
        buffer.append(getOlapDMLstring(getDescription(1)));
        
        buffer.append(COMMA);
        buffer.append(SPACE);
        
        //long desc
        buffer.append(getOlapDMLstring(getDescription(2)));
        
        buffer.append(COMMA);
        buffer.append(SPACE);
        
        //measuregroup
        buffer.append("NA"); 
        
        buffer.append(COMMA);
        buffer.append(SPACE);
        
        // Defines the type of analysis
        buffer.append(getOlapDMLstring(getCalcType()));
        
        buffer.append(COMMA);
        buffer.append(SPACE);
        
        // Member1 Unique ID at current level
        buffer.append(getOlapDMLstring(getOperand(false)));
        
        buffer.append(COMMA);
        buffer.append(SPACE);
        
        // Dimension
        buffer.append(getOlapDMLstring(getOperandDimension()));

        buffer.append(COMMA);
        buffer.append(SPACE);
        
        // Hierarchy
        buffer.append(getOlapDMLstring(getOperandHierarchy()));
        
        buffer.append(COMMA);
        buffer.append(SPACE);
        
        // Level
        buffer.append(getOlapDMLstring(getOperandLevel()));
        
        buffer.append(COMMA);
        buffer.append(SPACE);
        
        // Compute From dimension member
        buffer.append(getOlapDMLstring(getOperandDimMember()));
        
        buffer.append(COMMA);
        buffer.append(SPACE);
        
        // member type
        buffer.append(getOlapDMLstring(getOperandMemberType()));
        
        // The member type closes the list of fifteen arguments.
        buffer.append(OLAP_DML_RIGHT_PAREN);
        
        return buffer != null?buffer.toString():null;
    }
    
    /**
     * Only type code 509 yields CALCTYPE_HIERREF. Any other code, or a null step, returns NA.
     */
    protected String getCalcType(){
        String type = "NA";
        HierarchyRefStep step = (HierarchyRefStep)getStep();
        if (step!=null)
        {
            switch (step.getType())
            {
                case 509: // hierarchy reference
                    type = CALCTYPE_HIERREF;
                    break;
                
                default:
                    break;
            }
        }
        return type;
    }

}
