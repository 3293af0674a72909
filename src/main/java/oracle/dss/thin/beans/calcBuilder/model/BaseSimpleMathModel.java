/*
 * Shared base for the simple-math calculation models, adding two operand helpers to the inherited
 * calc model: one packs values into a single list operand on a step, the other reads a step's list
 * operand back with filtering.
 */
package oracle.dss.thin.beans.calcBuilder.model;

import java.util.ArrayList;
import java.util.List;

import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.calcBuilder.CalcUtils;

public abstract class BaseSimpleMathModel extends BaseCalcModel
{
    public BaseSimpleMathModel()
    {
        super();
    }

    public BaseSimpleMathModel(CalcCustomizerContext context)
    {
        super(context);
    }

    /**
     * Nulls are dropped, so {A, null, B} becomes one list operand [A, B]; an empty or all-null
     * array still sets an empty list.
     */
    protected void setQDROperands(CalcStep calcStep, CalcValue[] values)
    {
        // make a list of the non-null elements of the array
        ArrayList nonNullValues = new ArrayList();
        for (int i = 0; i<values.length; i++)
            if (values[i] != null)
                nonNullValues.add(values[i]);
        // create a CalcValue and set the operands
        CalcValue listValue = new CalcValue(nonNullValues);
        calcStep.setOperands(listValue);
    }

    /**
     * Expects the step's operand value to be a List of CalcValue. Unless allOperands is set, only
     * the first two entries are checked, so three operands are checked at indexes 0 and 1. Number
     * values pass when includeNonNumbers is set, and dimension members pass when includeNonMembers
     * is set.
     */
    static public List getSimpleMathOperands(
        CalcStep step, boolean allOperands, boolean includeNonMembers, boolean includeNonNumbers)
    {
        List operandsList = new ArrayList();
        Object[] operandsArray = null;

        if (step.getOperands() != null) {
            List operands = (List) step.getOperands().getValue();
            int maxOperands = 2;
            if (allOperands || maxOperands > operands.size()) {
                maxOperands = operands.size();
            }
            for (int i = 0; i < maxOperands; i++) {
                CalcValue operand = (CalcValue) operands.get(i);
                if ((includeNonNumbers && operand.getValue() instanceof Number)
                    || (includeNonMembers && CalcUtils.isDimMember(operand)))
                {
                    operandsList.add(operand);
                }
            }
        }
        return operandsList;
    }
}
