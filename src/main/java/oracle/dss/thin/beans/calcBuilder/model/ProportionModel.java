/*
 * Builds the proportion calculation step and supplies the measure and dimension choices for its
 * editor. The measure list can narrow to a single measure named by a dimension-member base on the
 * context's current step, and falls back to the inherited list otherwise. getDimensions places the
 * measure dimension first. A set of string markers pairs each member type with a not-included
 * form, and two methods convert between the two forms.
 */
package oracle.dss.thin.beans.calcBuilder.model;

import java.util.List;

import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.ProportionStep;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.calcBuilder.CalcUtils;

public class ProportionModel extends BaseCalcModel
{
  /**
   * Marker for an undefined member type; its not-included form is
   * MEMBERTYPE_NOTDEFINED_NOTINCLUDED.
   */
  public static final String MEMBERTYPE_NOTDEFINED = "empty";
  public static final String MEMBERTYPE_NOTDEFINED_NOTINCLUDED = "emptyNI";
  /**
   * The *_NOTINCLUDED markers are what getNotIncludedMemberType produces from the matching member
   * type and what getIncludedMemberType turns back.
   */
  public static final String
      MEMBERTYPE_LEVEL_NOTINCLUDED = "levelNotIncluded";
  public static final String
      MEMBERTYPE_DIMMEMBER_NOTINCLUDED = "memberNotIncluded";
  public static final String
      MEMBERTYPE_PARENT_NOTINCLUDED = "parentNotIncluded";
  public static final String
      MEMBERTYPE_TOTAL_NOTINCLUDED = "totalNotIncluded";

    public ProportionModel()
    {
    }

    public ProportionModel(CalcCustomizerContext context)
    {
        super(context);
    }



    /**
     * The QDR-derived single measure is tried only on the measure dimension; when it yields null,
     * the inherited list is used.
     */
    protected MDMeasure[] getFilteredMDMeasures()
        throws MetadataManagerException
    {
        CalcCustomizerContext context = getCalcCustomizerContext();
        MDMeasure[] mdMeasures = null;
        if (isMeasureDimension())
            mdMeasures = getQDRFilteredMDMeasures(context);
        if (mdMeasures == null)
            mdMeasures = super.getFilteredMDMeasures();
        return mdMeasures;
    }

    /**
     * True only on the measure dimension when a base of the context's step resolves to a measure.
     * It repeats the full lookup on every call.
     */
    public boolean isQDRFilteredMDMeasures(CalcCustomizerContext context)
        throws MetadataManagerException
    {
        if (isMeasureDimension())
        {
            MDMeasure[] mdMeasures = getQDRFilteredMDMeasures(context);
            if (mdMeasures != null)	return true;
        }
        return false;
    }

    /**
     * Get array of measures based on filters
     * <p>
     *
     * @param context The calc customizer context
     * @return Array of measure values
     */
    private MDMeasure[] getQDRFilteredMDMeasures(CalcCustomizerContext context)
        throws MetadataManagerException
    {
        MDMeasure[] mdMeasureArray = null;

        CalcStep step = context.getCalcStep();
        if (step != null) {
            // get the bases
        	List qdrOperands = null;
           	// Bases and member types are read as parallel lists: the member type at index i
           	// describes base i.
           	if (step.getOperandBases() != null)
             qdrOperands = step.getOperandBases().getValueList();
            // get the memberTypes
        	List qdrOperTypesV = null;
           	if (step.getOperandMemberTypes() != null)
             qdrOperTypesV = step.getOperandMemberTypes().getValueList();

              if (qdrOperands != null) {
                for (int i=0;i<qdrOperands.size();i++)
                {
                    CalcValue cNCalcValue = (CalcValue) qdrOperands.get(i);
                    // Null entries, and bases without an OlapQDR, are skipped.
                    if (cNCalcValue == null) continue;
                    OlapQDR qdrValue = cNCalcValue.getValueOlapQDR();
                    if (qdrValue == null) continue;
                    String memberID = CalcUtils.getOlapQDRMemberID(context.getDimension(), qdrValue);
                    // A base counts only when it names a member of the context's dimension, member
                    // types are present, and its type is MEMBERTYPE_DIMMEMBER. The metadata
                    // manager then looks the ID up as a measure.
                    if (memberID != null && qdrOperTypesV != null) {
	                    String memberType = ((CalcValue) qdrOperTypesV.get(i)).getValueString();
    	                if (memberType.equals("MEMBERTYPE_DIMMEMBER")) {
        	                MDMeasure mdMeasure =
            	                context.getMetadataManager().getMeasureByUniqueID(memberID);
                	        if (mdMeasure != null) {
                    	        // Each match replaces the array, so with several matching bases
                    	        // the last one found wins; the result holds one measure or is
                    	        // null.
                    	        mdMeasureArray = new MDMeasure[]{mdMeasure};
                        	}
                    	}
                	}
                }
            } // end qdrOperands != null
        } // end step != null

        return mdMeasureArray;
    }

    /**
     * The result is one longer than the inherited list: inherited [A, B] with measure dimension M
     * gives [M, A, B].
     */
    public String[] getDimensions()
        throws MetadataManagerException
    {
        String[] normalDims = super.getDimensions();

        // put the measure dimension first
        String measureDimensionID = getMeasureDimension().getUniqueID();

        String[] dims = new String[normalDims.length+1];
        dims[0] = measureDimensionID;
        for (int c = 1; c < dims.length; c++)
            dims[c] = normalDims[c-1];

        return dims;
    }

    /**
     * Create and populate the proportion calculation step
     * <p>
     *
     * @param oldStep The original calculation step
     * @return The new proportion calculation step
     * @exception oracle.dss.thin.beans.ThinException
     * Problem encountered with MetadataManager
     */
    public ProportionStep createProportionStep(CalcStep oldStep)
        throws ThinException
    {
        CalcCustomizerContext context = getCalcCustomizerContext();

        ProportionStep newStep = new  ProportionStep();
        // Only the QDR operand and carried-over operands are populated; no dimension, hierarchy or
        // member populate runs for this step.
        newStep.setType(510);

        try {
            populateQDROperand(context, newStep);
        } catch (MetadataManagerException e) {
            context.getErrorHandler().error(e, "ProportionTemplate", "createProportionStep()");
            throw new ThinException(e.getMessage(), e);
        }

        // Populate other proportion step properties
        updateOperands(context, newStep, oldStep);


        // use the normal number format (e.g. non-percent or non-currency)
        setNumberFormatDefault(context, newStep);

        return newStep;

    }


    /**
     * Maps a member type to its not-included marker, so MEMBERTYPE_TOTAL becomes totalNotIncluded.
     * Null or unrecognised values come back unchanged, including values already in not-included
     * form.
     */
    public String getNotIncludedMemberType(String type)
    {
        if (type != null)  {
            if (type.equals("MEMBERTYPE_LEVEL"))
                type = MEMBERTYPE_LEVEL_NOTINCLUDED;
            else if (type.equals("MEMBERTYPE_DIMMEMBER"))
                type = MEMBERTYPE_DIMMEMBER_NOTINCLUDED;
            else if (type.equals("MEMBERTYPE_PARENT"))
                type = MEMBERTYPE_PARENT_NOTINCLUDED;
            else if (type.equals("MEMBERTYPE_TOTAL"))
                type = MEMBERTYPE_TOTAL_NOTINCLUDED;
            else if (type.equals(MEMBERTYPE_NOTDEFINED))
                type = MEMBERTYPE_NOTDEFINED_NOTINCLUDED;
        }
        return type;
    }

    /**
     * Reverses getNotIncludedMemberType: levelNotIncluded becomes MEMBERTYPE_LEVEL and emptyNI
     * becomes empty. Other values, including null, pass through.
     */
    public String getIncludedMemberType(String type)
    {
        if (type != null)  {
            if (type.equals(MEMBERTYPE_LEVEL_NOTINCLUDED))
                type = "MEMBERTYPE_LEVEL";
            else if (type.equals(MEMBERTYPE_DIMMEMBER_NOTINCLUDED))
                type = "MEMBERTYPE_DIMMEMBER";
            else if (type.equals(MEMBERTYPE_PARENT_NOTINCLUDED))
                type = "MEMBERTYPE_PARENT";
            else if (type.equals(MEMBERTYPE_TOTAL_NOTINCLUDED))
                type = "MEMBERTYPE_TOTAL";
            else if (type.equals(MEMBERTYPE_NOTDEFINED_NOTINCLUDED))
                type = MEMBERTYPE_NOTDEFINED;
        }
        return type;
    }


    protected String[] getDescriptionParams()
    {
        String dimensionLabel = getCalcCustomizerContext().getDimensionLabel();
        return new String[]{ dimensionLabel };
    }


    public String getResourcePrefix()
    {
        return "Proportion";
    }
}
