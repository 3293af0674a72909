/*
 * Edits a relationship index calculation step from submitted form parameters, covering a time
 * dimension member and the members of the operand's other dimensions. processComponentInput runs
 * only for a RelationshipIndexStep when the "bi_pi" parameter is present. It first sets the time
 * operand, then compares the dimensionality of the index measure with the newly submitted operand.
 * It then applies the operand and either fills the operand QDR from "bi_qdr" parameters or resets
 * it to the model's default QDR. createLOV offers a member list seeded with the step's current
 * member for a dimension, and populateComponentMessageData checks the single operand.
 */
package oracle.dss.thin.beans.calcBuilder.template;

import java.util.Enumeration;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.SetUtils;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.RelationshipIndexStep;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.CalcUtils;
import oracle.dss.thin.beans.calcBuilder.model.RelationshipIndexModel;

/**
 * The relationship index template
 *
 *
 */

public class RelationshipIndexTemplate extends BaseTimeCalcTemplate
{
  public RelationshipIndexTemplate()
  {
    // Installs a RelationshipIndexModel, which getRelationshipIndexModel, createLOV and
    // getDefaultQDR all cast back to.
    super("ri");
    m_calcModel = new RelationshipIndexModel();
  }

  /**
   *
   * @return  the calculation model associated with this template
   *
   */

  public RelationshipIndexModel getRelationshipIndexModel()
  {
    return (RelationshipIndexModel)getCalcModel();
  }

  /**
   * Apply the changes made by the user
   */

  @Override
  public void processComponentInput(QueryParameterProvider inputProvider) throws ThinException
  {

    if (getCalcCustomizerContext().getCalcStep() instanceof RelationshipIndexStep)
    {
      String objectId = getEventOrigin(); //this is the current calctemplate focus
      if (inputProvider.getQueryParameter("bi_pi" + objectId) == null)
      {
        return;
      }
      RelationshipIndexStep rStep = (RelationshipIndexStep) getCalcCustomizerContext().getCalcStep();

      // reset the default operand

      String dim = CalcUtils.getDimensionFromOlapQDR(CalcUtils.getOlapQDRFromCalcValue(rStep.getOperandTimeDimMember()));
      String targetDim = inputProvider.getQueryParameter("bi_td" + objectId);
      boolean defaultMember = true;

      if (targetDim != null)
      {
         // Only values with the "md_" prefix name a dimension. For "md_TIME" the prefix is
         // stripped to "TIME": if that equals the current dimension, the member from "bi_tdm" is
         // used, while a different dimension switches dim and keeps the default member. A missing
         // or unprefixed value keeps the current dimension with the default member.
         if (targetDim.startsWith("md_"))
         {
            targetDim = targetDim.substring("md_".length());
            if (targetDim.equals(dim))
              defaultMember = false;

            dim = targetDim;
         }

      }

      CalcValue calcValue = null;
      if (defaultMember)
      {
         try {
         // The default QDR is rebuilt for dim, which may by now be the newly chosen dimension.
         calcValue = new CalcValue(getRelationshipIndexModel().getDefaultQDR(getCalcCustomizerContext(), dim));
         }
         catch (MetadataManagerException mdxe)
         {
            throw new ThinException(mdxe.getMessage(), mdxe);
         }
      }
      else
      {
         String dimMember = getMemberParameter( inputProvider, "bi_tdm" + objectId);
         // A missing or empty member leaves calcValue null, and the step's time operand is then
         // set to null.
         if ((dimMember != null) && (dimMember.length() > 0))
         {
            try {
            calcValue = CalcUtils.getOperandCalcValue(getCalcModel().getMeasureDimensionID(), dim, dimMember);
            }
            catch (MetadataManagerException mdxe)
            {
                throw new ThinException(mdxe.getMessage(), mdxe);
            }
         }
    }

      rStep.setOperandTimeDimMember(calcValue);

     // Dimensionality is checked against the operand read from the request before applyOperand0
     // stores it, so the result reflects the user's new choice.
     boolean bEqu = isDimensionalityEqual(getCalcCustomizerContext().getMetadataManager(), rStep, inputProvider, objectId);

      applyOperand0(inputProvider, objectId, rStep);
      try {
      // QDR changes come after applyOperand0, so the reset to the default QDR or the member
      // updates act on the step once its operand is applied.
      applyQDRChanges(inputProvider, objectId, rStep, getCalcModel().getMeasureDimensionID(), bEqu);
      }
      catch (MetadataManagerException mdxe)
      {
        getErrorHandler().error(mdxe, this.getClass().getName(), "processInput()");
        throw new ThinException(mdxe.getMessage(), mdxe);
      }
      applyFormat(inputProvider, objectId, rStep);

    }
  }

  /**
   * Get the Content UI node for this template.
   */
  @Override
  public UINode getContentUINode(RenderingContext renderingContext)
  {
     return new RelationshipIndexTemplateBean(this);
  }


/**
   * Creates the LOV (list of values) for the current template.
   */

  @Override
  public ChildThinBeanUI createLOV(QueryParameterProvider inputProvider)
          throws ThinException
  {
    String lovID = inputProvider.getQueryParameter("bi_lovID");
    String lvlID = null;
    // lvlID is never assigned, so the member LOV is always built without a level.
    DimensionMember defaultMember = null;

    // The raw "bi_lovID" value is combined with DIMENSION_PREFIX before it is used to look up the
    // step's QDR member.
    lovID = this.getPrefixedValue(DIMENSION_PREFIX, lovID);

    CalcStep step = getCalcCustomizerContext().getCalcStep();
    OlapQDRMember defaultOQDRMBR = getRelationshipIndexModel().getOlapQDRMember(step, lovID);

    if (defaultOQDRMBR != null)
    {
       defaultMember = CalcUtils.olapQDRMember2DimensionMember(defaultOQDRMBR, null);
    }

    // When the step holds no QDR member for that dimension, the base class builds the LOV instead.
    if (defaultMember != null)
    {
      return createMemberLOV(lovID, lvlID, defaultMember);

    }

    return super.createLOV(inputProvider);

  }

  /**
   * Prefix handed to getPrefixedValue when createLOV turns the LOV identifier into a dimension
   * lookup key.
   */
  public static String DIMENSION_PREFIX = "d";

 /**
   * Applies the members chosen for the other dimensions of the operand QDR,
   * or resets the operand to the default QDR when the dimensionality differs.
   *
   * @exception  ThinException
   *
   */

  public void applyQDRChanges(QueryParameterProvider queryInfo, String objectID, RelationshipIndexStep cs, String measuresDimensionID, boolean bEqualDim) throws MetadataManagerException, ThinException
  {
    // Parameter names are built as defParam plus objectID plus a running index, one index for each
    // editable dimension.
    String defParam = "bi_qdr";
    OlapQDR oolapQDR = null;
    CalcValue calcValue=null;


    // when the dimensionality differs, reset the operand to the default QDR
    if (!bEqualDim)
    {
      // When dimensionality differs, the whole operand is replaced by the default QDR and no
      // "bi_qdr" parameters are read.
      getDefaultQDR(cs);
    }
    else
    {
      // With equal dimensionality the existing operand QDR is updated in place through
      // addDimMemberPair; a step with no operand or no QDR is left as is.
      calcValue = cs.getOperandDimMember();
      if (calcValue != null)
      {
        oolapQDR = calcValue.getValueOlapQDR();

      }
      if ((oolapQDR != null) && (defParam != null))
      {
        String dimName = cs.getDimension();
        int i = 0;

        // set the members of all dimensions other than the measure and step dimensions
        for (Enumeration e = oolapQDR.getDimensions(); e.hasMoreElements();)
        {
          String dim = ((String)e.nextElement());
          // Null dimensions, the measure dimension and the step's own dimension are skipped
          // without advancing i.
          if ((dim == null) || dim.equals(measuresDimensionID) || dim.equals(dimName))
          {
            continue;
          }

          String param = null;

          // use the member from the query if present
          param = getMemberParameter( queryInfo, defParam + objectID + i);
          // i advances for every editable dimension whether or not a parameter came in, so indexes
          // follow enumeration order: with dimensions MEASURE, TIME, GEOG, PROD and step dimension
          // TIME, GEOG reads index 0 and PROD index 1.
          i++;
          if (param != null)
          {
            DimensionMember uiDimMember = null;
            try
            {
               uiDimMember = DimensionMember.getDimensionMember(param);
            }
            catch (Exception ex)
            {
               uiDimMember = null;
            }

            String dimMemberID = uiDimMember.getDimMemberID();
           OlapQDRMember oqdrm;
            // An empty member ID yields an OlapQDRMember built with the argument 1 instead of one
            // converted from the submitted member.
            if ((dimMemberID == null) || dimMemberID.length() == 0)
            {
              oqdrm =  new OlapQDRMember(1);
            }

            else
            {
               oqdrm = CalcUtils.dimensionMember2OlapQDRMember(uiDimMember);
            }

            oolapQDR.addDimMemberPair(dim, oqdrm);
          }
      }
    }
    }
}
 /**
   * Checks whether the index measure and operand have the same dimensionality
   *
   *
   *
   */

   protected boolean isDimensionalityEqual(MetadataManagerServices mm, RelationshipIndexStep step, QueryParameterProvider queryInfo, String uiContext) throws ThinException
  {
    String idxMeasure = null;
    String xtdDimMember = null;
    // Stays false when step is null; otherwise SetUtils decides.
    boolean bEqu = false;
    CalcValue calcValue;
    DimensionMember dimMember;

    if (step != null)
    {
      // Either ID may remain null when the index measure or the submitted operand is absent; both
      // are still passed to SetUtils.
      calcValue = step.getIndexMeasure();
      if (calcValue != null)
      {
        idxMeasure = DataUtils.getOperandValue(calcValue);
      }
      dimMember = getOperand0(queryInfo, uiContext);
      if (dimMember != null)
      {
        xtdDimMember = dimMember.getDimMemberID();
      }

      bEqu = SetUtils.isDimensionalityEqual(mm, idxMeasure, xtdDimMember);
    }

    return bEqu;
  }

  protected void getDefaultQDR(RelationshipIndexStep step) throws MetadataManagerException
  {
    OlapQDR defaultQDR = null;
    if (step != null)
    {
          // Despite its name this method returns nothing: it writes the model's default QDR into
          // the step, and a null default leaves the step's current operand member in place.
          defaultQDR = ((RelationshipIndexModel)getCalcModel()).getDefaultQDR(getCalcCustomizerContext(), true);
          if (defaultQDR != null)
          {
            step.setOperandDimMember(new CalcValue(defaultQDR));
        }

    }

  }
 
    /**
    *Check for errors on the operand of the relationship index template
    */
   @Override
   protected void populateComponentMessageData(RenderingContext renderingContext, BIMessageData data)
   {
      super.populateComponentMessageData(renderingContext, data);

      if (getCalcCustomizerContext().getCalcStep() instanceof RelationshipIndexStep)
      {
         RelationshipIndexStep step = (RelationshipIndexStep) getCalcCustomizerContext().getCalcStep();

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
