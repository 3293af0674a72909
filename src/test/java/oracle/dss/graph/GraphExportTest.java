/*
 * Builds graphs from a LocalXMLDataSource of years by two regions, exports them to PNG in memory
 * and decodes the bytes with ImageIO. The decoded image is checked for its size and for coloured
 * pixels in fixed regions. Other tests carry a series' transparency through getXML and setXML, ask
 * a pie's engine object for slice labels after an export has laid it out, and call the rule
 * formatter directly. The pixel regions assume the layout of a 400 by 300 image: labels below and
 * left of the plot area, legend to its right.
 */
package oracle.dss.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.graph.managers.GraphRuleFormatter;
import oracle.dss.graph.pfj.Attr;
import oracle.dss.graph.pfj.JChart_2D_Pie;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A graph of three years by two regions exported as a PNG at its image size shows its labels in
 * black and a legend; a pie's slices are labelled with their percent.
 */
public class GraphExportTest
{
  @BeforeClass
  public static void headless()
  {
    System.setProperty("java.awt.headless", "true");
  }

  private static Graph graph(int type, Object[] years, Object[][] data)
  {
    Graph graph = new Graph();
    // Each year becomes a group and East and West the two series, so each data row holds one value
    // per region.
    graph.setDataSource(new LocalXMLDataSource(years, new Object[] {"East", "West"}, data));
    graph.setGraphType(type);
    // The export takes its size from this image size, which the test then checks on the decoded
    // PNG.
    graph.setImageSize(new Dimension(400, 300));
    return graph;
  }

  @Test
  public void barChartExportsWithBlackLabelsAndALegend() throws Exception
  {
    Graph graph = graph(Graph.BAR_VERT_CLUST, new Object[] {"2001", "2002", "2003"},
                        new Object[][] {{10.0, 20.0}, {15.0, 25.0}, {12.0, 30.0}});
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    graph.exportToPNG(png);
    BufferedImage image = ImageIO.read(new ByteArrayInputStream(png.toByteArray()));

    assertEquals(400, image.getWidth());
    assertEquals(300, image.getHeight());
    // group labels in black below the plot area, tick labels left of it
    assertTrue("no group labels", count(image, 60, 258, 260, 30, Color.black) > 20);
    // The strip x 0 to 51, y 30 to 259 lies left of the plot area, where the value axis labels
    // sit.
    assertTrue("no tick labels", count(image, 0, 30, 52, 230, Color.black) > 20);
    // the legend right of the plot area shows a marker of each series
    for (int series = 0; series < 2; series++)
      assertTrue("no legend marker " + series,
                 count(image, 320, 0, 80, 300, (Color) Attr.SeriesFillColor[series].getDefault()) > 20);
    assertEquals(2, graph.getPFJ().getLegendObj().getSeriesCount());

    // a hidden legend is not laid out
    graph.getLegendArea().setVisible(false);
    // reset empties the stream, so the second export is not appended after the first PNG.
    png.reset();
    graph.exportToPNG(png);
    image = ImageIO.read(new ByteArrayInputStream(png.toByteArray()));
    // Zero, not a small count: any pixel of series 0's colour left in the legend strip fails the
    // test.
    assertEquals(0, count(image, 320, 0, 80, 300, (Color) Attr.SeriesFillColor[0].getDefault()));
  }

  @Test
  public void aColouredSeriesMadeTransparentIsSavedAndLoaded() throws Exception
  {
    Object[] years = new Object[] {"2001", "2002"};
    Object[][] data = new Object[][] {{10.0, 20.0}, {15.0, 25.0}};
    Graph graph = graph(Graph.BAR_VERT_CLUST, years, data);
    graph.getSeries().setColor(Color.red, 0);
    graph.getSeries().setTransparent(true, 0);

    Graph loaded = graph(Graph.BAR_VERT_CLUST, years, data);
    // The second graph has the same data and type, so only the saved XML can carry series 0's red,
    // transparent setting across.
    loaded.setXML(graph.getXML(false), 0);

    assertTrue(loaded.getSeries().isTransparent(0));
  }

  @Test
  public void pieSlicesAreLabelledWithTheirPercent() throws Exception
  {
    Graph graph = graph(Graph.PIE, new Object[] {"2001"}, new Object[][] {{40.0, 60.0}});
    // The export lays the pie out; its PNG bytes are thrown away.
    graph.exportToPNG(new ByteArrayOutputStream());

    JChart_2D_Pie pie = (JChart_2D_Pie) graph.getPFJ().getGraphObject();
    // Series 0 is 40 of a 100 total, so it is passed with a share of 0.4 and is labelled 40%.
    assertEquals("40%", pie.getLabel(0, 0, 40.0, 0.4));
    assertEquals("60%", pie.getLabel(1, 0, 60.0, 0.6));
  }

  @Test
  public void formatterShowsPercentsAsPercentsAndValuesAsThey()
  {
    GraphRuleFormatter formatter = new GraphRuleFormatter();
    // A pie value arrives as a fraction: 0.25 is printed as 25%.
    assertEquals("25%", formatter.formatPieValue(0.25, new ViewFormat(), true, null, false));
    // The fraction 0.4 given to formatDataValue with its percent flags set prints as 40%.
    assertEquals("40%", formatter.formatDataValue(0.4, new ViewFormat(), -1, 1, 0, true, null, true));
    // a value that is no percent keeps its number, whatever its cell
    assertEquals("30", formatter.formatDataValue(30, new ViewFormat(), -1, 2, 1, false, null, false));
  }

  /**
   * Counts pixels in the w by h rectangle at x0, y0 whose red, green and blue match color exactly,
   * ignoring alpha; the rectangle must lie inside the image, or getRGB throws.
   */
  private static int count(BufferedImage image, int x0, int y0, int w, int h, Color color)
  {
    int n = 0;
    for (int y = y0; y < y0 + h; y++)
      for (int x = x0; x < x0 + w; x++)
        if ((image.getRGB(x, y) & 0xffffff) == (color.getRGB() & 0xffffff))
          n++;
    return n;
  }
}
