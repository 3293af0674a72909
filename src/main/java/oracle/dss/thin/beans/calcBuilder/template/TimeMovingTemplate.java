package oracle.dss.thin.beans.calcBuilder.template;

import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.TimeMovingStep;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.model.TimeMovingModel;

/**
 * Template for moving time calculations, built on the "tm" origin with a TimeMovingModel.
 */
public class TimeMovingTemplate extends BaseTimeCalcTemplate
{
  /**
   * Constructor
   *
   */
  public TimeMovingTemplate()
  {
    super("tm");
    m_calcModel = new TimeMovingModel();
  }

  /**
   * Get a convenience version of the model cast as a TimeMovingModel.
   *
   * @return  The m_calcModel cast to a TimeMovingModel.
   */
  public TimeMovingModel getTimeMovingModel()
  {
    return (TimeMovingModel)getCalcModel();
  }

  /**
   * Handle select boxes, check box and buttons
   *
   * @param formParams Generic accessor used to get the values of UI inputs
   * from their html representations
   * @return int representing events
   * @exception ThinException  Any exception leading to an inability to process
   * the request.
   */
  public int handleComponentEvent(QueryParameterProvider formParams)
    throws ThinException
  {
    int returnCode;

    String event = formParams.getQueryParameter("event");

    // Only bi_upVal is intercepted; every other event goes to the base handler.
    if (event.equals("bi_upVal"))
    {
      returnCode = 0; // need to reload data without setting calc step
    }
    else
    {

      returnCode = super.handleComponentEvent(formParams);
    }
    return returnCode;
  }

  /**
   * Process form parameters
   *
   * @param formParams Generic accessor used to get the values of UI inputs
   * from their html representations
   * @exception ThinException  Any exception leading to an inability to process
   * the request.
   */
  public void processComponentInput(QueryParameterProvider formParams)
    throws ThinException
  {
    if (getCalcCustomizerContext().getCalcStep() instanceof TimeMovingStep)
    {
      String prefix = getEventOrigin();
      TimeMovingStep calcStep = (TimeMovingStep)getCalcCustomizerContext().getCalcStep();

      // even though a field may be present, it can be empty
      if (formParams.getQueryParameter("bi_pi"+prefix) != null)
      {
        // Applied before the dimension, so the operator is stored even if the metadata lookup
        // below throws.
        applyOperator(formParams, prefix, calcStep);

        // Allow the exception to see if the dimension doesn't exist
        try
        {
          applyDimHierLevel(formParams, prefix, calcStep, true);
        }
        catch(MetadataManagerException mmgrException)
        {
          getErrorHandler().error(mmgrException,
            this.getClass().getName(), "processInput()");
          throw new ThinException(mmgrException.getMessage(), mmgrException);
        }

        applyOperand0(formParams, prefix, calcStep);

        // The period is read only in AW mode; the start period and reset are applied in either
        // mode.
        if (getCalcCustomizerContext().isAwMode())
        {
          applyPeriod(formParams, prefix, calcStep, false);
        }

        applyStartPeriod(formParams, prefix, calcStep, false);
        applyReset(formParams, prefix, calcStep);

        applyFormat(formParams, prefix, calcStep);
      }
    }
  }

  /**
   * Always passes, whatever the form holds.
   */
  public boolean validatePrevious(QueryParameterProvider formParams)
    throws ThinException
  {
    // this one doesn't have a previous
    return true;
  }

  /**
   * Get the bean to represent this template when displayed
   *
   * @param context Rendering context
   * @return reference to the bean rendered for this template
   */
  public UINode getContentUINode(RenderingContext context)
  {
    // TODO : handle updateList
    return new TimeMovingTemplateBean(this);
  }

  protected void populateComponentMessageData(
    RenderingContext rc, BIMessageData msgData)
  {
    super.populateComponentMessageData(rc, msgData);

    if (getCalcCustomizerContext().getCalcStep() instanceof TimeMovingStep)
    {
      TimeMovingStep calcStep = (TimeMovingStep)getCalcCustomizerContext().getCalcStep();

      CalcValue cv;
      Vector cachedInputValues = new Vector(1);
      cv = calcStep.getMeasure();
      if (cv != null)
      {
        cachedInputValues.add(cv);
      }
      addOperandErrors(cachedInputValues, msgData, "OneOperand");
    }
  }

  /**
   * Checks anything only on create; otherwise it clears validation data and returns true.
   */
  protected boolean _validate(QueryParameterProvider formParams, boolean bValidateForCreate )
    throws ThinException
  {
    clearValidationData();

    boolean bStatus = true;

    // finish off validating the start period field if its a level in AW mode
    if (bValidateForCreate &&
      getCalcCustomizerContext().getCalcStep() instanceof TimeMovingStep)
    {
      String prefix = getEventOrigin();
      TimeMovingStep calcStep = (TimeMovingStep)getCalcCustomizerContext().getCalcStep();

      bStatus = applyStartPeriod(formParams, prefix, calcStep, true);
      // The separator check is limited to AW mode, matching processComponentInput, which reads the
      // period only there.
      if (getCalcCustomizerContext().isAwMode()) // AW
      {
        if (formParams.getQueryParameter("bi_tl"+prefix).equals("__separator"))
        {
          BIMessage error = new BIMessage();
          error.setError("bi_tl" + prefix,
          getResourceString("calcLevelPeriodsInvalid"),
            null, getResourceString("MovingIncludePrevious"), null);
          getValidationMessageData().addMessage(error);
          getValidationMessageData().setMainMessage(
            getResourceString("calcTemplateValidationErrors"));

          // Overrides a successful applyStartPeriod result.
          bStatus = false;
        }
      }
    }
    return bStatus;
  }
}
