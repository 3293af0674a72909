/*
 * Edits a relationship share calculation step from form parameters and builds its UI node, member
 * value lists and operand errors. processComponentInput, guarded by the step type and the "bi_pi"
 * parameter, applies the operand first and then reads the operand dimension back from the step. It
 * goes on to apply the dimension, hierarchy and level, the member type, the level and member for
 * that dimension, and the format. createLOV gives a member list for the operand dimension when
 * asked for list "2" and otherwise defers to the base class.
 */
package oracle.dss.thin.beans.calcBuilder.template;

import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.RelationshipShareStep;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.CalcUtils;
import oracle.dss.thin.beans.calcBuilder.model.RelationshipShareModel;

/**
 * The relationship share template
 */

public class RelationshipShareTemplate extends BaseCalcTemplate
{
  public RelationshipShareTemplate()
  {
    super("rs");
    // Installs a RelationshipShareModel, which getRelationshipShareModel casts back to.
    m_calcModel = new RelationshipShareModel();
  }

   /**
   *
   * @return  the calculation model associated with this template
   *
   */

  public RelationshipShareModel getRelationshipShareModel()
  {
    return (RelationshipShareModel)getCalcModel();
  }

  /**
   * Apply the changes made by the user
   */

  @Override
  public void processComponentInput(QueryParameterProvider inputProvider) throws ThinException
  {

    if (getCalcCustomizerContext().getCalcStep() instanceof RelationshipShareStep)
    {
      String objectId = getEventOrigin(); //this is the current calctemplate focus
      if (inputProvider.getQueryParameter("bi_pi" + objectId) == null)
      {
        return;
      }

      RelationshipShareStep rStep = (RelationshipShareStep) getCalcCustomizerContext().getCalcStep();

      applyOperand0(inputProvider, objectId, rStep);

      // Read after applyOperand0, so the dimension later handed to applyMember matches the operand
      // just submitted.
      String operand0Id = rStep.getOperandDimension().getValueString();

      try {
      applyDimHierLevel(inputProvider, objectId, rStep, false);
      }
        catch (MetadataManagerException mdxe)
        {
          // The failure is logged and then wrapped, which ends processing before the member type,
          // member and format are applied.
          getErrorHandler().error(mdxe, this.getClass().getName(), "processInput()");
          throw new ThinException(mdxe.getMessage(), mdxe);
        }
        
      applyMemberType(inputProvider, objectId, rStep);
      applyMember(inputProvider, objectId, rStep, operand0Id);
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
     return new RelationshipShareTemplateBean(this);
  }


/**
   * Creates the LOV (list of values) for the current template.
   */

  @Override
  public ChildThinBeanUI createLOV(QueryParameterProvider inputProvider)
          throws ThinException
  {


    String lovID = inputProvider.getQueryParameter("bi_lovID");
    DimensionMember defaultMember = null;

   // For LOV "2" the list offers members of the operand dimension, in its hierarchy or with none
   // when no hierarchy is set, seeded with the step's current member; any other identifier falls
   // through to the base class.
   if (lovID.equals("2"))
    {
      CalcStep step = getCalcCustomizerContext().getCalcStep();
      String operand0Id = step.getOperandDimension().getValueString();
      String hierId = (step.getOperandHierarchy() != null) ?   step.getOperandHierarchy().getValueString() : null;
      defaultMember = CalcUtils.getDimMemberFromCalcValue(operand0Id, step.getOperandDimMember());

      return createMemberLOV(operand0Id, hierId, defaultMember);

    }
 

    return super.createLOV(inputProvider);

  }

  /**
   * Apply the level and members
   */

  protected void applyMember(QueryParameterProvider inputProvider, String objectId, CalcStep calcStep, String dim) throws ThinException
  {
    String memberType;
    String level;
    String dimMember;

    // The member type, level and member are read independently, each null when absent, and are
    // handed together with dim to the model, which decides how to apply them.
    memberType = inputProvider.getQueryParameter("bi_memT" + objectId);
    level = getMetadataIDParameter( inputProvider, "bi_lvl" + objectId);
    dimMember = getMemberParameter( inputProvider, "bi_dimM" + objectId);

    getRelationshipShareModel().applyMember(calcStep, dim, memberType, level, dimMember);
  }
  /**
    *Check for errors on the operand of the relationship share template
    */
   @Override
   protected void populateComponentMessageData(RenderingContext renderingContext, BIMessageData data)
   {
      super.populateComponentMessageData(renderingContext, data);

      if (getCalcCustomizerContext().getCalcStep() instanceof RelationshipShareStep)
      {
         RelationshipShareStep step = (RelationshipShareStep) getCalcCustomizerContext().getCalcStep();

          // The vector holds zero or one operand, since a null operand is left out before the
          // "OneOperand" check.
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
