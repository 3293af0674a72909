/*
 * Builds and edits rank calculation steps for the calc builder on top of BaseCalcModel.
 * createRankStep creates a step of type 505 and fills its operand. It then merges operands from an
 * optional selected step and registers the step as the context's current step. Last it fills
 * dimension, hierarchy, member type and order, copying from the selected step where it can.
 * applyMemberType and applyOrder later change a step in place from user choices.
 */
package oracle.dss.thin.beans.calcBuilder.model;

import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.RankStep;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;

public class RankModel extends oracle.dss.thin.beans.calcBuilder.model.BaseCalcModel
{
  public RankModel ()
  {
    super ();
  }

  public RankModel (CalcCustomizerContext context)
  {
    super (context);
  }

  /**
   * On the measure dimension every measure from getMDMeasures is offered; otherwise the
   * superclass's filtering applies.
   */
  protected MDMeasure[] getFilteredMDMeasures() throws MetadataManagerException
  {
    MDMeasure[] measures = null;

    if (isMeasureDimension ())
    {
      measures = getMDMeasures ();
    }
    else
    {
      measures = super.getFilteredMDMeasures ();
    }

    return measures;
  }

  public RankStep createRankStep (CalcStep selectedCalcStep) throws ThinException
  {
    CalcCustomizerContext context = getCalcCustomizerContext ();
    RankStep calcStep = new RankStep ();

    calcStep.setType (505);

    // Metadata failures are reported to the context's error handler and rethrown as ThinException,
    // the only checked exception this method declares.
    try
    {
      populateQDROperand (context, calcStep);
    }
    catch (MetadataManagerException ex)
    {
      context.getErrorHandler ().error (ex, "RankTemplate", "createRankStep()");
      throw new ThinException (ex.getMessage (), ex);
    }

    updateOperands (context, calcStep, selectedCalcStep);

    calcStep.setDimension (context.getDimension ());
    // The step is registered with the context after updateOperands has merged the selected step's
    // operands and before the dimension and hierarchy are populated.
    context._setCalcStep (calcStep);

    try
    {
      populateDimension (context, calcStep, selectedCalcStep, false);
      populateHierarchy (context, calcStep, selectedCalcStep, false);
    }
    catch (MetadataManagerException ex)
    {
      context.getErrorHandler ().error (ex, "RankTemplate", "createRankStep()");
      throw new ThinException (ex.getMessage (), ex);
    }

    populateMemberType (context, calcStep, selectedCalcStep);
    populateOrder (context, calcStep, selectedCalcStep);

    setNumberFormatDefault (context, calcStep);
    return calcStep;
  }

  public void applyMemberType (CalcStep calcStep, String memberType)
  {
    // The member type string is stored first and then read back as a CalcValue to set the rank
    // operand member, so both fields hold the same value; the cast fails unless the step is a
    // RankStep.
    calcStep.setOperandMemberType (memberType);
    ((RankStep)calcStep).setOperandMember (calcStep.getOperandMemberType ());
  }

  public void applyOrder (CalcStep calcStep, String order)
  {
    calcStep.setOperandOrder (order);
  }

  public void populateOrder (CalcCustomizerContext context, CalcStep step, CalcStep selectedStep)
  {
    CalcValue order = null;

    // With no selected step, or one without an order, the order falls back to Ascending; otherwise
    // the same CalcValue object from the selected step is set on the new step.
    if (selectedStep != null)
    {
      order = selectedStep.getOperandOrder ();
    }
    if (order == null)
    {
      step.setOperandOrder (new CalcValue("Ascending"));
    }
    else
    {
      step.setOperandOrder (order);
    }
  }

  public String getOperandDimFilter (CalcStep step)
  {
    //if the member dimension is different from the ranked dimension, we want to
    //limit the membership to the ranked dimension
    return getStepDimension (step, false);
  }

  /**
   * The description text gets one parameter, the context's dimension label.
   */
  protected String[] getDescriptionParams ()
  {
    String dimensionLabel = getCalcCustomizerContext ().getDimensionLabel ();
    String[] descParams =
    {
      dimensionLabel
    };

    return descParams;
  }

  public String getResourcePrefix ()
  {
    return "Rank";
  }

  protected String getDefaultMemberType ()
  {
    return "Total";
  }
}
