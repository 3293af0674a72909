/*
 * Shared input handling for time-based calculation templates. Each apply method reads request
 * parameters whose names end in the caller's index suffix and hands the raw strings to the step's
 * BaseTimeCalcModel. For the numeric fields, a NumberFormatException from the model becomes a
 * field-level validation message. Subclasses install the model in their constructors and call
 * these helpers while processing input, so getTimeModel works only once that model is a
 * BaseTimeCalcModel. The time member LOV is built from the operand time dimension, hierarchy and
 * member already stored in the context's current step.
 */
package oracle.dss.thin.beans.calcBuilder.template;

import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.CalcUtils;
import oracle.dss.thin.beans.calcBuilder.model.BaseTimeCalcModel;

public abstract class  BaseTimeCalcTemplate extends BaseCalcTemplate
{
    protected BaseTimeCalcTemplate(String sCalcParamPrefix) 
    {
        super(sCalcParamPrefix);
    }

    public BaseTimeCalcModel getTimeModel()
    {
        // The cast throws ClassCastException if the subclass installed a model that is not a
        // BaseTimeCalcModel.
        return (BaseTimeCalcModel) getCalcModel();
    }

    /************** TIME MEMBER LOV *******************************/
    protected ChildThinBeanUI createTimeMemberLOV()
      throws ThinException
    {
        CalcStep calcStep = getCalcCustomizerContext().getCalcStep();
        // The dimension string is read once and used twice: to name the LOV's dimension and to
        // turn the step's stored member value into a dimension member.
        String timeDimension =
          calcStep.getOperandTimeDimension().getValueString();

        return createMemberLOV(
          timeDimension,
          calcStep.getOperandTimeHierarchy().getValueString(),
          CalcUtils.getDimMemberFromCalcValue(
            timeDimension, calcStep.getOperandDimMember()));
    }
    
    /*************** PERIODS ******************************/
    protected boolean applyPeriods(
                        QueryParameterProvider qpProvider,
                        String sIndex,
                        CalcStep calcStep,
                        boolean bValidateAll)
    {
      boolean bValid = true;

      // get total number of periods (lag/lead)
      String sPeriods = qpProvider.getQueryParameter("bi_pds"+sIndex);
      String sPeriod = qpProvider.getQueryParameter("bi_pd"+sIndex);
      try {
        // The model parses the raw strings, and a non-numeric count surfaces here as
        // NumberFormatException.
        getTimeModel().applyPeriods(calcStep, sPeriods, sPeriod);
      } catch (NumberFormatException nfe) {
        // Without full validation the bad value is ignored and the method still returns true. With
        // it, the error is attached to the bi_pds field, the page-wide summary message is set, and
        // the typed text is kept so the form can show it again.
        if (bValidateAll) {
          BIMessage message = new BIMessage();
          message.setError(
            "bi_pds"+sIndex,
            getResourceString("calcPositiveNumberInvalid"),
            null, // summary not needed
            getResourceString("TimeLagLeadLevelOption"), // detail
            null); // no html page specified
          getValidationMessageData().addMessage(message);
          getValidationMessageData().setMainMessage(
                getResourceString("calcTemplateValidationErrors"));
          putValidationFieldValue("bi_pds"+sIndex, sPeriods);
          bValid = false;
        }
      }

      return bValid;
    }

    /*************** PERIOD LEVEL ******************************/
    protected void applyPeriod(
                        QueryParameterProvider qpProvider,
                        String sIndex,
                        CalcStep calcStep,
                        boolean bValidateAll)
    {
      String sPeriod = null;
      // get period option: "y" = year, "lp" = period from the time level selection
      String sPeriodOption = qpProvider.getQueryParameter("bi_pd"+sIndex);

      // get time dimension
      String sTimeDimension = qpProvider.getQueryParameter("bi_tl"+sIndex);

      // With bValidateAll false and bi_tl "md_x", the period is "level" whatever bi_pd says. With
      // it true, "lp" derives the period from bi_tl, "y" gives "year", and any other or missing
      // option passes null to the model.
      if (!bValidateAll)
      {
        sPeriod = getPeriod(sTimeDimension);
      }
      else if (sPeriodOption != null)
      {
        if (sPeriodOption.equals("lp"))
        {
          sPeriod = getPeriod(sTimeDimension);
        }
        else if (sPeriodOption.equals("y"))
	{
          sPeriod = "year";
        }
      }

      getTimeModel().applyPeriod(calcStep, sPeriod);
    }

    protected String getPeriod(String sTimeDimension)
    {
      String sPeriod = null;
      // The mapping works as follows: "__separator" gives "period", any value starting "md_" gives
      // "level", and anything else, such as "Month", is used unchanged.
      if (sTimeDimension.equals("__separator"))
      {
        sPeriod = "period";
      }
      else if (sTimeDimension.startsWith("md_"))
      {
        sPeriod = "level";
      }
      else
      {
        sPeriod = sTimeDimension;
      }

      return sPeriod;
    }


    /*************** Start PERIOD ******************************/
    protected boolean applyStartPeriod(
                        QueryParameterProvider qpProvider,
                        String sIndex,
                        CalcStep calcStep,
                        boolean bValidateAll)
    {
      boolean bValid = true;

      // include previous periods for moving avg, sum etc
      String sStartPeriod = qpProvider.getQueryParameter("bi_sp"+sIndex);
      try {
        // This follows the same pattern as applyPeriods. A NumberFormatException becomes an error
        // tied to the bi_sp field only when bValidateAll is true; otherwise the method returns
        // true.
        getTimeModel().applyStartPeriod(calcStep, sStartPeriod);
      } catch (NumberFormatException nfe) {
        if (bValidateAll) {
          BIMessage message = new BIMessage();
          message.setError(
            "bi_sp"+sIndex,
            getResourceString("calcPositiveNumberInvalid"),
            null, // summary not needed
            getResourceString("MovingIncludePrevious"),
            null); // no html page specified
          getValidationMessageData().addMessage(message);
          getValidationMessageData().setMainMessage(
                getResourceString("calcTemplateValidationErrors"));
          putValidationFieldValue("bi_sp"+sIndex, sStartPeriod);
          bValid = false;
        }
      }

      return bValid;
    }

    /*************** RESET ******************************/
    protected void applyReset(QueryParameterProvider qpProvider,
                              String sIndex,
                              CalcStep calcStep) {
      // include reset every time period
      String sReset = qpProvider.getQueryParameter("bi_rs"+sIndex);
      // Only the presence of the parameter counts: any submitted value, even an empty one, sets
      // reset to true, and absence sets it to false.
      getTimeModel().applyReset(calcStep, ((sReset!=null)?true:false));
    }

    /**
     * These are three distinct Integer codes, 0, 1 and 2, one for each kind of invalid time input
     * named.
     */
    public final static Integer STARTPERIOD_INVALID = new Integer(0);
    public final static Integer PERIODS_INVALID = new Integer(1);
    public final static Integer PERIODLEVEL_SEPARATOR_INVALID = new Integer(2);
}
