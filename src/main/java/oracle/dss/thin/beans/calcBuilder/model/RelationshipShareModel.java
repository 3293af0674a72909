/*
 * Builds share steps, which relate a measure to a chosen dimension, hierarchy, level and member.
 * createRelationshipShareStep creates a type 507 step, fills and merges its operand, and registers
 * it as the context's current step. It then populates dimension, hierarchy, level and member in
 * that order and sets the share member type through HierarchyRefModel. applyMember later changes
 * the member selection on an existing step.
 */
package oracle.dss.thin.beans.calcBuilder.model;

import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.RelationshipShareStep;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.calcBuilder.CalcUtils;

public class RelationshipShareModel extends oracle.dss.thin.beans.calcBuilder.model.BaseCalcModel
{
  public RelationshipShareModel ()
  {
    super ();
  }

  public RelationshipShareModel (CalcCustomizerContext context)
  {
    super (context);
  }

  public RelationshipShareStep createRelationshipShareStep (CalcStep selectedCalcStep) throws ThinException
  {
    CalcCustomizerContext context = getCalcCustomizerContext ();
    RelationshipShareStep calcStep = new RelationshipShareStep ();

    calcStep.setType (507);

    // Metadata errors here and in the populate block below are logged through the context's error
    // handler and rethrown as ThinException.
    try
    {
      populateQDROperand (context, calcStep);
    }
    catch (MetadataManagerException ex)
    {
      context.getErrorHandler ().error (ex, "RelationshipShareTemplate", "createRelationshipShareStep()");
      throw new ThinException (ex.getMessage (), ex);
    }

    updateOperands (context, calcStep, selectedCalcStep);

    calcStep.setDimension (context.getDimension ());
    // The step is registered before the populate calls and after updateOperands has merged the
    // selected step's operands.
    context._setCalcStep (calcStep);

    try
    {
      populateDimension (context, calcStep, selectedCalcStep, false);
      populateHierarchy (context, calcStep, selectedCalcStep, false);
      populateLevel (context, calcStep, selectedCalcStep, false);
      populateDimensionMember (context, calcStep, selectedCalcStep, false);
    }
    catch (MetadataManagerException ex)
    {
      context.getErrorHandler ().error (ex, "RelationshipShareTemplate", "createRelationshipShareStep()");
      throw new ThinException (ex.getMessage (), ex);
    }
  
    // populate shareMemberType.
    HierarchyRefModel.populateHierReferenceMemberType (calcStep, selectedCalcStep);

    setNumberFormatDefault (context, calcStep);
    return calcStep;
  }

  public String getResourcePrefix ()
  {
    return "Share";
  }

  /**
   * Applies the member selection to the share step.
   * @param step the shared calcstep to be updated applied their member.
   * @param newDimension the dimension name of the dimension to be applied.
   * @param newHierarchy the hierarchy name of the member hierarchy to be applied.
   * @param newLevel the level name of the dimension level to be applied.
   * @param newMember the dimension member name of the member to be applied.
   */
  public void applyMember (CalcStep step, String newDimension, String newHierarchy, String newLevel,
                            String newMember) throws ThinException
  {
    CalcValue operandMemberValue = null;
    String operandDimensionName;

    // Nothing changes when the step or newHierarchy is null; newHierarchy serves only as this
    // guard. A newDimension that differs from the step's operand dimension, including null, clears
    // the dimension member instead.
    if (step != null && newHierarchy != null)
    {
      operandDimensionName = step.getOperandDimension ().getValueString ();

      if (operandDimensionName.equals (newDimension))
      {
        ((RelationshipShareStep)step).setShareMember (new CalcValue(newLevel));

        try
        {
          // A null or empty newMember keeps the earlier dimension member, although the share
          // member above is still set from newLevel; that cast fails unless the step is a
          // RelationshipShareStep.
          if (newMember != null && newMember.length () > 0)
          {
            // The member is wrapped in an operand CalcValue built from the measure dimension ID,
            // the operand dimension name and the member name. Lookup errors are logged under this
            // class's name.
            operandMemberValue = CalcUtils.getOperandCalcValue (getMeasureDimensionID (), operandDimensionName, newMember);

            step.setOperandDimMember (operandMemberValue);
          }
        }
        catch (MetadataManagerException ex)
        {
          getCalcCustomizerContext ().getErrorHandler ().error (ex, getClass ().getName (), "applyMember()");
          throw new ThinException (ex.getMessage (), ex);
        }
      }
      else
      {
        step.setOperandDimMember ((CalcValue) null);
      }
    }
  }

  protected String[] getDescriptionParams()
  {
    // The description text gets one parameter, the context's dimension label.
    String dimensionLabel = getCalcCustomizerContext().getDimensionLabel();
    String[] descParams =
    {
      dimensionLabel
    };

    return descParams;
  }     

  protected String getDefaultMemberType ()
  {
    return "Total";
  }
}
