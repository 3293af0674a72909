/*
 * Feeds a Graph bean two series by three groups through setGridData and draws its chart engine
 * into a 400 by 300 off-screen image. Each series is measured by counting pixels of its preset
 * fill colour. Bar heights are judged from the ratio of those counts, so the tests hold only while
 * the default series colours appear nowhere else in the chart.
 */
package oracle.dss.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import oracle.dss.graph.pfj.Attr;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A Graph bean given data through its data path (setGridData: a data source, read by the
 * graph's DataCallback into the chart engine) draws it: a bar chart of the rows as series.
 */
public class GraphDataDrawTest
{
  @BeforeClass
  public static void headless()
  {
    // Lets the tests draw into images on a machine without a display.
    System.setProperty("java.awt.headless", "true");
  }

  @Test
  public void drawsTheDataItIsGiven()
  {
    Graph graph = new Graph();
    // The first array gives the groups Q1 to Q3 and the second the series East and West; each
    // inner row holds one value per series, as the label checks below confirm.
    assertTrue(graph.setGridData(new Object[] {"Q1", "Q2", "Q3"}, new Object[] {"East", "West"},
        new Object[][] {{1.0, 4.0}, {2.0, 5.0}, {3.0, 6.0}}));

    BufferedImage image = draw(graph);
    assertEquals(2, graph.getPFJ().getNumSeries());
    assertEquals(3, graph.getPFJ().getNumGroups());
    // Indexes are zero-based: series 1 is West and group 2 is Q3.
    assertEquals("West", graph.getPFJ().getSeriesLabel(1));
    assertEquals("Q3", graph.getPFJ().getGroupLabel(2));
    // The bars of West (4 + 5 + 6) take 2.5 times the area of those of East (1 + 2 + 3).
    double ratio = (double) count(image, 1) / count(image, 0);
    assertTrue("area ratio " + ratio, ratio > 2.2 && ratio < 2.8);
  }

  @Test
  public void newDataIsDrawnInPlaceOfTheOld()
  {
    Graph graph = new Graph();
    graph.setGridData(new Object[] {"Q1", "Q2"}, new Object[] {"East", "West"},
        new Object[][] {{1.0, 4.0}, {2.0, 5.0}});
    draw(graph);
    graph.setGridData(new Object[] {"Q1", "Q2"}, new Object[] {"East", "West"},
        new Object[][] {{4.0, 1.0}, {5.0, 2.0}});

    BufferedImage image = draw(graph);
    // The second data set swaps the columns, so East holds 4 + 5 = 9 against West's 1 + 2 = 3, a
    // ratio of 3; had the old data been drawn, the ratio would be 3 / 9, about 0.33.
    double ratio = (double) count(image, 0) / count(image, 1);
    assertTrue("area ratio " + ratio, ratio > 2.0 && ratio < 3.2);
  }

  private static BufferedImage draw(Graph graph)
  {
    // The chart engine is sized to the image before drawing, so the chart fills the 400 by 300
    // buffer.
    graph.getPFJ().setSize(400, 300);
    BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_ARGB);
    Graphics g = image.getGraphics();
    graph.getPFJ().drawChart(g);
    g.dispose();
    return image;
  }

  private static int count(BufferedImage image, int series)
  {
    // Only the low 24 bits are kept, so pixels match on red, green and blue alone, whatever their
    // alpha byte in the ARGB image.
    int rgb = ((Color) Attr.SeriesFillColor[series].getDefault()).getRGB() & 0xffffff;
    int n = 0;
    for (int y = 0; y < image.getHeight(); y++)
      for (int x = 0; x < image.getWidth(); x++)
        if ((image.getRGB(x, y) & 0xffffff) == rgb)
          n++;
    return n;
  }
}
