package oracle.dss.thin.beans.calcBuilder.template;

import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.TimeLagLeadStep;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.model.TimeLagLeadModel;

/**
 *  Generates the set value data/events for time lag/lead based regardless
 *  of source of data
 *
 */
public class TimeLagLeadTemplate extends BaseTimeCalcTemplate
{
  /**
   * Constructor
   *
   */
  public TimeLagLeadTemplate()
  {
    super("tl");
    m_calcModel = new TimeLagLeadModel();
  }

  /**
   * Get a convenience version of the model cast as a TimeLagLeadModel.
   *
   * @return  The m_calcModel cast to a TimeLagLeadModel.
   */
  public TimeLagLeadModel getTimeLagLeadModel()
  {
    return (TimeLagLeadModel)getCalcModel();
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
    if (getCalcCustomizerContext().getCalcStep() instanceof TimeLagLeadStep)
    {
      String prefix = getEventOrigin();

      // even though a field may be present, it can be empty
      if (formParams.getQueryParameter("bi_pi"+prefix) != null)
      {
        TimeLagLeadStep calcStep = (TimeLagLeadStep)getCalcCustomizerContext()
          .getCalcStep();

        // if this is a lag/lead, we need to set the type now even if its a member
        String type = formParams.getQueryParameter("bi_type" + prefix);
        if (type != null)
        {
          // Set before the dimension and period calls so they see the submitted lag or lead type.
          // A non-numeric value throws NumberFormatException.
          calcStep.setType(Integer.valueOf(type));
        }

        // Allow the exception to see if the dimension doesn't exist
        try
        {
          applyDimHierLevel(formParams, prefix, calcStep, true);
        }
        catch(MetadataManagerException mmgrException)
        {
          getErrorHandler().error(mmgrException,
            this.getClass().getName(), "processInput()");
          // Logged under "processInput()" and rethrown, so the operand, periods, reset and format
          // are not applied.
          throw new ThinException(mmgrException.getMessage(), mmgrException);
        }

        applyOperand0(formParams, prefix, calcStep);

        applyPeriod(formParams, prefix, calcStep, true);
        // Called again with true during create validation, where its return value becomes the
        // status.
        applyPeriods(formParams, prefix, calcStep, false);
        applyReset(formParams, prefix, calcStep);

        applyFormat(formParams, prefix, calcStep);
      }
    }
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
    return new TimeLagLeadTemplateBean(this);
  }

  /**
   * Checks anything only on create; otherwise it clears validation data and returns true.
   */
  protected boolean _validate(QueryParameterProvider formParams, boolean bValidateForCreate)
    throws ThinException
  {
    clearValidationData();

    boolean bStatus = true;

    // finish off validating the period field if its a level
    if (bValidateForCreate &&
      getCalcCustomizerContext().getCalcStep() instanceof TimeLagLeadStep)
    {
      String prefix = getEventOrigin();
      TimeLagLeadStep calcStep = (TimeLagLeadStep)getCalcCustomizerContext().getCalcStep();

      bStatus = applyPeriods(formParams, prefix, calcStep, true);
      // Choosing the __separator entry of bi_tl is an error even when applyPeriods succeeded; the
      // message depends only on whether the type is 603.
      if (formParams.getQueryParameter("bi_tl"+prefix).equals("__separator"))
      {
        BIMessage error = new BIMessage();
        String resKey = null;
        // 603: periods ahead
        if (calcStep.getType() == 603)
        {
          resKey = "calcLevelPeriodsAheadInvalid";
        }
        else
        {
          resKey = "calcLevelPeriodsAgoInvalid";
        }

        error.setError("bi_tl" + prefix,
          getResourceString(resKey),
          null, getResourceString("TimeLagLeadLevelOption"), null);
        getValidationMessageData().addMessage(error);
        getValidationMessageData().setMainMessage(
          getResourceString("calcTemplateValidationErrors"));

        bStatus = false;
      }
    }

    return bStatus;
  }

  protected void populateComponentMessageData(
    RenderingContext rc, BIMessageData msgData)
  {
    super.populateComponentMessageData(rc, msgData);

    if (getCalcCustomizerContext().getCalcStep() instanceof TimeLagLeadStep)
    {
      TimeLagLeadStep calcStep = (TimeLagLeadStep)getCalcCustomizerContext().getCalcStep();

      CalcValue cv;
      Vector cachedInputValues = new Vector(1);
      // Only the measure is checked for operand errors; the list holds at most that one value.
      cv = calcStep.getMeasure();
      if (cv != null)
      {
        cachedInputValues.add(cv);
      }
      addOperandErrors(cachedInputValues, msgData, "OneOperand");
    }
  }
}
