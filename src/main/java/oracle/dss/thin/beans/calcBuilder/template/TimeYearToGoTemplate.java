/*
 * Lets the calculation wizard edit a TimeYearToGoStep. It handles events the same way as the
 * year-to-date template: "bi_upVal" returns 0 and other events go to the base class. On submitted
 * input it applies, in order, the dimension/hierarchy/level, the QDR operands, an optional target
 * operand and the format to the context's step. Metadata errors are logged and wrapped in a
 * ThinException.
 */
package oracle.dss.thin.beans.calcBuilder.template;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.TimeYearToGoStep;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.model.TimeYearToGoModel;

/**
 *  TimeYearToGoTemplate is a calcWizardTemplate class used to customize
 *  a CalcStep of type <code>TimeYearToGoStep</code> inside of a calculation
 *  customization wizard.
 *
 */
public class TimeYearToGoTemplate extends BaseTimeCalcTemplate
{
  /**
   * Creates a time year to go customization template for the calculation factory wizard.
   */
  public TimeYearToGoTemplate()
  {
    super("tg");
    m_calcModel = new TimeYearToGoModel();
  }

  /** Returns the model  */
  public TimeYearToGoModel getTimeYearToGoModel()
  {
    // The cast holds because the constructor installs a TimeYearToGoModel as the model.
    return (TimeYearToGoModel)getCalcModel();
  }

  // see superclass
  public int handleComponentEvent(QueryParameterProvider paramsProvider)
    throws ThinException
  {
    String event = paramsProvider.getQueryParameter("event");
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
    if (getCalcCustomizerContext().getCalcStep() instanceof TimeYearToGoStep) 
    {
      String sContextHandle = getEventOrigin();
      // If "bi_pi" plus the origin handle is missing, nothing is applied and the step keeps its
      // current values.
      if (paramsProvider.getQueryParameter("bi_pi"+sContextHandle) == null)
        return;
      TimeYearToGoStep calcStep = (TimeYearToGoStep)getCalcCustomizerContext().getCalcStep();

      try
      {
        applyDimHierLevel(paramsProvider, sContextHandle, calcStep, true);
      }
      catch(MetadataManagerException mme)
      {
        getErrorHandler().error(mme, getClass().getName(), "processInput()");
        throw new ThinException(mme.getMessage(), mme);
      }

      applyQDROperands(paramsProvider, sContextHandle, calcStep);
        
      // This check runs after applyQDROperands, so when "bi_ptg1" plus the origin is present, the
      // target is set to the operand that was just applied.
      if (paramsProvider.getQueryParameter("bi_ptg1"+sContextHandle) != null)
      {
        calcStep.setOperandTarget(calcStep.getOperand());
      }

      // Format is applied last, after the operand and target have been set.
      applyFormat(paramsProvider, sContextHandle, calcStep);
    }
  }

  //see superclass
  public UINode getContentUINode(RenderingContext rc)
  {
    return new TimeYearToGoTemplateBean(this);
  }
}
