package oracle.dss.thin.beans.calcBuilder.template;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.selection.calcStep.RelationshipCalcStep;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.model.RelationshipModel;

/**
 * The relationship template
 */

public class RelationshipTemplate extends BaseCalcTemplate
{
  public RelationshipTemplate()
  {
    super("r");
    // The model is set here so that the cast in getRelationshipModel always succeeds.
    m_calcModel = new RelationshipModel();
  }

  /**
   *
   * @return  the calculation model associated with this template
   *
   */

  public RelationshipModel getRelationshipModel()
  {
    return (RelationshipModel)getCalcModel();
  }

  /**
   * Apply the changes made by the user
   */

  @Override
  public void processComponentInput(QueryParameterProvider inputProvider) throws ThinException
  {

    if (getCalcCustomizerContext().getCalcStep() instanceof RelationshipCalcStep)
    {
      String objectId = getEventOrigin(); //this is the current calctemplate focus
      if (inputProvider.getQueryParameter("bi_pi" + objectId) == null)
      {
        return;
      }

      RelationshipCalcStep rStep = (RelationshipCalcStep) getCalcCustomizerContext().getCalcStep();

      applyQDROperands(inputProvider, objectId, rStep);

      String type = inputProvider.getQueryParameter("bi_type" + objectId);
      // "bi_type" must be a decimal integer string, or Integer.valueOf throws
      // NumberFormatException out of this method. A missing value keeps the current type.
      if (type != null)
        rStep.setType(Integer.valueOf(type));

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
     return new RelationshipTemplateBean(this);
  }


    /**
    *Check for errors on the operands of the relationship template
    */
   @Override
   protected void populateComponentMessageData(RenderingContext renderingContext, BIMessageData data)
   {
      super.populateComponentMessageData(renderingContext, data);

      if (getCalcCustomizerContext().getCalcStep() instanceof RelationshipCalcStep)
      {

        // there are two operands
         RelationshipCalcStep step = (RelationshipCalcStep) getCalcCustomizerContext().getCalcStep();

          // Both operands are gathered from the model and checked together under the "TwoOperand"
          // key.
          addOperandErrors(getCalcModel().getOperands(step, false, true, false), data, "TwoOperand");
      }
   }

}
