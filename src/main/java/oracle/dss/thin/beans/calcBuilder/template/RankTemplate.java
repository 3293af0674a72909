/*
 * Edits a rank calculation step from submitted form parameters and supplies its UI node, value
 * list and operand error messages. processComponentInput acts only when the context's current step
 * is a RankStep and the request carries the "bi_pi" parameter for the focused template. It then
 * applies, in turn, the dimension and hierarchy, the operand, the member type, the order and the
 * format to that same step. The rendering bean receives this template, and
 * populateComponentMessageData checks the step's single operand.
 */
package oracle.dss.thin.beans.calcBuilder.template;

import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.datautil.filter.MeasureFilter;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.RankStep;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.model.RankModel;

public class RankTemplate extends BaseCalcTemplate
{
  public RankTemplate()
  {
    // Installs a RankModel after passing the short identifier to the base class; getRankModel
    // casts m_calcModel back, so another model type here would make that cast fail.
    super("ra");
    m_calcModel = new RankModel();
  }

  /**
   *
   * @return  the calculation model associated with this template
   *
   */

  public RankModel getRankModel()
  {
    return (RankModel)getCalcModel();
  }

  /**
   * Apply the changes made by the user
   */

  @Override
  public void processComponentInput(QueryParameterProvider inputProvider) throws ThinException
  {

    if (getCalcCustomizerContext().getCalcStep() instanceof RankStep)
    {
      String objectId = getEventOrigin(); //this is the current calctemplate focus
      // Without the "bi_pi" parameter for this template instance nothing was submitted for it, so
      // the step is left untouched.
      if (inputProvider.getQueryParameter("bi_pi" + objectId) == null)
      {
        return;
      }

      RankStep rStep = (RankStep) getCalcCustomizerContext().getCalcStep();



      try {
        applyDimHier(inputProvider, objectId, rStep, false);
      }
      catch (MetadataManagerException mdxe)
      {
        // A metadata failure is logged and then rethrown wrapped, so none of the later apply calls
        // run after a failed dimension update.
        getErrorHandler().error(mdxe, this.getClass().getName(), "processInput()");
        throw new ThinException(mdxe.getMessage(), mdxe);
      }


      applyOperand0(inputProvider, objectId, rStep);

      applyMemberType(inputProvider, objectId, rStep);
      applyOrder(inputProvider, objectId, rStep);
      applyFormat(inputProvider, objectId, rStep);
    }
  }

  /**
   * Get the Content UI node for this template.
   *
   */


  @Override
  public UINode getContentUINode(RenderingContext renderingContext)
  {
     return new RankTemplateBean(this);
  }


/**
   * Creates the LOV (list of values) for the current template.
   */

  @Override
  public ChildThinBeanUI createLOV(QueryParameterProvider inputProvider)
          throws ThinException {
    String operand0Id = null;
    if (getCalcModel().isMeasureDimension())
    {
      // The operand dimension ID is passed only when the model works on the measure dimension;
      // otherwise null goes to the base createLOV.
      operand0Id = getCalcCustomizerContext().getCalcStep().getOperandDimension().getValueString();
     }

    //restrict the measures offered for rank operands
    MeasureFilter mf =getCalcCustomizerContext().getMeasureFilterDefault();
    // The default measure filter is adjusted here, and the base LOV builder receives this adjusted
    // filter rather than the default one.
    mf.setIntersectionBaseMeasuresFilter(20);

    return super.createLOV(inputProvider, operand0Id, mf);
  }

  /**
   * Apply the order type
   */

  public void applyOrder(QueryParameterProvider inputProvider, String objectId, CalcStep calcStep)
  {
      String order = inputProvider.getQueryParameter("bi_co" + objectId);
      // A missing "bi_co" parameter leaves the step's current order unchanged.
      if (order != null)
      {
        getRankModel().applyOrder(calcStep, order);
     }

  }


   /**
    *Check for errors on the operand of the rank template
    */
   @Override
   protected void populateComponentMessageData(RenderingContext renderingContext, BIMessageData data)
   {
      super.populateComponentMessageData(renderingContext, data);

      if (getCalcCustomizerContext().getCalcStep() instanceof RankStep)
      {
         RankStep step = (RankStep) getCalcCustomizerContext().getCalcStep();

          // The vector holds zero or one operand: a null operand is left out, so addOperandErrors
          // then receives an empty list under the "OneOperand" key.
          Vector operands = new Vector(1);
          CalcValue calcValue = step.getOperand();
          if (calcValue != null)
         {
            operands.add(calcValue);
         }
         addOperandErrors(operands, data, "OneOperand");

      }
   }

}
