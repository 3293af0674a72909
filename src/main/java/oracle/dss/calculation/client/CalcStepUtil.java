/*
 * Turns calculation-step type codes into localized display strings and help-topic IDs, sets
 * default number formats, and prepares new steps for the GUI, on top of CalcStepUtils. An integer
 * type goes through one of the private switch tables to a resource key (short, medium or long
 * description, or a time-period key), and every key is then resolved by CalcBuilder.getIntlString.
 * The class has no fields and every method is static, so calls need no order. The same type codes
 * recur in the three description tables, the help-topic switch and the time-period mapper, so
 * adding a type means updating each of them.
 */
package oracle.dss.calculation.client;

import oracle.dss.calculation.client.calcBuilder.CalcBuilder;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderUtils;
import oracle.dss.datautil.CalcStepUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.selection.calcStep.CalcStep;

/**
 * <p>A utility class for use with the Calc Builder classes.
 * This is finally just a very thin layer over the basic CalcStepUtils to support
 * instances where gui components may want to use this functionality.</p>
 */
public class CalcStepUtil extends CalcStepUtils {

    /**
     * Returns a CalcStep instance created by CalcStepUtils for the given
     * type and template, with its folder initialized if it has none.
     * @param calcStepType calcstep type to be instantiated
     * @param templateID ID identifying the importable calcstep
     * @return CalcStep instance, or null if none could be created.
     */
    public static CalcStep getCalcStep(int calcStepType , String templateID) {
        // The call is qualified with CalcStepUtils on purpose: an unqualified getCalcStep(int,
        // String) inside this class would resolve to this same static method and recurse without
        // end.
        CalcStep subtemplate = CalcStepUtils.getCalcStep(calcStepType,templateID);
        // A null from the parent factory is returned unchanged; only a real step gets its folder
        // initialized.
        if(subtemplate != null) {
            initializeCalculationStep(subtemplate);
        }
        return subtemplate;
    }

    /**
     * Returns the short International String name associated with a CalcStep.
     *
     * @param calcstepType one of the CalcStep types defined in
     * the CalcStep interface.
     */
    public static String getCalcStepIntlString(int calcstepType)
    {
        String retStr = null;

        // Negative type codes return null without any lookup.
        if (calcstepType >= 0 )
        {
            // Example: type 200 maps to "AdditionShortDesc", which is then resolved to its
            // localized text. A code missing from the short table gives a null key, and that null
            // is still passed to the lookup.
            retStr = mapTypeToShortKey(calcstepType);
            retStr = getCalcStepIntlString(retStr);
        }
        return retStr;
    }

    /**
     * Returns the short, medium, or long International String name associated
     * with a CalcStep.
     *
     * @param calcstepType one of the CalcStep types defined in
     * the CalcStep interface.  Any valid CalcStep type is allowed.
     * @param length the type of String to return (0 short, 1 medium, 2 long).
     */
    public static String getCalcStepIntlString(int calcstepType, int length)
    {
        String   retStr = null;
        String   key = null;

        // Both arguments must be non-negative; otherwise the method returns null without a lookup.
        if ((calcstepType >= 0) && ( length >= 0 ))
        {
            // The length picks the table. For example, (502, 1) selects the medium table and gives
            // "PercentDiffMediumDesc", and (502, 2) gives "PercentDiffLongDesc".
            switch(length)
            {
                case 0:
                    key = mapTypeToShortKey(calcstepType);
                    break;

                case 1:
                    key = mapTypeToMediumKey(calcstepType);
                    break;

                case 2:
                    key = mapTypeToLongKey(calcstepType);
                    break;

                // A length above 2 leaves the key null, and the lookup below still runs with that
                // null key.
                default:
                    break;
            }

            retStr = getCalcStepIntlString(key);
        }

        return retStr;
    }

    /**
     * Returns an International String name associated with
     * a String key.
     *
     * @param intlKey The String key
     * associated with the desired International String name.
     */
    public static String getCalcStepIntlString(String intlKey)
    {
        // All localized text in this class comes from this one call, the same resource source that
        // initializeCalculationStep reads for the root folder name.
        return CalcBuilder.getIntlString(intlKey);
    }

    /**
     * Returns the International String associated with a CalcStep and a timePeriod.
     * @param type the type of <code>CalcStep</code> for which you want to
     * return a String.
     * @param period time period associated with the CalcStep.
     */
    public static String getTimePeriodIntlString(int type,String period)
    {
        String retStr = null;

        String key = null;

        // The result stays null when CalcStep.isType rejects the code or the period is null;
        // mapTimePeriodToKey repeats both checks.
        if (CalcStep.isType(type)&&(null != period))
        {
            // Example: type 603 with "Period" gives "timeCalcPeriodsAhead", while any accepted
            // type with "month" gives "timeCalcMonth".
            key = mapTimePeriodToKey(type, period);
            retStr = getCalcStepIntlString(key);
        }

        return retStr;
    }

    /**
     * Builds a help topic ID from the step's runtime class name plus an underscore and a suffix
     * chosen by type code; returns null for a null step.
     */
    public static String getHelpContextID(CalcStep calcstep)
    {
        String topicSuffix = null;

        if ( calcstep == null )
            return null;

        // The runtime class is used, so a subclass of CalcStep gets its own class name as the base
        // and not that of the declared type.
        StringBuffer    topicBaseID = new StringBuffer( calcstep.getClass().getName() );
        int             typeFlag = calcstep.getType();

        // Codes with no case here, such as 605 or 611 to 613, leave the suffix null, so the ID is
        // just the class name.
        switch( typeFlag )
        {
            // Arithmetic
            case 200:
                // Example: a step of type 200 gives "<class name>_Addition".
                topicSuffix = "Addition";
                break;
            case 201:
                topicSuffix = "Division";
                break;
            case 202:
                topicSuffix = "Multiplication";
                break;
            case 203:
                topicSuffix = "Subtraction";
                break;
            case 204:
                topicSuffix = "Abs";
                break;
            case 205:
                topicSuffix = "Aggregate";
                break;
            case 206:
                topicSuffix = "Exponent";
                break;
            case 207:
                topicSuffix = "Mod";
                break;
            case 208:
                topicSuffix = "Remainder";
                break;

            // Custom
            case 300:
                topicSuffix = "Custom";
                break;

            // Finance
            case 400:
                topicSuffix = "NPV";
                break;
            case 401:
                topicSuffix = "IRR";
                break;
            case 402:
                topicSuffix = "DeprDecl";
                break;
            case 403:
                topicSuffix = "DeprSt";
                break;
            case 404:
                topicSuffix = "DeprComb";
                break;
            case 405:
                topicSuffix = "DeprSoyd";
                break;
            case 406:
                topicSuffix = "GrowthRate";
                break;

            // Relative
            case 500:
                topicSuffix = "Difference";
                break;
            case 501:
                topicSuffix = "Index";
                break;
            case 502:
                topicSuffix = "PercentDifference";
                break;
            case 503:
                topicSuffix = "PercentMarkup";
                break;
            case 504:
                topicSuffix = "PercentVariance";
                break;
            case 505:
                topicSuffix = "Rank";
                break;
            case 506:
                topicSuffix = "Ratio";
                break;
            case 507:
                topicSuffix = "Share";
                break;
            case 508:
                topicSuffix = "Variance";
                break;

            // Time
            case 600:
                topicSuffix = "Lag";
                break;
            case 601:
                topicSuffix = "LagPercent";
                break;
            case 602:
                topicSuffix = "LagDifference";
                break;
            case 603:
                topicSuffix = "Lead";
                break;
            case 604:
                topicSuffix = "YearToDate";
                break;
            case 606:
                topicSuffix = "MovingAverage";
                break;
            case 607:
                topicSuffix = "MovingMinimum";
                break;
            case 608:
                topicSuffix = "MovingMaximum";
                break;
            case 609:
                topicSuffix = "MovingTotal";
                break;
            case 610:
                topicSuffix = "CumulativeTotal";
                break;
            case 614:
                topicSuffix = "PeriodToDate";
                break;
            case 615:
                topicSuffix = "LagLevel";
                break;
            case 616:
                topicSuffix = "LagPercentLevel";
                break;
            case 617:
                topicSuffix = "LagDifferenceLevel";
                break;
            case 618:
                topicSuffix = "LeadLevel";
                break;
        }

        // The underscore is added only together with a suffix, so unmapped types never end in a
        // bare "_".
        if (topicSuffix != null )
        {
            topicBaseID.append( "_" + topicSuffix );
        }

        return topicBaseID.toString();
    }

    /**
     * Returns the dimension member ID that CalcBuilderUtils reports for the measure dimension, or
     * null when it finds none.
     */
    public static String getMeasureDimension(MetadataManager manager)
    {
        String measDimension = null;
        // The first argument is passed as null and the third as the literal "dimName"; the manager
        // is the only input the caller supplies.
        DimensionMember dm = CalcBuilderUtils.getMeasureDimension(null,manager,"dimName");
        if(dm != null)
        {
            // Only the member's ID string is returned; the DimensionMember itself is dropped.
            measDimension = dm.getDimMemberID();
        }
        return measDimension;
    }

    /**
     * Gives a step the default number format, with both the format string and the format type read
     * from localized resources; a null step is ignored.
     */
    protected static void setNumberFormatDefault(CalcStep calcStep) {

        if (calcStep!=null) {
            // The string and the type are set as a pair from matching keys, so they always come
            // from the same resource set.
            calcStep.setNumberFormatString(CalcStepUtil.getCalcStepIntlString("DefaultNumFmtStr"));
            calcStep.setNumberFormatType(CalcStepUtil.getCalcStepIntlString("DefaultNumFmtType"));
        }
    }

    /**
     * Same as setNumberFormatDefault but with the percent format keys; a null step is ignored.
     */
    protected static void setNumberFormatPercent(CalcStep calcStep) {
        if (calcStep!=null) {
            calcStep.setNumberFormatString(CalcStepUtil.getCalcStepIntlString("PercentNumFmtStr"));
            calcStep.setNumberFormatType(CalcStepUtil.getCalcStepIntlString("PercentNumFmtType"));
        }
    }

    // puts a calc step without a folder into the root folder
    private static void initializeCalculationStep(CalcStep calcStep) {
        // The null guard matters for direct callers, since getCalcStep already checks for null
        // before calling.
        if(calcStep == null)
          return;
        String fld = calcStep.getFolder();
        // Only a null folder is replaced; an existing folder, even an empty string, is kept.
        if (fld == null) {
            // The localized "rootFolder" text becomes the folder name, so it follows the active
            // resources and is not a fixed string.
            calcStep.setFolder(CalcBuilder.getIntlString("rootFolder"));
        }
    }

    // maps calcStep type to keys
    private static String mapTypeToShortKey(int typeValue)
    {
      // Codes with no case below return this null, which callers pass on as a null key.
      String retKey = null;

      // The case labels are grouped by meaning rather than by value; switch order does not affect
      // the result, so new codes can go anywhere.
      switch(typeValue)
      {
        case 200:
            retKey = "AdditionShortDesc";
            break;

        case 203:
            retKey = "SubtractionShortDesc";
            break;

        case 202:
            retKey = "MultiplicationShortDesc";
            break;

        case 201:
            retKey = "DivisionShortDesc";
            break;

        case 206:
            retKey = "ExponentShortDesc";
            break;

        case 207:
            retKey = "ModShortDesc";
            break;

        case 204:
            retKey = "AbsShortDesc";
            break;

        case 208:
            retKey = "RemainderShortDesc";
            break;

        case 502:
            retKey = "PercentDiffShortDesc";
            break;

        case 503:
            retKey = "PercentMarkupShortDesc";
            break;

        case 504:
          retKey = "PercentVarianceShortDesc";
          break;

        case 500:
            retKey = "DifferenceShortDesc";
            break;

        case 508:
          retKey = "VarianceShortDesc";
          break;

        case 501:
            retKey = "IndexShortDesc";
            break;

        case 506:
            retKey = "RatioShortDesc";
            break;

        case 507:
            retKey = "ShareShortDesc";
            break;

        case 505:
            retKey = "RankShortDesc";
            break;

        case 400:
            retKey = "NPVShortDesc";
            break;

        case 401:
            retKey = "IRRShortDesc";
            break;

        case 402:
            retKey = "DeprDeclShortDesc";
            break;

        case 403:
            retKey = "DeprStShortDesc";
            break;

        case 404:
            retKey = "DeprCombShortDesc";
            break;

        case 405:
            retKey = "DeprSoydShortDesc";
            break;

        case 406:
            retKey = "GrowthRateShortDesc";
            break;

        case 600:
            retKey = "LagShortDesc";
            break;

        case 615:
            retKey = "LagLevelShortDesc";
            break;

        case 601:
            retKey = "LagPercentShortDesc";
            break;

       case 616:
            retKey = "LagPercentLevelShortDesc";
            break;

        case 602:
            retKey = "LagDifferenceShortDesc";
            break;

        case 617:
            retKey = "LagDifferenceLevelShortDesc";
            break;

        case 603:
            retKey = "LeadShortDesc";
            break;

        case 618:
            retKey = "LeadLevelShortDesc";
            break;

        case 604:
            retKey = "YearToDateShortDesc";
            break;

        case 614:
            retKey = "PeriodToDateShortDesc";
            break;

           case 606:
               retKey = "MovingAverageShortDesc";
               break;

           case 607:
               retKey = "MovingMinimumShortDesc";
               break;

           case 608:
               retKey = "MovingMaximumShortDesc";
               break;

           case 609:
               retKey = "MovingTotalShortDesc";
               break;

           case 610:
              retKey = "cumulativeTotalShortDesc";
              break;

           case 205:
              retKey = "AggregateShortDesc";
              break;

        case 300:
            retKey = "CustomShortDesc";
            break;

      }

      return retKey;
    }

    /**
     * Maps a type code to its medium description key; it covers the same codes as the short table
     * and returns null for any other.
     */
    private static String mapTypeToMediumKey(int typeValue)
    {
        // Stays null for unlisted codes, and that null reaches the lookup through
        // getCalcStepIntlString(int, int).
        String retKey = null;

        switch(typeValue)
        {
            case 200:
                retKey = "AdditionMediumDesc";
                break;

            case 203:
                retKey = "SubtractionMediumDesc";
                break;

            case 202:
                retKey = "MultiplicationMediumDesc";
                break;

            case 201:
                retKey = "DivisionMediumDesc";
                break;

            case 206:
                retKey = "ExponentMediumDesc";
                break;

            case 207:
                retKey = "ModMediumDesc";
                break;

            case 204:
                retKey = "AbsMediumDesc";
                break;

            case 208:
                retKey = "RemainderMediumDesc";
                break;

            case 502:
                retKey = "PercentDiffMediumDesc";
                break;

            case 503:
                retKey = "PercentMarkupMediumDesc";
                break;

            case 504:
                retKey = "PercentVarianceMediumDesc";
                break;

            case 500:
                retKey = "DifferenceMediumDesc";
                break;

            case 508:
                retKey = "VarianceMediumDesc";
                break;

            case 501:
                retKey = "IndexMediumDesc";
                break;

            case 506:
                retKey = "RatioMediumDesc";
                break;

            case 507:
                retKey = "ShareMediumDesc";
                break;

            case 505:
                retKey = "RankMediumDesc";
                break;

            case 400:
                retKey = "NPVMediumDesc";
                break;

            case 401:
                retKey = "IRRMediumDesc";
                break;

            case 402:
                retKey = "DeprDeclMediumDesc";
                break;

            case 403:
                retKey = "DeprStMediumDesc";
                break;

            case 404:
                retKey = "DeprCombMediumDesc";
                break;

            case 405:
                retKey = "DeprSoydMediumDesc";
                break;

            case 406:
                retKey = "GrowthRateMediumDesc";
                break;

            case 600:
                retKey = "LagMediumDesc";
                break;

            case 601:
                retKey = "LagPercentMediumDesc";
                break;

            case 602:
                retKey = "LagDifferenceMediumDesc";
                break;

            case 604:
                retKey = "YearToDateMediumDesc";
                break;

            case 614:
                retKey = "PeriodToDateMediumDesc";
                break;

            case 606:
                retKey = "MovingAverageMediumDesc";
                break;

            case 607:
                retKey = "MovingMinimumMediumDesc";
                break;

            case 608:
                retKey = "MovingMaximumMediumDesc";
                break;

            case 609:
                retKey = "MovingTotalMediumDesc";
                break;

            case 610:
                 retKey = "cumulativeTotalMediumDesc";
                 break;

            case 615:
                retKey = "LagLevelMediumDesc";
                break;

            case 616:
                retKey = "LagPercentLevelMediumDesc";
                break;

            case 617:
                retKey = "LagDifferenceLevelMediumDesc";
                break;

            case 603:
                retKey = "LeadMediumDesc";
                break;

            case 618:
                retKey = "LeadLevelMediumDesc";
                break;


            case 205:
                  retKey = "AggregateMediumDesc";
                  break;
            case 300:
                  retKey = "CustomMediumDesc";
                  break;
        }

        return retKey;
    }

    /**
     * Maps a type code to its long description key; it covers the same codes as the short and
     * medium tables and returns null for any other.
     */
    private static String mapTypeToLongKey(int typeValue)
    {
        // Stays null for unlisted codes, as in the other two tables.
        String retKey = null;

        switch(typeValue)
        {
            case 200:
                retKey = "AdditionLongDesc";
                break;

            case 203:
                retKey = "SubtractionLongDesc";
                break;

            case 202:
                retKey = "MultiplicationLongDesc";
                break;

            case 201:
                retKey = "DivisionLongDesc";
                break;

            case 206:
                retKey = "ExponentLongDesc";
                break;

            case 207:
                retKey = "ModLongDesc";
                break;

            case 204:
                retKey = "AbsLongDesc";
                break;

            case 208:
                retKey = "RemainderLongDesc";
                break;

            case 502:
                retKey = "PercentDiffLongDesc";
                break;

            case 503:
                retKey = "PercentMarkupLongDesc";
                break;

            case 504:
                retKey = "PercentVarianceLongDesc";
                break;

            case 500:
                retKey = "DifferenceLongDesc";
                break;

            case 508:
                retKey = "VarianceLongDesc";
                break;

            case 501:
                retKey = "IndexLongDesc";
                break;

            case 506:
                retKey = "RatioLongDesc";
                break;

            case 507:
                retKey = "ShareLongDesc";
                break;

            case 505:
                retKey = "RankLongDesc";
                break;

            case 400:
                retKey = "NPVLongDesc";
                break;

            case 401:
                retKey = "IRRLongDesc";
                break;

            case 402:
                retKey = "DeprDeclLongDesc";
                break;

            case 403:
                retKey = "DeprStLongDesc";
                break;

            case 404:
                retKey = "DeprCombLongDesc";
                break;

            case 405:
                retKey = "DeprSoydLongDesc";
                break;

            case 406:
                retKey = "GrowthRateLongDesc";
                break;

            case 600:
                retKey = "LagLongDesc";
                break;

            case 601:
                retKey = "LagPercentLongDesc";
                break;

            case 602:
                retKey = "LagDifferenceLongDesc";
                break;

            case 604:
                retKey = "YearToDateLongDesc";
                break;

            case 614:
                retKey = "PeriodToDateLongDesc";
                break;

            case 606:
                retKey = "MovingAverageLongDesc";
                break;

            case 607:
                retKey = "MovingMinimumLongDesc";
                break;

            case 608:
                retKey = "MovingMaximumLongDesc";
                break;

            case 609:
                retKey = "MovingTotalLongDesc";
                break;

            case 610:
                retKey = "cumulativeTotalLongDesc";
                break;

            case 615:
                retKey = "LagLevelLongDesc";
                break;

            case 616:
                retKey = "LagPercentLevelLongDesc";
                break;

            case 617:
                retKey = "LagDifferenceLevelLongDesc";
                break;

            case 603:
                retKey = "LeadLongDesc";
                break;

            case 618:
                retKey = "LeadLevelLongDesc";
                break;

            case 205:
                  retKey = "AggregateLongDesc";
                  break;

            case 300:
                  retKey = "CustomLongDesc";
                  break;
        }

        return retKey;
    }
    /**
     * Picks the resource key that describes a time period for a time calculation: the word
     * "period" depends on the type, and calendar words do not.
     */
    private static String mapTimePeriodToKey(int typeValue, String timePeriod)
    {
        // Stays null when a guard fails or no branch matches, for example type 604 with "period".
        String retKey = null;

        // Repeats the guards of getTimePeriodIntlString so that this method is also null-safe on
        // its own.
        if (CalcStep.isType(typeValue)&&(null != timePeriod)) {
            // The match ignores case, so "Period" and "PERIOD" take this branch as well.
            if (timePeriod.equalsIgnoreCase("period")) {
                // lead
                if (603 == typeValue) {
                    // Only lead (603) reads as periods ahead; the lag types below read as periods
                    // ago.
                    retKey = "timeCalcPeriodsAhead";
                } else {
                    // lag, lag percent, lag difference
                    if ( typeValue == 600 ||
                            typeValue == 601 ||
                            typeValue == 602 ) {
                                // Plain lags and their level-based variants share this key, so
                                // both groups show the same wording.
                                retKey = "timeCalcPeriodsAgo";
                    } else {
                        // level based lag variants
                        if ( typeValue == 615 ||
                                typeValue == 616 ||
                                typeValue == 617 ) {
                            // Same key as the plain lag group above.
                            retKey = "timeCalcPeriodsAgo";
                        } else {
                            // moving average, maximum, minimum, total
                            if ( typeValue == 606 ||
                                typeValue == 608 ||
                                typeValue == 607 ||
                                typeValue == 609) {
                                // Moving calculations get the bare "period" key. Example: type 606
                                // with "period" gives "timeCalcPeriod", while 604 or 614 with
                                // "period" match no branch and get null.
                                retKey = "timeCalcPeriod";
                            }
                        }
                    }
                }
            } else {
                // Calendar words map to a key for any type accepted by isType, for example type
                // 600 with "week" gives "timeCalcWeek". Any other word, such as "hour", gives
                // null.
                if (timePeriod.equalsIgnoreCase("day")) {
                    retKey = "timeCalcDay";
                } else if (timePeriod.equalsIgnoreCase("week")) {
                    retKey = "timeCalcWeek";
                } else if (timePeriod.equalsIgnoreCase("month")) {
                    retKey = "timeCalcMonth";
                } else if (timePeriod.equalsIgnoreCase("quarter")) {
                    retKey = "timeCalcQuarter";
                } else if (timePeriod.equalsIgnoreCase("year")) {
                    retKey = "timeCalcYear";
                }
            }
        }

        // The caller passes this key, possibly null, straight to getCalcStepIntlString.
        return retKey;
    }

}
