/*
 * Builds the change calculation step from the context and an optional earlier step: dimension and
 * hierarchy, the QDR operand, carried-over operands and the reset flag. Metadata failures are
 * reported to the context's error handler and rethrown as ThinException wrapping the cause.
 */
package oracle.dss.thin.beans.calcBuilder.model;

import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.ChangeStep;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;

public class ChangeModel extends BaseTimeCalcModel
{
    public ChangeModel()
    {
        super();
    }

    public ChangeModel(CalcCustomizerContext context)
    {
        super(context);
    }

	
 
    public ChangeStep createChangeStep(CalcStep oldStep)
        throws ThinException
    {
        CalcCustomizerContext context = getCalcCustomizerContext();

        // Type 612 is kept from the old step; every other case, including a null old step, becomes
        // 611. The type chosen here also picks the number format at the end.
        ChangeStep newStep = new ChangeStep();

        // set the new step type
        if (oldStep != null && oldStep.getType() == 612)
            newStep.setType(612);
        else
            newStep.setType(611);

        // set up all the properties for the new step
        newStep.setDimension(context.getDimension());
        // The step is registered on the context before any populate call runs.
        context._setCalcStep(newStep);
        try {
            populateDimension(context, newStep, oldStep, true);
            populateHierarchy(context, newStep, oldStep, true);
        } catch (MetadataManagerException e) {
            context.getErrorHandler().error(e, "ChangeTemplate", "createChangeStep()");
            throw new ThinException(e.getMessage(), e);
        }
        // Reached only when the dimension and hierarchy populates succeed; either failure ends the
        // build with no step returned.
        try {
            populateQDROperand(context, newStep);
        } catch (MetadataManagerException e) {
            context.getErrorHandler().error(e, "ChangeTemplate", "createChangeStep()");
            throw new ThinException(e.getMessage(), e);
        }

        updateOperands(context, newStep, oldStep);

        populateResetFlag(newStep, oldStep);

        // Only type 612 gets the percent format.
        if (newStep.getType() == 612)
        	setNumberFormatPercent(context, newStep);
        else
        	setNumberFormatDefault(context, newStep);

        return newStep;
    }

    protected String[] getDescriptionParams()
    {
        String dimensionLabel = getCalcCustomizerContext().getDimensionLabel();
        return new String[]{ dimensionLabel };
    }

    public String getResourcePrefix()
    {
        return "Change";
    }
}
