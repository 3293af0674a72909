package oracle.dss.datautil;

import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CustomStep;
import oracle.dss.selection.calcStep.RankStep;
import oracle.dss.selection.calcStep.RelationshipCalcStep;
import oracle.dss.selection.calcStep.RelationshipIndexStep;
import oracle.dss.selection.calcStep.RelationshipShareStep;
import oracle.dss.selection.calcStep.SimpleMathCalcStep;
import oracle.dss.selection.calcStep.TimeCumulativeTotalStep;
import oracle.dss.selection.calcStep.TimeLagLeadLevelStep;
import oracle.dss.selection.calcStep.TimeLagLeadStep;
import oracle.dss.selection.calcStep.TimeMovingStep;
import oracle.dss.selection.calcStep.TimePeriodToDateLevelStep;
import oracle.dss.selection.calcStep.TimeYearToDateStep;

/**
 * Methods for creating specific types of <code>oracle.dss.selection.calcStep.CalcStep</code>
 * objects from their ISM (integer selection model) constants.
 */
public class CalcStepUtils {

	/**
	 * The percent and default formats share the same format type; only the format string differs.
	 */
	final public static String NUMBER_FORMAT_TYPE_BIBEANS      = "BIBeans";
	final public static String DEFAULT_NUMBER_FORMAT_TYPE      = NUMBER_FORMAT_TYPE_BIBEANS;
	final public static String DEFAULT_NUMBER_FORMAT_STRING    = "999G990D99";
	final public static String PERCENT_NUMBER_FORMAT_TYPE	   = NUMBER_FORMAT_TYPE_BIBEANS;
	final public static String PERCENT_NUMBER_FORMAT_STRING    = "999G990D99V99%";

	/**
	 * Instantiates a type-specific CalcStep object based on an ISM
	 * (integer selection model)  type code value associated with a calculation step.
	 * @param type  The type of CalcStep object to create.
	 * @return The created CalcStep object.
	 */
    public static CalcStep getCalcStep(int type)
    {
    	return getCalcStep(type, (String)null);
    }

    /**
     * Instantiates a type-specific CalcStep object with a particular dimension
     * based on an ISM (integer selection model) type code value associated
     * with a calculation step.
     * @param type  The type of CalcStep object to create.
     * @param dimension  The dimension for which to create the CalcStep object.
     * @return The created CalcStep object.
     */
    public static CalcStep getCalcStep(int type, String dimension)
    {
    	CalcStep calcStep = null;

    	// Codes rejected by CalcStep.isType return null before the switch, and the dimension is
    	// not applied.
    	if (!CalcStep.isType(type))
    		return null;  // No valid type

    	switch (type)
    	{
    	case 200:
    	case 201:
    	case 202:
    	case 203:
    	case 204:
    	case 205:
    	case 206:
    	case 207:
    	case 208:
    		calcStep = getArithmeticCalcStep(type);
    		break;
    	case 300:
    		calcStep = getCustomCalcStep(type);
    		break;
    	// 400-406 and any valid code not listed here, such as 605 or 611-613, produce no step.
    	case 400: // Not supported yet.
    	case 401:
    	case 402:
    	case 403:
    	case 404:
    	case 405:
    	case 406:
    	default:
    		calcStep = null;
    		break;

    	case 500:
    	case 501:
    	case 502:
    	case 503:
    	case 504:
    	case 505:
    	case 506:
    	case 507:
    	case 508:
    		calcStep = getRelCalcStep(type);
    		break;

    	case 600:
    	case 601:
    	case 602:
    	case 603:
    	case 604:
    	case 606:
    	case 607:
    	case 608:
    	case 609:
    	case 610:
    	case 614:
    	case 615:
    	case 616:
    	case 617:
    	case 618:
    	calcStep = getTimeSeriesCalcStep(type);
    		break;
    	}


    	// A null or empty dimension leaves whatever dimension the new step already has.
    	if ((calcStep != null) &&
    		(dimension != null) &&
    		(dimension.length() > 0))
    		calcStep.setDimension(dimension);

    	return calcStep;
	}

    /**
     * Instantiates an arithmetic CalcStep object based on ISM (integer
     * selection model) type code value associated with a calculation step.
     * ISM type codes for SimpleMathCalcStep objects include 200-208.
     * @param type  The type of CalcStep object to create.
     * @return The created CalcStep object.
     */
    protected static CalcStep getArithmeticCalcStep(int type)
    {
    	CalcStep calcStep = new SimpleMathCalcStep();
    	if (calcStep != null)
    	{
    		calcStep.setType(type);
    		setNumberFormatDefault(calcStep);
    	}
    	return calcStep;
    }


    /**
     * Instantiates a custom CalcStep object based on ISM (integer selection model)
     * type code value associated with a calculation step.
     * ISM type codes for CustomStep objects include 300.
     * @param type  The type of CalcStep object to create.
     * @return The created CalcStep object.
     */
    protected static CalcStep getCustomCalcStep(int type)
    {
    	CalcStep calcStep = new CustomStep();
    	if (calcStep != null)
    	{
    		calcStep.setType(type);
    		setNumberFormatDefault(calcStep);
    	}
    	return calcStep;
    }

    /**
     * Instantiates a relationship CalcStep object based on ISM (integer
     * selection model) type code value associated with a calculation step.
     * ISM type codes for relationship CalcStep objects include 500-508.
     * @param type  The type of CalcStep object to create.
     * @return The created CalcStep object.
     */
    protected static CalcStep getRelCalcStep(int type)
    {
    	CalcStep calcStepReturn = null;

    	// 502, 503 and 504 get the percent format. 500, 506, 508 and any other code become a plain
    	// RelationshipCalcStep with the default format.
    	switch( type)
		{
    		case 501:
	        	calcStepReturn = new RelationshipIndexStep();
	        	setNumberFormatDefault(calcStepReturn);
    			break;
    		case 503:
        	case 504:
        	case 502:
	        	calcStepReturn = new RelationshipCalcStep();
				setNumberFormatPercent(calcStepReturn);
	        	break;
        	case 505:
	        	calcStepReturn = new RankStep();
	        	setNumberFormatDefault(calcStepReturn);
	        	break;
        	case 507:
        		calcStepReturn = new RelationshipShareStep();
        		setNumberFormatDefault(calcStepReturn);
        		break;
        	case 506:
      		default:
        		calcStepReturn = new RelationshipCalcStep();
	        	setNumberFormatDefault(calcStepReturn);
        		break;
		}

    	if (calcStepReturn != null)
    	{
    		// The type is set after construction, so the step records the exact code that was
    		// requested.
    		calcStepReturn.setType(type);
    	}

        return calcStepReturn;
    }

    /**
     * Instantiates a time-series CalcStep object based on ISM (integer selection
     * model) type code value associated with a calculation step.  ISM type codes
     * for time-series CalcStep objects include 600-604, 606-610 and 614-618.
     * @param type  The type of CalcStep object to create.
     * @return The created CalcStep object.
     */
    protected static CalcStep getTimeSeriesCalcStep(int type)
    {
    	CalcStep calcStep = null;


    	// Within one class the format can differ by code: 616 and 601 get the percent format,
    	// while their siblings get the default. Codes not listed leave the result null.
    	switch (type)
    	{
	    	case 614:
	    		calcStep = new TimePeriodToDateLevelStep();
	    		setNumberFormatDefault(calcStep);
	    		break;
    		case 615:
        	case 617:
        	case 618:
        		calcStep = new TimeLagLeadLevelStep();
        		setNumberFormatDefault(calcStep);
        		break;
	    	case 616:
	    		calcStep = new TimeLagLeadLevelStep();
	    		setNumberFormatPercent(calcStep);
	    		break;
    		case 604:
	    		calcStep = new TimeYearToDateStep();
	    		setNumberFormatDefault(calcStep);
	    		break;
	    	case 610:
	    		calcStep = new TimeCumulativeTotalStep();
	    		setNumberFormatDefault(calcStep);
	    		break;
	        case 606:
	        case 607:
	        case 608:
	        case 609:
	    		calcStep = new TimeMovingStep();
	    		setNumberFormatDefault(calcStep);
	    		break;
	        case 602:
	        case 603:
	    		calcStep = new TimeLagLeadStep();
	    		setNumberFormatDefault(calcStep);
	    		break;
	        case 601:
	    		calcStep = new TimeLagLeadStep();
	    		setNumberFormatPercent(calcStep);
	    		break;
	        case 600:
	    		calcStep = new TimeLagLeadStep();
	    		setNumberFormatDefault(calcStep);
	    		break;
    	}

    	if (calcStep != null)
    		calcStep.setType(type);

    	return calcStep;
    }

    /**
     * Sets the number format for a CalcStep object to be a
     * default value ("BIBeans", DEFAULT_NUMBER_FORMAT_STRING).
     * @param calcStep  The CalcStep object for which to set
     * 					the default number format settings.
     */
    protected static void setNumberFormatDefault(CalcStep calcStep)
    {
    	if (calcStep != null)
    	{
            calcStep.setNumberFormatString(DEFAULT_NUMBER_FORMAT_STRING);
            calcStep.setNumberFormatType(DEFAULT_NUMBER_FORMAT_TYPE);
    	}
    }


    /**
     * Sets the number format for a CalcStep object to be a
     * default value for representing a percent value ("BIBeans",
     * PERCENT_NUMBER_FORMAT_STRING).
     * @param calcStep  The CalcStep object for which to set the default
     * 					number format settings to represent percents.
     */
    protected static void setNumberFormatPercent(CalcStep calcStep)
    {
    	if (calcStep != null)
    	{
            calcStep.setNumberFormatString(PERCENT_NUMBER_FORMAT_STRING);
            calcStep.setNumberFormatType(PERCENT_NUMBER_FORMAT_TYPE);
    	}
    }
}
