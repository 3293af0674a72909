/*
 * Lets the calculation wizard edit a TimeYearToDateStep. The constructor installs a
 * TimeYearToDateModel. handleComponentEvent absorbs the "bi_upVal" event and passes every other
 * event to the base template. processComponentInput copies the submitted
 * dimension/hierarchy/level, operand and format into the step held by the customizer context.
 * getContentUINode renders the step through a TimeYearToDateTemplateBean, and
 * populateComponentMessageData adds error messages for the step's single measure operand.
 */
package oracle.dss.thin.beans.calcBuilder.template;

import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.TimeYearToDateStep;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.model.TimeYearToDateModel;

/**
 *  TimeYearToDateTemplate is a calcWizardTemplate class used to customize
 *  a CalcStep of type <code>TimeYearToDateStep</code> inside of a calculation
 *  customization wizard.
 *
 */
public class TimeYearToDateTemplate extends BaseTimeCalcTemplate
{
  /**
   * Creates a time year to date customization template for the calculation factory wizard.
   */
  public TimeYearToDateTemplate()
  {
    super("td");
    // getTimeYearToDateModel casts the base model back to TimeYearToDateModel, so that cast relies
    // on this assignment.
    m_calcModel = new TimeYearToDateModel();
  }

  /** Returns the model associated with this template. */
  public TimeYearToDateModel getTimeYearToDateModel()
  {
    return (TimeYearToDateModel)getCalcModel();
  }

  // see superclass
  public int handleComponentEvent(QueryParameterProvider paramsProvider)
    throws ThinException
  {
    String event = paramsProvider.getQueryParameter("event");
    // A "bi_upVal" event returns 0 here and never reaches the superclass handler; any other event
    // name is delegated.
    if (event.equals("bi_upVal"))
    {
      return 0;
    }
    else
     return super.handleComponentEvent(paramsProvider);
  }

  // see superclass
  public void processComponentInput(QueryParameterProvider paramsProvider)
    throws ThinException
  {
    // Input is applied only when the context's current step is a TimeYearToDateStep; for any other
    // step type the call does nothing.
    if (getCalcCustomizerContext().getCalcStep() instanceof TimeYearToDateStep) 
    {
      String sContextHandle = getEventOrigin();
      // The parameter name is "bi_pi" plus the event origin, so origin "x" looks for "bi_pix". If
      // it is absent, this template's fields were not submitted and the step is left unchanged.
      if (paramsProvider.getQueryParameter("bi_pi"+sContextHandle) == null)
        return;
      TimeYearToDateStep calcStep = (TimeYearToDateStep)getCalcCustomizerContext().getCalcStep();

      try
      {
        applyDimHierLevel(paramsProvider, sContextHandle, calcStep, true);
      }
      catch(MetadataManagerException mme)
      {
        // The metadata failure is logged and then rethrown as a ThinException that keeps the
        // cause, so the operand and format steps below are skipped.
        getErrorHandler().error(mme, getClass().getName(), "processInput()");
        throw new ThinException(mme.getMessage(), mme);
      }

      applyOperand0(paramsProvider, sContextHandle, calcStep);
      applyFormat(paramsProvider, sContextHandle, calcStep);
    }
  }

  //see superclass
  public UINode getContentUINode(RenderingContext rc)
  {
    return new TimeYearToDateTemplateBean(this);
  }

  protected void populateComponentMessageData(RenderingContext context, BIMessageData pageMsgData)
  {
    // Base-class messages are gathered first, and the operand errors for this step are added after
    // them.
    super.populateComponentMessageData(context, pageMsgData);
    if (getCalcCustomizerContext().getCalcStep() instanceof TimeYearToDateStep)
    {
      TimeYearToDateStep calcStep = (TimeYearToDateStep)getCalcCustomizerContext().getCalcStep();
      Vector operands  = new Vector(1);
      CalcValue tempCalcValue = calcStep.getMeasure();
      // A null measure leaves the vector empty, so addOperandErrors receives zero operands under
      // the "OneOperand" key.
      if (null != tempCalcValue)
        operands.add(tempCalcValue);
      addOperandErrors(operands, pageMsgData, "OneOperand");
    }
  }

}
