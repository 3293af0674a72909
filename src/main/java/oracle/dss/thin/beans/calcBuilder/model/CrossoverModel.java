/*
 * Builds and edits crossover calculation steps, which hold a prior and a post operand plus a time
 * attribute. createCrossoverStep sets type 613, registers the step on the context, and fills
 * dimension, hierarchy, level and member. It then adds the QDR operands, the carried-over
 * operands, the time attribute and the member type, and applies the default number format.
 * Metadata failures go to the context's error handler and come back as ThinException.
 */
package oracle.dss.thin.beans.calcBuilder.model;

import java.util.ArrayList;
import java.util.List;

import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.CrossoverStep;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;

public class CrossoverModel extends BaseTimeCalcModel
{
    public CrossoverModel()
    {
        super();
    }

    public CrossoverModel(CalcCustomizerContext context)
    {
        super(context);
    }


    public CrossoverStep createCrossoverStep(CalcStep oldStep)
        throws ThinException
    {
        CalcCustomizerContext context = getCalcCustomizerContext();

        CrossoverStep newStep = new CrossoverStep();
        newStep.setType(613);

        newStep.setDimension(context.getDimension());
        context._setCalcStep(newStep);
        try {
            populateDimension(context, newStep, oldStep, true);
            populateHierarchy(context, newStep, oldStep, true);
            populateLevel(context, newStep, oldStep, true);
            populateDimensionMember(context, newStep, oldStep, true);
        } catch (MetadataManagerException e) {
            context.getErrorHandler().error(e, "CrossoverTemplate", "createCrossoverStep()");
            throw new ThinException(e.getMessage(), e);
        }
        try {
            // Runs only after the dimension-side populates succeed; a failure in either try block
            // stops the build.
            populateQDROperands(context, newStep);
        } catch (MetadataManagerException e) {
            context.getErrorHandler().error(e, "CrossoverTemplate", "createCrossoverStep()");
            throw new ThinException(e.getMessage(), e);
        }

        updateOperands(context, newStep, oldStep);

        populateTimeAttribute(context, newStep, oldStep);
        // The member type is taken over only from an earlier crossover step; any other old step is
        // treated as absent.
        if (oldStep instanceof CrossoverStep) {
            populateMemberType(context, newStep, oldStep);
        } else {
            populateMemberType(context, newStep, null);
        }

        setNumberFormatDefault(context, newStep);

        return newStep;
    }


    /**
     * Copies only the attribute name, not its value, and only when an old step exists; otherwise
     * the new step keeps what it was constructed with.
     */
    private void populateTimeAttribute(CalcCustomizerContext context, CalcStep newStep, CalcStep oldStep)
    {
        String timeAttribute = null;

        if (oldStep != null)
        {
            newStep.setOperandTimeAttribute(oldStep.getOperandTimeAttribute());
        }
    }

    /**
     * Null arguments leave the matching setting unchanged, so either part can be updated alone.
     */
    public void applyTimeAttribute(
        CalcStep calcStep, String timeAttribute, String timeAttributeValue)
    {
        if (timeAttribute != null)
            calcStep.setOperandTimeAttribute(timeAttribute);
        if (timeAttributeValue != null)
            calcStep.setOperandTimeAttributeValue(timeAttributeValue);
    }

    protected String[] getDescriptionParams()
    {
        String dimensionLabel = getCalcCustomizerContext().getDimensionLabel();
        return new String[]{ dimensionLabel };
    }

    public String getResourcePrefix()
    {
        return "Crossover";
    }

    /**
     * Index 0 becomes the prior operand and index 1 the post operand, and later values are
     * ignored. A missing or null entry leaves that side as it was, so {A} sets prior A and keeps
     * the old post. This override does not call the inherited version.
     */
    protected void setQDROperands(CalcStep calcStep, CalcValue[] values)
    {
        CalcValue operandPrior = null;
        CalcValue operandPost = null;

        if (values.length > 0)
            operandPrior = values[0];
        if (values.length > 1)
            operandPost = values[1];
            
        if (operandPrior != null)
            calcStep.setOperandPrior(operandPrior);
        if (operandPost != null)
            calcStep.setOperandPost(operandPost);
    }

    /**
     * Returns prior then post and skips nulls, so the list holds zero to two entries and a single
     * entry may be either side.
     */
    public static List getCrossoverOperands(CalcStep calcStep)
    {
        List operandsList = new ArrayList();

        CalcValue operandPrior = null;
        CalcValue operandPost = null;

        operandPrior = calcStep.getOperandPrior();
        if (operandPrior != null) {
            operandsList.add(operandPrior);
        }
        operandPost = calcStep.getOperandPost();
        if (operandPost != null) {
            operandsList.add(operandPost);
        }

        return operandsList;
    }
    
    protected String getDefaultMemberType() {
      return "MEMBERTYPE_DIMMEMBER";
    }

}
