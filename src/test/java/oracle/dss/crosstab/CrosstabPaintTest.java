/*
 * Builds a real crosstab over proxied data interfaces, lays it out by hand at 600 by 400 and
 * prints it through CrosstabPrinter onto white images, then judges the result by counting dark
 * pixels and comparing bands of two pages. The data access answers from two label arrays; the data
 * director captures the crosstab's listener so the helper can push a data-changed event into it;
 * and the data source only hands out that director. Printing runs startPrint, then print for each
 * page in order, then endPrint.
 */
package oracle.dss.crosstab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import oracle.dss.util.CubeDataDirector;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.DataSource;
import oracle.dss.util.MetadataMap;
import org.junit.Test;

/**
 * A crosstab over 3 months by 2 regions prints its headers and cells onto a page; the member
 * headers show their labels over and beside their data, and a crosstab too big for a page goes on
 * across and down pages.
 */
public class CrosstabPaintTest
{
  private static final String[] MONTHS = {"Jan", "Feb", "Mar"};
  private static final String[] REGIONS = {"East", "West"};

  private static <T> T proxy(Class<T> type, InvocationHandler h)
  {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, h));
  }

  /**
   * Returns the zero of a boolean, int or long return type and null for any other type, for
   * proxied calls that no test answers.
   */
  private static Object zero(Class<?> t)
  {
    return t == boolean.class ? Boolean.FALSE : t == int.class ? (Object)0 : t == long.class ? (Object)0L : null;
  }

  /**
   * Runs doLayout on each container before its children, so every child already has its size
   * before it places its own children.
   */
  private static void layout(Container c)
  {
    c.doLayout();
    for (Component k : c.getComponents())
      if (k instanceof Container)
        layout((Container)k);
  }

  @Test
  public void printsCellsOfItsData() throws Exception
  {
    // the header labels and the cell values leave dark text on the white page
    int dark = darkPixels(print(MONTHS, REGIONS, 1)[0]);
    assertTrue("the page stays blank", dark > 100);
    // the member headers print their labels: blank labels leave clearly less ink
    int unlabelled = darkPixels(print(new String[] {"", "", ""}, new String[] {"", ""}, 1)[0]);
    // The same crosstab with empty labels prints over 150 fewer dark pixels, which is the ink the
    // labels themselves leave.
    assertTrue("headers print no labels: " + dark + " vs " + unlabelled, dark - unlabelled > 150);
  }

  @Test(timeout = 20000)
  public void aPageAcrossPrintsTheRowHeadersAgainBesideTheNextColumns() throws Exception
  {
    // 12 months by 40 regions: pages across and down
    String[] months = new String[12];
    // Twelve months by forty regions spreads the crosstab over more than one page, so page 1 must
    // show further cells beside the same row headers.
    for (int i = 0; i < months.length; i++)
      months[i] = "M" + (i + 1);
    String[] regions = new String[40];
    for (int i = 0; i < regions.length; i++)
      regions[i] = "R" + (i + 1);
    BufferedImage[] pages = print(months, regions, 2);
    // the band of the row headers (from the page's left margin) is the same on both pages
    BufferedImage band = pages[0].getSubimage(72, 72, 90, 100);
    assertTrue("no row headers", darkPixels(band) > 50);
    // Pixel for pixel, the second page repeats the first page's row header band.
    for (int y = 0; y < band.getHeight(); y++)
      for (int x = 0; x < band.getWidth(); x++)
        assertEquals("at " + x + "," + y, band.getRGB(x, y), pages[1].getRGB(72 + x, 72 + y));
    // Beyond that band, the second page must carry well over 100 more dark pixels, which are its
    // cells.
    assertTrue("the second page shows no cells", darkPixels(pages[1]) > darkPixels(band) + 100);
  }

  @Test
  public void memberHeadersStandOverAndBesideTheirData() throws Exception
  {
    CrosstabPivotTable table = crosstab(MONTHS, REGIONS).getPivotTable();
    // This is the data grid's top-left corner in table coordinates: the column header must start
    // at the same x and the row header at the same y.
    Point data = SwingUtilities.convertPoint(table.getPivotGrid().getGrid(), 0, 0, table);
    assertEquals(data.x, SwingUtilities.convertPoint(table.getColumnPivotHeader().getGrid(), 0, 0, table).x);
    assertEquals(data.y, SwingUtilities.convertPoint(table.getRowPivotHeader().getGrid(), 0, 0, table).y);
  }

  private static int darkPixels(BufferedImage img)
  {
    // Counts pixels whose low byte, the blue channel, is under 128; on a white page this catches
    // black or gray text and lines.
    int dark = 0;
    for (int y = 0; y < img.getHeight(); y++)
      for (int x = 0; x < img.getWidth(); x++)
        if ((img.getRGB(x, y) & 0xff) < 128)
          dark++;
    return dark;
  }

  /** A crosstab of months by regions, laid out at 600 by 400. */
  private static Crosstab crosstab(String[] months, String[] regions)
  {
    // Edge 0 holds the months and edge 1 the regions, with one layer each, and every member spans
    // one slice.
    DataAccess da = proxy(DataAccess.class, (p, m, a) -> {
      switch (m.getName()) {
        case "getEdgeCount": return 2;
        case "getEdgeExtent": return (Integer)a[0] == 0 ? months.length : (Integer)a[0] == 1 ? regions.length : 0;
        case "getLayerCount": return (Integer)a[0] < 2 ? 1 : 0;
        case "getMemberStartLayer": return a[1];
        case "getMemberStartSlice": return a[2];
        case "getMemberDepth": case "getMemberExtent": return 1;
        case "isFetched": return true;
        case "getMemberMetadata": return (Integer)a[0] == 0 ? months[(Integer)a[2]] : regions[(Integer)a[2]];
        case "getLayerMetadata": return (Integer)a[0] == 0 ? "Month" : "Region";
        case "getValue": {
          // Row a[0] and column a[1] give 10*(row+1) + column + 1, so row 1, column 2 shows $23.
          int v = 10 * ((Integer)a[0] + 1) + (Integer)a[1] + 1;
          return "dataUnformatted".equals(a[2]) ? (Object)Double.valueOf(v) : "$" + v;
        }
        default: return zero(m.getReturnType());
      }
    });
    // One-element array, so the lambda below can store the listener the crosstab registers.
    DataDirectorListener[] listener = new DataDirectorListener[1];
    CubeDataDirector dd = proxy(CubeDataDirector.class, (p, m, a) -> {
      if (m.getName().equals("addDataDirectorListener"))
        listener[0] = (DataDirectorListener)a[0];
      if (m.getName().equals("getSupportedMetadataMap"))
        return new MetadataMap(new String[] {"longName"});
      return zero(m.getReturnType());
    });
    DataSource ds = proxy(DataSource.class,
      (p, m, a) -> m.getName().equals("createCubeDataDirector") ? dd : zero(m.getReturnType()));

    Crosstab crosstab = new Crosstab();
    // This call must come first: listener[0] is filled only when the crosstab adds its listener to
    // the director, and the next line needs it.
    crosstab.setDataSource(ds);
    // Tells the crosstab its data changed, with da as the data access, so it reads the months and
    // regions from it.
    listener[0].viewDataChanged(new DataChangedEvent(dd, da, true, true, true, true));
    JPanel host = new JPanel(new BorderLayout());
    host.add(crosstab);
    host.setSize(600, 400);
    // Both the host and the crosstab get the size; layout then places the crosstab's parts inside
    // it.
    crosstab.setSize(600, 400);
    layout(host);
    return crosstab;
  }

  /** Prints the first pages of a crosstab of months by regions onto white pages. */
  private static BufferedImage[] print(String[] months, String[] regions, int count) throws Exception
  {
    CrosstabPrinter printer = new CrosstabPrinter(crosstab(months, regions));
    PageFormat pf = new PageFormat();
    printer.setPageFormat(pf);
    assertTrue(printer.startPrint());
    BufferedImage[] pages = new BufferedImage[count];
    for (int page = 0; page < count; page++)
    {
      // One image pixel per point of the page, filled white so that dark pixels come only from the
      // printing.
      pages[page] = new BufferedImage((int)pf.getWidth(), (int)pf.getHeight(), BufferedImage.TYPE_INT_RGB);
      Graphics2D g = pages[page].createGraphics();
      g.setColor(Color.WHITE);
      g.fillRect(0, 0, pages[page].getWidth(), pages[page].getHeight());
      // Each requested page must exist.
      assertEquals(Printable.PAGE_EXISTS, printer.print(g, pf, page));
    }
    printer.endPrint();
    return pages;
  }
}
