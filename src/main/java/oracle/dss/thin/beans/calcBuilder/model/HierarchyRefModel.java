/*
 * Builds the hierarchy-reference calculation step. It fills the QDR operand and carried-over
 * operands first. Only then does it set the dimension, register the step on the context, and
 * populate dimension, hierarchy, level and member with the flag false. The member type is limited
 * to four accepted values, and getDimensions swaps the context's dimension out of the inherited
 * list in favour of the measure dimension.
 */
package oracle.dss.thin.beans.calcBuilder.model;

import java.util.ArrayList;
import java.util.List;

import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.HierarchyRefStep;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;

public class HierarchyRefModel extends BaseCalcModel
{
    public HierarchyRefModel()
    {
        super();
    }

    public HierarchyRefModel(CalcCustomizerContext context)
    {
        super(context);
    }


    public HierarchyRefStep createHierarchyRefStep(CalcStep oldStep)
        throws ThinException
    {
        CalcCustomizerContext context = getCalcCustomizerContext();

        HierarchyRefStep newStep = new HierarchyRefStep();
        newStep.setType(509);

        // The operands are settled before the step is registered on the context, the reverse of
        // the order in the change and crossover builders.
        try {
            populateQDROperand(context, newStep);
        } catch (MetadataManagerException e) {
            context.getErrorHandler().error(e, "HierarchyRefTemplate", "createHierarchyRefStep()");
            throw new ThinException(e.getMessage(), e);
        }

        updateOperands(context, newStep, oldStep);

        newStep.setDimension(context.getDimension());
        context._setCalcStep(newStep);
        try {
            populateDimension(context, newStep, oldStep, false);
            populateHierarchy(context, newStep, oldStep, false);
            populateLevel(context, newStep, oldStep, false);
            populateDimensionMember(context, newStep, oldStep, false);
        } catch (MetadataManagerException e) {
            context.getErrorHandler().error(e, "HierarchyRefTemplate", "createHierarchyRefStep()");
            throw new ThinException(e.getMessage(), e);
        }

        populateHierReferenceMemberType(newStep, oldStep);

        setNumberFormatDefault(context, newStep);

        return newStep;
    }

    /**
     * Keeps the old member type only if it is PARENT, LEVEL, TOTAL or DIMMEMBER; anything else, or
     * no old type, becomes MEMBERTYPE_LEVEL. Returns true only when the result is
     * MEMBERTYPE_DIMMEMBER, so a null old step yields LEVEL and false.
     */
    static public boolean populateHierReferenceMemberType(
        CalcStep newStep, CalcStep oldStep)
    {
        String memberType = "MEMBERTYPE_LEVEL";
        if (oldStep != null && oldStep.getOperandMemberType() != null) {
            String oldValue = oldStep.getOperandMemberType().getValueString();
            if (oldValue.equals("MEMBERTYPE_PARENT")
                || oldValue.equals("MEMBERTYPE_LEVEL")
                || oldValue.equals("MEMBERTYPE_TOTAL")
                || oldValue.equals("MEMBERTYPE_DIMMEMBER"))
            {
                memberType = oldValue;
            }
        }

        CalcValue memberTypeV = new CalcValue(memberType);
        newStep.setOperandMemberType(memberTypeV);

        return memberType.equals("MEMBERTYPE_DIMMEMBER");
    }

    protected String[] getDescriptionParams()
    {
        String dimensionLabel = getCalcCustomizerContext().getDimensionLabel();
        return new String[]{ dimensionLabel };
    }

    public String getResourcePrefix()
    {
        return "HierarchyRef";
    }

    /**
     * Removes every entry equal to the context's dimension from the inherited list, then appends
     * the measure dimension's ID unless it is that same dimension. With inherited [A, B, C],
     * context dimension B and measure dimension M, the result is [A, C, M]; with context dimension
     * M it is the list minus M.
     */
    public String[] getDimensions()
        throws MetadataManagerException
    {
        String[] dims = super.getDimensions();

        String measureUniqueID = getCalcCustomizerContext().getDimension();
        String timeDimensionID = getMeasureDimension().getUniqueID();

        ArrayList list = new ArrayList();
        for (int c = 0; c < dims.length; c++) {
            if (!dims[c].equals(measureUniqueID)) {
                list.add(dims[c]);
            }
        }
        if (!measureUniqueID.equals(timeDimensionID)) {
            list.add(timeDimensionID);
        }

        return (String[]) list.toArray(new String[list.size()]);
    }
}
