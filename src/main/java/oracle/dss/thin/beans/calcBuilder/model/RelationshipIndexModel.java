/*
 * Builds relationship index steps, which pair a time dimension member with a measure selection and
 * default members of the measure's other dimensions. createRelationshipIndexStep creates a type
 * 501 step and registers it as the context's current step. It then fills the time member, the
 * operand and the dimension member in that order, and the last of these reads the step back
 * through the context to find the operand measure. Default selections are OlapQDRs built from the
 * first operand offered for each dimension.
 */
package oracle.dss.thin.beans.calcBuilder.model;

import java.util.Enumeration;
import java.util.List;

import oracle.dss.datautil.DimensionMember;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.RelationshipIndexStep;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;

public class RelationshipIndexModel extends oracle.dss.thin.beans.calcBuilder.model.BaseTimeCalcModel
{
  public RelationshipIndexModel ()
  {
    super ();
  }

  public RelationshipIndexModel (CalcCustomizerContext context)
  {
    super (context);
  }

  public RelationshipIndexStep createRelationshipIndexStep (CalcStep selectedCalcStep) throws ThinException
  {
    CalcCustomizerContext context = getCalcCustomizerContext ();
    RelationshipIndexStep calcStep = new RelationshipIndexStep ();

    calcStep.setType (501);

    // Registering first matters: getOperandMeasure and getStepDimension, used while building the
    // default QDR, read context.getCalcStep and would otherwise not see this step.
    calcStep.setDimension (context.getDimension ());
    context._setCalcStep (calcStep);

    //populate time dimension member
    try
    {
      populateOperandTimeDimMember (context, calcStep, selectedCalcStep);
    }
    catch (MetadataManagerException ex)
    {
      context.getErrorHandler ().error (ex, "RelationshipIndexTemplate", "createRelationshipIndexStep()");
      throw new ThinException (ex.getMessage (), ex);
    }

    // The operand must exist before populateOperandDimMember, which only builds a default QDR when
    // the step already has an operand.
    try
    {
      populateQDROperand (context, calcStep);
    }
    catch (MetadataManagerException ex)
    {
      context.getErrorHandler ().error (ex, "RelationshipIndexTemplate", "createRelationshipIndexStep()");
      throw new ThinException (ex.getMessage (), ex);
    }

    updateOperands (context, calcStep, selectedCalcStep);

    try
    {
      // Passing true leaves the step's own dimension out of the default QDR, so that dimension
      // gets no fixed member.
      populateOperandDimMember (context, calcStep, selectedCalcStep, true);
    }
    catch (MetadataManagerException ex)
    {
      context.getErrorHandler ().error (ex, "RelationshipIndexTemplate", "createRelationshipIndexStep()");
      throw new ThinException (ex.getMessage (), ex);
    }

    setNumberFormatDefault (context, calcStep);
    return calcStep;
  }

  /**
   * Returns a QDR on the measure dimension that selects the operand measure plus one default
   * member per dimension of that measure. With no operand measure, or one the metadata manager
   * cannot find, the QDR has no pairs. Example: a measure dimensioned by A and B, with
   * ignoreSelStepDim true and step dimension B, yields the measure plus A's default member only.
   */
  public OlapQDR getDefaultQDR (CalcCustomizerContext context, boolean ignoreSelStepDim) throws MetadataManagerException
  {
    String mdid = getMeasureDimensionID ();
    OlapQDR qdr = new OlapQDR (mdid);
    MDMeasure measure = null;
    String measureID = getOperandMeasure (context);

    if (measureID != null)
    {
      measure = context.getMetadataManager ().getMeasureByUniqueID (measureID);

      if (measure != null)
      {
        //add the measure selection
        OlapQDRMember measureMember = new OlapQDRMember (measureID);

        qdr.addDimMemberPair (mdid, measureMember);

        //add level member defaults for each measure's dimension
        MDDimension[] dimensions = measure.getDimensions ();

        for (int i = 0; i < dimensions.length; i++)
        {
          String dimensionID = dimensions[i].getUniqueID ();
          String seldim = getStepDimension (context.getCalcStep (), true);

          if (ignoreSelStepDim == true && dimensionID.equals (seldim))
          {
            continue;
          }

          // A dimension with no default operand, or whose default QDR lacks a member for it, is
          // skipped rather than failing the whole QDR.
          OlapQDR dimQdr = getDefaultQDR (context, dimensionID);

          if (dimQdr != null)
          {
            OlapQDRMember defaultMember = (OlapQDRMember)dimQdr.getDimMember (dimensionID);

            if (defaultMember != null)
            {
              qdr.addDimMemberPair (dimensionID, defaultMember);
            }
          }
        }
      }
    }

    return qdr;
  }

  /**
   * Returns a one-dimension QDR for the first member from getOperands, or null when dimensionID is
   * null or no operands come back. The request size is the context's per-dimension limit, or
   * MAX_CHOICE_OPERANDS without a context, but only the first member is used.
   */
  public OlapQDR getDefaultQDR (CalcCustomizerContext context, String dimensionID) throws MetadataManagerException
  {
    OlapQDR qdr = null;

    int maxSelections = 1;
    DimensionMember member = null;
    List operands = null;

    if (dimensionID != null)
    {
      if (context != null)
      {
        maxSelections = context.getMaxOperandCount (dimensionID);
      }
      else
      {
        maxSelections = CalcCustomizerContext.MAX_CHOICE_OPERANDS;
      }

      String hierarchyID = getHierarchyID (context, dimensionID);

      operands = getOperands (dimensionID, hierarchyID, maxSelections);

      if (operands != null && operands.size () > 0)
      {
        member = (DimensionMember)operands.get (0);
      }

      if (member != null)
      {
        qdr = new OlapQDR (getMeasureDimensionID (), dimensionID, member.getDimMemberID (), hierarchyID, member.getLevelID ());
      }
    }

    return qdr;
  }

  /**
   * Looks in the step's time member QDR first and falls back to its dimension member QDR; null
   * when the step is null or neither holds the dimension.
   */
  public OlapQDRMember getOlapQDRMember (
    CalcStep operandStep,
    String timeDimensionID)
  {
    OlapQDRMember qdrMember = null;

    if (operandStep != null)
    {
      CalcValue op = operandStep.getOperandTimeDimMember ();

      if (op != null)
      {
        OlapQDR qdr = op.getValueOlapQDR ();
        qdrMember = getOlapQDRMember (qdr, timeDimensionID);
      }

      if (qdrMember == null)
      {
        op = operandStep.getOperandDimMember ();

        if (op != null)
        {
          OlapQDR qdr = op.getValueOlapQDR ();
          qdrMember = getOlapQDRMember (qdr, timeDimensionID);
        }
      }
    }

    return qdrMember;
  }

  /**
   * A member is returned only when dimensionID is among the QDR's dimensions, so a null or absent
   * dimensionID gives null.
   */
  public OlapQDRMember getOlapQDRMember (OlapQDR qdr, String dimensionID)
  {
    OlapQDRMember qdrMember = null;

    if (qdr != null)
    {
      Enumeration dimensions = qdr.getDimensions ();
      String dim;

      while (dimensions.hasMoreElements ())
      {
        dim = (String)dimensions.nextElement ();

        if (dim != null && dim.equals (dimensionID))
        {
          qdrMember = (OlapQDRMember)qdr.getDimMember (dimensionID);
          break;
        }
      }
    }

    return qdrMember;
  }

  public String getResourcePrefix ()
  {
    return "Index";
  }

  protected OlapQDR getDefaultTimeQDR (CalcCustomizerContext context) throws MetadataManagerException
  {
    // The default time selection comes from the first time dimension.
    OlapQDR tempQDR = null;
    String timedim = null;

    List timeDimList = getTimeDimensions ();

    if (timeDimList != null && timeDimList.size () > 0 )
    {
      timedim = (String) timeDimList.get (0);
    }

    if (timedim != null)
    {
      tempQDR = getDefaultQDR (context, timedim);
    }

    return tempQDR;
  }

  protected String[] getDescriptionParams ()
  {
    String dimensionLabel = getCalcCustomizerContext ().getDimensionLabel ();
    String[] descParams =
    {
      dimensionLabel
    };

    return descParams;
  }

  /**
   * The member becomes a default QDR only when the model works on the measure dimension and the
   * step has an operand; otherwise it is set to null.
   */
  private void populateOperandDimMember (CalcCustomizerContext context, CalcStep newStep, CalcStep selectedStep,
                                                boolean ignoreSelStepDim) throws MetadataManagerException
  {
    CalcValue calcValue = null;

    if (selectedStep != null)
    {
      if (selectedStep.getOperandDimMember () != null)
      {
        //TODO: find the partial match first.
      }
    }

    if (calcValue == null)
    {
      if (isMeasureDimension () && newStep.getOperand () != null)
      {
        OlapQDR qdr = getDefaultQDR (context, ignoreSelStepDim);
        calcValue = new CalcValue (qdr);
      }
    }

    if (newStep != null)
    {
      newStep.setOperandDimMember (calcValue);
    }
  }

  /**
   * Always stores a CalcValue wrapping the default time QDR, even when that QDR is null because no
   * time dimension or default member exists.
   */
  private void populateOperandTimeDimMember (CalcCustomizerContext context, CalcStep newCalcStep,
                                                 CalcStep selectedCalcStep) throws MetadataManagerException
  {
    CalcValue calcValue = null;

    if (selectedCalcStep != null)
    {
      if (selectedCalcStep.getOperandTimeDimMember () != null)
      {
        //TODO:  find the partial match first.
      }
    }

    if (calcValue == null)
    {
      OlapQDR qdr = getDefaultTimeQDR (context);
      calcValue = new CalcValue (qdr);
    }

    if (newCalcStep != null)
    {
      newCalcStep.setOperandTimeDimMember (calcValue);
    }
  }

  /**
   * Yields the current step's operand member only on the measure dimension; null here makes
   * getDefaultQDR return an empty QDR.
   */
  private String getOperandMeasure (CalcCustomizerContext context)
  {
    String measure = null;

    if (context != null)
    {
      CalcStep step = context.getCalcStep ();

      if (step != null && isMeasureDimension ())
      {
        CalcValue operand = step.getOperand ();

        if (operand != null)
        {
          measure = operand.getValueDimensionMember ();
        }
      }
    }

    return measure;
  }
}
