/*
 * Base for the time-based calculation models, with paired helpers for period, start period and
 * reset settings. The populate methods copy these settings from an earlier step onto a new one, or
 * fall back to defaults. The apply methods write user-entered values onto a step, and those that
 * parse numbers reject missing or non-positive input with NumberFormatException. Setting operands
 * also records the measure on time steps when the model works on the measure dimension.
 */
package oracle.dss.thin.beans.calcBuilder.model;

import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.TimeCalcStep;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;

public abstract class BaseTimeCalcModel extends BaseCalcModel
{
    public BaseTimeCalcModel()
    {
        super();
    }

    public BaseTimeCalcModel(CalcCustomizerContext context)
    {
        super(context);
    }


    /**
     * A value of "y" forces one period and ignores periods; any other non-null value parses
     * periods, so periods "3" gives 3. A null value leaves the count at 0, which throws
     * NumberFormatException before the step is touched, as does a parsed 0 or negative number.
     */
    public void applyPeriods(CalcStep calcStep, String periods, String value)
        throws NumberFormatException
    {
        int i = 0;

        if (value != null ) {
            if (value.equals("y"))	i = 1;
            else	i = Integer.valueOf(periods).intValue();
        }

        if (i <= 0) {
            throw new NumberFormatException();
        } else {
            calcStep.setOperandPeriods(i);
        }
    }

    public void applyPeriod(CalcStep calcStep, String period)
    {
        calcStep.setOperandPeriod(new CalcValue(period));
    }

    /**
     * Copies the old step's period count. It defaults to 1 when there is no old step, no count, or
     * the count reads back as -1.
     */
    protected void populatePeriods(
        CalcStep newStep, CalcStep oldStep)
    {
        int value = -1;
        if (oldStep != null && oldStep.getOperandPeriods() != null)
            value = oldStep.getOperandPeriods().getValueInt();
        if (value == -1) value = 1;
        newStep.setOperandPeriods(new CalcValue(value));
    }

    /**
     * Uses the old step's period string if there is one, otherwise defaultValue; either way a
     * fresh CalcValue is set.
     */
    protected void populatePeriod(
        CalcStep newStep, CalcStep oldStep, String defaultValue)
    {
        String value = null;
        if (oldStep != null && oldStep.getOperandPeriod() != null)
            value = oldStep.getOperandPeriod().getValueString();
        if (value == null)
            newStep.setOperandPeriod(new CalcValue(defaultValue));
        else
            newStep.setOperandPeriod(new CalcValue(value));
    }

    /**
     * A null startPeriod leaves 0 and throws, as does any parsed value below 1; "2" sets a start
     * period of 2.
     */
    public void applyStartPeriod(CalcStep calcStep, String startPeriod)
        throws NumberFormatException
    {
        int i = 0;
        if (startPeriod != null)
            i = Integer.valueOf(startPeriod).intValue();

        if (i <= 0) {
            throw new NumberFormatException();
        } else {
            calcStep.setOperandStartPeriod(i);
        }
    }

    /**
     * The end period is always reset to 0; the start period is carried over from the old step or
     * set to 1.
     */
    protected void populateStartEndPeriod(
        CalcStep newStep, CalcStep oldStep)
    {
        newStep.setOperandEndPeriod(0);
        if (oldStep != null && oldStep.getOperandStartPeriod() != null)
            newStep.setOperandStartPeriod(oldStep.getOperandStartPeriod());
        else
            newStep.setOperandStartPeriod(1);
    }

    /**
     * Outside AW mode the reset flag passed in is ignored and the step is left unchanged.
     */
    public void applyReset(CalcStep calcStep, boolean reset)
    {
        if (getCalcCustomizerContext().isAwMode())
            calcStep.setOperandReset(reset);
    }

    protected void populateResetFlag(
        CalcStep newStep, CalcStep oldStep)
    {
        if (oldStep != null && oldStep.getOperandReset() != null)
            newStep.setOperandReset(oldStep.getOperandReset());
        else
            newStep.setOperandReset(false);
    }

    public String getOperandDimFilter(CalcStep calcStep)
    {
        return getStepDimension(calcStep, true);
    }


    /**
     * For a TimeCalcStep on the measure dimension, the first value becomes the step's measure, or
     * the measure is cleared when the array is empty. The inherited operand handling then runs for
     * every step type.
     */
    protected void setQDROperands(CalcStep calcStep, CalcValue[] values)
    {
        if (calcStep instanceof TimeCalcStep && isMeasureDimension()) {
            if (values.length > 0) {
                TimeCalcStep tStep = (TimeCalcStep) calcStep;
                tStep.setMeasure(values[0]);
            }
            else
                ((TimeCalcStep) calcStep).setMeasure(null);
        }
        super.setQDROperands(calcStep, values);
    }

}
