/*
 * Creates relationship calc steps that carry a left and a right operand and chooses their number
 * format. Both create methods fill operands via populateQDROperands, merge operands from the
 * selected step through updateOperands, then pick the percent or default number format.
 * getResourcePrefix and getDescriptionParams read the context's current step type to choose
 * resource keys and labels. Both therefore depend on the context holding the step being described.
 */
package oracle.dss.thin.beans.calcBuilder.model;

import java.util.ArrayList;
import java.util.List;

import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.RelationshipCalcStep;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;

/**
 * Model for the relationship calculations: percent markup, ratio, variance
 * and financial variance. Variance steps are either relative or absolute,
 * which determines the step type and the number format.
 */
public class RelationshipModel extends BaseCalcModel
{
  /** Default constructor */
  public RelationshipModel ()
  {
    super ();
  }

  /** Ctor to provide access to a CalcCustomizerContext.
   * @param context the context instance used to get access to the error handler
   *                and the current calc step.
   */
  public RelationshipModel (CalcCustomizerContext context)
  {
    super (context);
  }

  /**
   * The caller supplies both the step type and whether the percent number format applies; no check
   * ties the two together here.
   */
  public RelationshipCalcStep createRelationshipCalcStep (CalcStep selectedCalcStep, int type, 
                                                          boolean percentNFAvailable) throws ThinException
  {
    CalcCustomizerContext context = getCalcCustomizerContext();
    RelationshipCalcStep calcStep = new RelationshipCalcStep();

    calcStep.setType(type);

    try
    {
      populateQDROperands(context, calcStep);
    }
    catch (MetadataManagerException ex)
    {
      context.getErrorHandler ().error (ex, "RelationshipTemplate", "createRelationshipCalcStep()");
      throw new ThinException (ex.getMessage (), ex);
    }
    
    updateOperands (context, calcStep, selectedCalcStep);

    if (percentNFAvailable)
    {
        setNumberFormatPercent (context, calcStep);
    }
    else
    {
        setNumberFormatDefault (context, calcStep);
    }
    
    return calcStep;  
  }
 
  
  public RelationshipCalcStep createVarianceCalcStep (CalcStep selectedCalcStep, boolean absolute)throws ThinException
  {
    CalcCustomizerContext context = getCalcCustomizerContext();
    RelationshipCalcStep calcStep = new RelationshipCalcStep();

    // An existing step of the matching kind keeps its type, otherwise the other type is used.
    // Example: absolute with a selected 512 step stays 512 and gets the percent format; absolute
    // with no selected step becomes 511 with the default format; relative with a selected 504
    // stays 504, any other becomes 508.
    if (absolute ==true)
    {
      if (selectedCalcStep != null && selectedCalcStep.getType () ==512)
        calcStep.setType(512);
      else
        calcStep.setType(511);
    }
    else // relative
    {
      if (selectedCalcStep != null && selectedCalcStep.getType () ==504)
        calcStep.setType(504);
      else
        calcStep.setType(508);
    }

    try
    {
      populateQDROperands(context, calcStep);
    }
    catch (MetadataManagerException ex)
    {
      context.getErrorHandler ().error (ex, "RelationshipTemplate", "createVarianceCalcStep()");
      throw new ThinException (ex.getMessage (), ex);
    }

    updateOperands (context, calcStep, selectedCalcStep);

    if (calcStep.getType () ==504 ||
        calcStep.getType () ==512)
      setNumberFormatPercent (context, calcStep);
    else
      setNumberFormatDefault (context, calcStep);

    return calcStep;  
  }

  /**
   * The plural dimension label is used for types 503, 504, 508, 511 and 512, the singular label
   * for 506. Any other type, or a missing context or current step, returns null instead of an
   * array.
   */
  protected String[] getDescriptionParams()
  {
    CalcCustomizerContext context = getCalcCustomizerContext ();
    String dimensionPlural = null;

    if (context != null)
    {
      CalcStep calcStep = context.getCalcStep ();

      if (calcStep != null)
      {
        int type  = calcStep.getType ();

        switch (type)
        {
          case 503:
          case 504:
          case 508:
          case 511:
          case 512:
            dimensionPlural = getCalcCustomizerContext ().getDimensionPluralLabel ();
            break;
          case 506:
            dimensionPlural = getCalcCustomizerContext().getDimensionLabel();
            break;
        }
      }
    }

    return dimensionPlural != null ? new String[]{dimensionPlural} : null;
  }  

  /**
   * Maps the current step's type to its resource prefix; a type without a case, or no current
   * step, gives null.
   */
  public String getResourcePrefix ()
  {
    CalcCustomizerContext context = getCalcCustomizerContext ();
    
    CalcStep calcStep = context.getCalcStep ();
    if (calcStep != null)
    {
        int type  = calcStep.getType ();
        switch (type)
        {
            case 503:
                return "PercentMarkup";
            case 504:
            case 508:
                return "Variance";
            case 511:
            case 512:
                return "FinancialVariance";
            case 506:
                return "Ratio";
        }
    }
    return null;
  }

  /**
   * Maps the generic operands to the left and right operands of the
   * relationship step.
   */
  protected void setQDROperands (CalcStep calcStep, CalcValue[] operandQDRs)
  {
    CalcValue opStepLeft = null;
    CalcValue opStepRight = null;

    // Entries beyond the second are ignored, and a null or missing entry leaves that side's
    // existing operand unchanged rather than clearing it.
    if (operandQDRs.length > 0)
    {
      opStepLeft = operandQDRs[0];
    }

    if (operandQDRs.length > 1)
    {
      opStepRight = operandQDRs[1];
    }

    if (opStepLeft != null)
    {
      calcStep.setLeftOperand (opStepLeft);
    }

    if (opStepRight != null)
    {
      calcStep.setRightOperand (opStepRight);
    }
  }

  /**
   * Returns a new list of the left then right operand with nulls skipped, so it holds zero to two
   * items. Index 0 is the right operand when only that side is set.
   */
  protected static List getRelationshipOperands (CalcStep step)
  {
    List operandList = new ArrayList();
    CalcValue op;

    op = step.getLeftOperand ();

    if (op != null)
    {
      operandList.add (op);
    }

    op = step.getRightOperand();

    if (op != null)
    {
      operandList.add (op);
    }

    return operandList;
  }
}
