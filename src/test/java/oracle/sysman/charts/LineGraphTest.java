/*
 * Tests LineGraph's layout and hit-testing with a data source that draws one straight curve.
 * laidOut sizes the graph, computes the axis ranges for that size, and then fills a fresh Matrix
 * through setupMatrix. click shifts a data point by the axis starts, transforms it with that
 * matrix and turns it into a mouse click at the resulting pixel, so tests can aim at data values
 * rather than pixels.
 */
package oracle.sysman.charts;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.Vector;

import oracle.ewt.lwAWT.LWComponentTest;

import org.junit.BeforeClass;
import org.junit.Test;

public class LineGraphTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    // Installed once, before any graph in this class is created.
    LWComponentTest.installLookAndFeel();
  }

  /** One straight curve from (0,0) to (100,100). */
  static class Diagonal implements LineGraphDataSource
  {
    public String getChartTitle() { return "t"; }
    public String getXAxisTitle() { return "x"; }
    public String getYAxisTitle() { return "y"; }
    public Format getXAxisFormat() { return new DecimalFormat("0"); }
    public Format getYAxisFormat() { return new DecimalFormat("0"); }
    public int getCurveCount() { return 1; }
    public int getPointCount(int curve) { return 2; }
    /**
     * Point 0 sits at 0 and point 1 at 100 on both axes, giving the line y = x.
     */
    public float getCurveX(int curve, int point) { return point * 100.0F; }
    public float getCurveY(int curve, int point) { return point * 100.0F; }
    public Color getCurveColor(int curve) { return Color.red; }
    public String getCurveLegend(int curve) { return null; }
    public Pointf getHighlightPoint() { return null; }
    public String getHighlightPointLegend() { return null; }
    public Color getHighlightColor() { return Color.blue; }
    public String getToolTip(int curve, float x, float y) { return null; }
  }

  private static LineGraph laidOut(Dimension size)
  {
    LineGraph graph = new LineGraph(new Diagonal());
    graph.setSize(size);
    // Ranges are computed first and the matrix set up after them, both for the same size.
    graph.calculateRanges(graph.ds, size);
    graph.m = new Matrix();
    graph.setupMatrix(graph.m, size);
    return graph;
  }

  private static MouseEvent click(LineGraph graph, float dataX, float dataY)
  {
    // Data values are shifted by the axis starts first, because the matrix maps positions measured
    // from the axis origin.
    Pointf p = new Pointf(dataX - graph.xAxisStart, dataY - graph.yAxisStart);
    graph.m.transform(p);
    // Pixel positions are rounded, so the selected point can differ by a fraction, which is why
    // the asserts below allow a tolerance of 1.
    return new MouseEvent(graph, MouseEvent.MOUSE_CLICKED, 0L, 0, Math.round(p.x),
                          Math.round(p.y), 1, false);
  }

  @Test
  public void theAxisOriginSitsAtTheLowerLeftBorder()
  {
    LineGraph graph = laidOut(new Dimension(400, 300));
    Pointf origin = new Pointf(0.0F, 0.0F);
    graph.m.transform(origin);
    // In a 400 by 300 graph the data origin lands at pixel (70, 240), 60 pixels above the bottom
    // edge, and itransform maps it back to (0, 0).
    assertEquals(70.0F, origin.x, 0.01F);
    assertEquals(240.0F, origin.y, 0.01F);
    graph.m.itransform(origin);
    assertEquals(0.0F, origin.x, 0.01F);
    assertEquals(0.0F, origin.y, 0.01F);
  }

  @Test
  public void aClickOnTheCurveSelectsThePointUnderIt()
  {
    LineGraph graph = laidOut(new Dimension(400, 300));
    final Vector picked = new Vector();
    graph.addInputListener(new LineGraphInputListener()
    {
      public void lineGraphPointSelected(int curve, float x, float y)
      {
        picked.addElement(new float[] { curve, x, y });
      }
    });
    // A click at data (50, 50) lies on the line y = x, so curve 0 is reported with x and y near
    // 50.
    graph.mouseClicked(click(graph, 50.0F, 50.0F));
    assertEquals(1, picked.size());
    float[] hit = (float[])picked.elementAt(0);
    assertEquals(0.0F, hit[0], 0.0F);
    assertEquals(50.0F, hit[1], 1.0F);
    assertEquals(50.0F, hit[2], 1.0F);

    // far from the curve nothing is selected
    graph.mouseClicked(click(graph, 90.0F, 10.0F));
    assertEquals(1, picked.size());
  }

  @Test
  public void aFlatNegativeCurveGetsAnAxisFromBelowToAboveIt()
  {
    LineGraph graph = new LineGraph(new Diagonal()
    {
      // Both points at -4 make a flat curve below zero; the axis is expected to run from -7 to -1
      // in steps of 1, with -4 in the middle.
      public float getCurveY(int curve, int point) { return -4.0F; }
    });
    Dimension size = new Dimension(400, 300);
    // Only the ranges are checked here, so no matrix is set up.
    graph.calculateRanges(graph.ds, size);
    assertEquals(-7.0F, graph.yAxisStart, 0.01F);
    assertEquals(-1.0F, graph.yAxisEnd, 0.01F);
    assertEquals(1.0F, graph.tickSpacingY, 0.01F);
  }
}
