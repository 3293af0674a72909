package oracle.dss.graph.pfj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The chart engine draws a graph of the data it is given with Java2D: a side by side bar chart
 * (the default graph type) of two series, in the preset series colors, bars as tall as the
 * values.
 */
public class GraphDrawTest
{
  @BeforeClass
  public static void headless()
  {
    System.setProperty("java.awt.headless", "true");
  }

  @Test
  public void drawsBarsOfTheDataInTheSeriesColors()
  {
    Perspective p = new Perspective(null, null, false);
    // Manual redraw keeps setData from redrawing. The picture is drawn only by drawChart below.
    p.setManualRedraw(true);
    p.setSize(400, 300);
    p.setData(new Object[][] {
      {Double.valueOf(1), Double.valueOf(2), Double.valueOf(3)},
      {Double.valueOf(4), Double.valueOf(5), Double.valueOf(6)}});
    // Checks that the default type is side by side bars, since the area ratio below holds only for
    // bars.
    assertEquals(JGraphType.BARVERT_SIDESIDE, p.getGraphType());

    BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_ARGB);
    Graphics g = image.getGraphics();
    p.drawChart(g);
    g.dispose();

    int series0 = count(image, (Color) Attr.SeriesFillColor[0].getDefault());
    int series1 = count(image, (Color) Attr.SeriesFillColor[1].getDefault());
    // The floor of 1000 pixels keeps a few stray pixels of the color from passing for bars.
    assertTrue("no bars of series 0", series0 > 1000);
    // The bars of series 1 (4 + 5 + 6) take 2.5 times the area of those of series 0 (1 + 2 + 3).
    double ratio = (double) series1 / series0;
    assertTrue("area ratio " + ratio, ratio > 2.2 && ratio < 2.8);
  }

  @Test
  public void horizontalBarsStretchToANegativeBaseline()
  {
    Perspective p = new Perspective(null, null, false);
    p.setManualRedraw(true);
    p.setSize(400, 300);
    // Two rows of one value each give two series of a single group.
    p.setData(new Object[][] {{Double.valueOf(-5)}, {Double.valueOf(-20)}});
    p.setGraphType(JGraphType.BARHORIZ_SIDESIDE);
    // With the baseline at -10, the bars are 5 long (-5) and 10 long (-20), a ratio of 2. From a
    // zero baseline they would be 5 and 20, a ratio of 4, outside the range below.
    p.setNonZeroBaseline(p.getY1Axis(), true);
    p.setNonZeroBaselineValue(p.getY1Axis(), -10.0);

    BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_ARGB);
    Graphics g = image.getGraphics();
    p.drawChart(g);
    g.dispose();

    // Both bars run from the baseline -10 to their value: -5 gives a bar half as long as -20.
    int series0 = count(image, (Color) Attr.SeriesFillColor[0].getDefault());
    int series1 = count(image, (Color) Attr.SeriesFillColor[1].getDefault());
    assertTrue("no bar of series 0", series0 > 200);
    double ratio = (double) series1 / series0;
    assertTrue("area ratio " + ratio, ratio > 1.7 && ratio < 2.3);
  }

  private static int count(BufferedImage image, Color color)
  {
    // Counts every pixel of the color, with alpha masked off.
    int n = 0;
    for (int y = 0; y < image.getHeight(); y++)
      for (int x = 0; x < image.getWidth(); x++)
        if ((image.getRGB(x, y) & 0xffffff) == (color.getRGB() & 0xffffff))
          n++;
    return n;
  }
}
