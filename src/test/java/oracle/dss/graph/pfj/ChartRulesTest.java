package oracle.dss.graph.pfj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Rules the charts apply as they lay a graph out: the value axis takes in the data on whole
 * steps and cuts its label values to their digits, and a line chart fills a missing value in when
 * asked to.
 */
public class ChartRulesTest
{
  @BeforeClass
  public static void headless()
  {
    System.setProperty("java.awt.headless", "true");
  }

  private static Perspective perspective(Object[][] data)
  {
    // The charts are laid out at 400 by 300 without drawing. The one data row is a single series.
    Perspective p = new Perspective(null, null, false);
    p.setManualRedraw(true);
    p.setSize(400, 300);
    p.setData(data);
    return p;
  }

  @Test
  public void valueAxisTakesInTheDataOnWholeSteps()
  {
    Perspective p = perspective(new Object[][] {
      {Double.valueOf(12), Double.valueOf(47), Double.valueOf(33)}});
    double max = p.getY1ScaleMaxAutoValue();
    double min = p.getY1ScaleMinAutoValue();
    double step = p.getY1MajorGridStepAutoValue();
    assertTrue("max " + max, max >= 47);
    assertTrue("min " + min, min <= 0);
    // The axis must span a whole number of steps. For instance, 0 to 50 with a step of 10 gives 5.
    double steps = (max - min) / step;
    assertEquals(Math.rint(steps), steps, 1e-9);
  }

  @Test
  public void axisLabelValuesAreCutToTheirDigits()
  {
    // In doubles 0.1 * 3 is 0.30000000000000004. Cut to 10 digits it must equal 0.3 exactly, hence
    // the delta of 0.
    assertEquals(0.3, MathExt.sigdigits(0.1 * 3, 10), 0.0);
    assertEquals(0.0003, MathExt.sigdigits(0.0001 * 3, 10), 1e-12);
  }

  @Test
  public void lineChartInterpolatesAMissingValueWhenAsked()
  {
    Perspective p = perspective(new Object[][] {
      {Double.valueOf(2), null, Double.valueOf(6)}});
    p.setGraphType(JGraphType.LINEVERT_ABS);
    // The missing middle value between 2 and 6 must read back as their midpoint, 4.
    // calcWithoutDrawing runs the fill without any Graphics.
    p.setFillMissingData(1);
    p.calcWithoutDrawing();
    assertEquals(4.0, p.getDataAsDouble(0, 1), 1e-9);
  }
}
