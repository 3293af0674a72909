/*
 * Builds the group calculation step, a simple-math step of type 205. Its operands are the QDRs
 * taken from an earlier step, filtered against the first one, and its operator list defaults to a
 * sum. No metadata lookups are made, and the step is not registered on the context.
 */
package oracle.dss.thin.beans.calcBuilder.model;

import java.util.ArrayList;
import java.util.List;

import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.SimpleMathCalcStep;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;

public class GroupModel extends BaseSimpleMathModel
{
    public GroupModel()
    {
        super();
    }

    public GroupModel(CalcCustomizerContext context)
    {
        super(context);
    }


    public SimpleMathCalcStep createGroupCalcStep(CalcStep oldStep)
        throws ThinException
    {
        CalcCustomizerContext context = getCalcCustomizerContext();

        SimpleMathCalcStep newStep = new SimpleMathCalcStep();
        newStep.setType(205);

        populateAggregateOperands(context, newStep, oldStep);

        populateAggregateOperators(context, newStep, oldStep);

        setNumberFormatDefault(context, newStep);

        return newStep;
    }

    /**
     * Only OlapQDR values are kept. The QDR at index 0 is the reference, and each later QDR is
     * kept unless it equals that one, so [Q1, Q1, Q2] becomes [Q1, Q2]. If index 0 is not a QDR
     * there is no reference, and every later QDR is kept.
     */
    private void populateAggregateOperands(CalcCustomizerContext context, CalcStep newStep, CalcStep oldStep)
    {

    	ArrayList newOlapQDROperands = new ArrayList();	// different qdrs
        if (oldStep != null) {
            List operandsList1 = getOperands(oldStep, true, true, false);

            OlapQDR pQDR = null;
            // we only want to group different qdr's
            for (int i = 0; i<operandsList1.size(); i++) {
            	CalcValue value = (CalcValue) operandsList1.get(i);
            	Object o2Test = value.getValue();
            	if (o2Test instanceof OlapQDR) {
            	    if (i == 0) {
            	        pQDR = (OlapQDR) o2Test;
                        newOlapQDROperands.add(value);
                    }
            	    else {
            	        if (!o2Test.equals(pQDR))
            	          newOlapQDROperands.add(value);
            	    }
            	}
            }
        }

        // With no old step, or no QDRs kept, the operands are left unset.
        if (newOlapQDROperands.size() > 0)
            newStep.setOperands(new CalcValue(newOlapQDROperands));
    }
    
    
    /**
     * Sets a one-element list holding AGG_SUM, then replaces it whole with the old step's operator
     * list when there is one.
     */
    private void populateAggregateOperators(
        CalcCustomizerContext context, CalcStep newStep, CalcStep oldStep)
    {
        // default to a sum operator
        List operSet = new ArrayList();
        CalcValue operSetV = new CalcValue("AGG_SUM");
        operSet.add(operSetV);
        CalcValue operValues = new CalcValue(operSet);
        newStep.setOperandOperators(operValues);
        // overlay any old operator settings
        if (oldStep != null && oldStep.getOperandOperators() != null)
            newStep.setOperandOperators(oldStep.getOperandOperators());
    }


    protected String[] getDescriptionParams()
    {
        String dimensionLabel = getCalcCustomizerContext().getDimensionLabel();
        return new String[]{ dimensionLabel };
    }

    public String getResourcePrefix()
    {
        return "Group";
    }
}
