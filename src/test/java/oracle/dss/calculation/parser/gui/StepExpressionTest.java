/*
 * Checks how StepExpression writes a QDR and a calculation step as text.
 */
package oracle.dss.calculation.parser.gui;

import static org.junit.Assert.assertEquals;

import oracle.dss.datautil.CalcStepUtils;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.TimeYearToDateStep;
import oracle.dss.util.QDR;

import org.junit.Test;

public class StepExpressionTest
{
  @Test
  public void theMembersOfAQdrAreSeparatedWithNoneAfterTheLast()
  {
    QDR qdr = new QDR();
    qdr.setMeasureDim("Measure");
    // The member of the measure dimension, Sales, leads; the other pairs follow in brackets as
    // dimension:member, joined by semicolons.
    qdr.addDimMemberPair("Measure", "Sales");
    qdr.addDimMemberPair("Time", "1997");
    qdr.addDimMemberPair("Product", "Bikes");
    assertEquals("Sales[Time:1997;Product:Bikes]", new StepExpression().toString(qdr));
  }

  @Test
  public void aYearToDateStepIsWrittenWithItsFunctionName()
  {
    // The cast needs code 604 to give a TimeYearToDateStep, or it throws ClassCastException.
    TimeYearToDateStep step = (TimeYearToDateStep)CalcStepUtils.getCalcStep(604);
    step.setMeasure(new CalcValue("Sales"));
    assertEquals("CalendarToDate(Sales)", new StepExpression().toString(step));
  }
}
