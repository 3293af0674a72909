package oracle.dss.thin.beans.calcBuilder.template;

import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.TimeCumulativeTotalStep;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.model.TimeCumulativeTotalModel;

/**
 *  Generates the set value data/events for time cumulative total based regardless
 *  of source of data
 *
 */
public class TimeCumulativeTotalTemplate extends BaseTimeCalcTemplate
{
  /**
   * Constructor
   *
   */
  public TimeCumulativeTotalTemplate()
  {
    super("tc");
    m_calcModel = new TimeCumulativeTotalModel();
  }

  /**
   * Get a convenience version of the model cast as a TimeCumulativeTotalModel.
   *
   * @return  The m_calcModel cast to a TimeCumulativeTotalModel.
   */
  public TimeCumulativeTotalModel getTimeCumulativeTotalModel()
  {
    return (TimeCumulativeTotalModel)getCalcModel();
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
    // Steps of any other type are left untouched and no error is raised.
    if (getCalcCustomizerContext().getCalcStep() instanceof TimeCumulativeTotalStep )
    {
      String prefix = getEventOrigin();

      // even though a field may be present, it can be empty
      if (formParams.getQueryParameter("bi_pi"+prefix) != null)
      {
        // The bi_pi field marks a submitted form for this template; without it the step keeps its
        // values.
        TimeCumulativeTotalStep calcStep = (TimeCumulativeTotalStep)getCalcCustomizerContext().getCalcStep();

        // Allow the exception to see if the dimension doesn't exist
        try
        {
          applyDimHierLevel(formParams, prefix, calcStep, true);
        }
        catch(MetadataManagerException mmgrException)
        {
          getErrorHandler().error(mmgrException,
            this.getClass().getName(), "processInput()");
          // Logged under "processInput()" and rethrown, so the operand, member type and format are
          // not applied.
          throw new ThinException(mmgrException.getMessage(), mmgrException);
        }

        applyOperand0(formParams, prefix, calcStep);

        // todo : test null membertype above

        applyMemberType(formParams, prefix, calcStep);
        // Must follow applyMemberType, since the operand member is copied from the member type it
        // just set.
        calcStep.setOperandMember(calcStep.getOperandMemberType());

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
    return new TimeCumulativeTotalTemplateBean(this);
  }

  protected void populateComponentMessageData(
    RenderingContext rc, BIMessageData msgData)
  {
    super.populateComponentMessageData(rc, msgData);

    if (getCalcCustomizerContext().getCalcStep() instanceof TimeCumulativeTotalStep)
    {
      TimeCumulativeTotalStep calcStep = (TimeCumulativeTotalStep)
        getCalcCustomizerContext().getCalcStep();

      CalcValue cv;
      // Holds at most the one operand; it is passed on empty when the step has none.
      Vector cachedInputValues = new Vector(1);
      cv = calcStep.getOperand();
      if (cv != null)
      {
        cachedInputValues.add(cv);
      }
      addOperandErrors(cachedInputValues, msgData, "OneOperand");
    }
  }
}
