/*
 * Exports a crosstab to Excel-flavoured HTML and checks the markup, with no real data layer behind
 * it: each test builds the crosstab from dynamic proxies that answer from this class's fields. The
 * DataAccess proxy reads m_pages, m_regions, m_rowLayers and m_currentPage, and the DataDirector
 * proxy writes m_currentPage when the export turns pages, so a test can see which page the export
 * leaves current. Tests that need another cube shape build a second instance through the private
 * constructor and export the crosstab made from that instance.
 */
package oracle.dss.crosstab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Locale;

import oracle.dss.dataView.Model;
import oracle.dss.gridView.ExportProgressEvent;
import oracle.dss.gridView.ExportProgressListener;
import oracle.dss.gridView.GridViewHeaderStyleManager;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DefaultErrorHandler;

import org.junit.Test;

/**
 * Exports a crosstab of two months by two regions on one or two pages, through a view that
 * answers from a small cube.
 */
public class CrosstabExcelHTMLExportTest
{
  private static final String[] MONTHS = {"Jan", "Feb"};
  private static final String[] REGIONS = {"East", "West"};
  private static final String[] PAGES = {"2024", "2025"};

  /**
   * Page count; more than one adds a third, page edge to the cube.
   */
  private final int m_pages;
  private final String[] m_regions;
  /**
   * Shared by both proxies: the data director writes it when the export changes page, and the data
   * access reads it for cell values and for the current slice.
   */
  private int m_currentPage = 0;
  /**
   * Layers on the row edge; every layer but the innermost shows a made-up label instead of the
   * region.
   */
  private int m_rowLayers = 1;

  /**
   * JUnit needs a public no-argument constructor; it gives one page and the two regions.
   */
  public CrosstabExcelHTMLExportTest()
  {
    this(1, REGIONS);
  }

  private CrosstabExcelHTMLExportTest(int pages, String[] regions)
  {
    m_pages = pages;
    m_regions = regions;
  }

  /**
   * Returns defaultValue when there is one, otherwise FALSE for boolean returns, 0 for int returns
   * and null for everything else, so unanswered boolean and int calls still get a value the proxy
   * can unbox.
   */
  private static Object answer(Method m, Object defaultValue)
  {
    Class<?> type = m.getReturnType();
    if (defaultValue != null)
      return defaultValue;
    if (type == boolean.class)
      return Boolean.FALSE;
    if (type == int.class)
      return Integer.valueOf(0);
    return null;
  }

  /**
   * Wraps handler in a proxy that implements only type, loaded by type's own class loader.
   */
  private static <T> T proxy(Class<T> type, InvocationHandler handler)
  {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
  }

  private DataAccess dataAccess()
  {
    return proxy(DataAccess.class, (p, m, a) -> {
      switch (m.getName())
      {
        // Edges 0 and 1 are months and regions; with several pages, edge 2 is the page edge.
        case "getEdgeCount": return m_pages > 1 ? 3 : 2;
        // Edge 2 has m_pages slices, edge 1 one slice per region, and any other edge the two
        // months.
        case "getEdgeExtent": return (Integer)a[0] == 2 ? m_pages : (Integer)a[0] == 1 ? m_regions.length : 2;
        case "getLayerCount": return (Integer)a[0] == 1 ? m_rowLayers : 1;
        // Every member covers exactly one layer and one slice, starting at the layer and slice it
        // was asked about.
        case "getMemberStartLayer": return a[1];
        case "getMemberStartSlice": return a[2];
        case "getMemberDepth":
        case "getMemberExtent": return 1;
        // Both the slice and the hierarchical position of the page edge come from m_currentPage.
        case "getEdgeCurrentSlice": return m_currentPage;
        case "getEdgeCurrentHPos": return new int[] {m_currentPage};
        case "getMemberMetadata":
        {
          int edge = (Integer)a[0];
          int slice = (Integer)a[2];
          // Outer row layers get labels such as L1-0 (layer 1, slice 0); the innermost row layer,
          // and every other edge, gives the month, region or year.
          if (edge == 1 && (Integer)a[1] < m_rowLayers - 1)
            return "L" + a[1] + "-" + slice;
          return edge == 0 ? MONTHS[slice] : edge == 1 ? m_regions[slice] : PAGES[slice];
        }
        case "getValue":
        {
          // Row 1 (West) in column 0 (Jan) on page 0 gives 10*2 + 0 + 1 = 21, and on page 1 it
          // gives 100 more, 121, so each cell's number shows its row, column and page.
          int value = 100 * m_currentPage + 10 * ((Integer)a[0] + 1) + (Integer)a[1] + 1;
          // The unformatted kind returns a Double, which ends up in the x:num attribute; any other
          // kind returns a dollar string such as $21.
          return "dataUnformatted".equals(a[2]) ? (Object)Double.valueOf(value) : "$" + value;
        }
        default: return answer(m, null);
      }
    });
  }

  private CrosstabCommon crosstab()
  {
    final DataAccess da = dataAccess();
    final DataDirector dd = proxy(DataDirector.class, (p, m, a) -> {
      // Page changes made by the export land in m_currentPage, which the data access then reads
      // back.
      if (m.getName().equals("changeEdgeCurrentSlice"))
        m_currentPage = (Integer)a[1];
      else if (m.getName().equals("changeEdgeCurrentHPos"))
        m_currentPage = ((int[])a[1])[0];
      return answer(m, null);
    });
    // The model hands out the two proxies built above; every other call falls through to answer.
    final Model model = proxy(Model.class, (p, m, a) ->
      answer(m, m.getName().equals("getDataAccess") ? da : m.getName().equals("getDataDirector") ? dd : null));
    final GridViewHeaderStyleManager styles = proxy(GridViewHeaderStyleManager.class, (p, m, a) -> answer(m, null));
    // The crosstab answers with the model, the US locale, an error handler, label metadata and the
    // header style manager; every other call gets answer's default.
    return proxy(CrosstabCommon.class, (p, m, a) -> {
      switch (m.getName())
      {
        case "getModel": return model;
        case "getLocale": return Locale.US;
        case "getErrorHandler": return new DefaultErrorHandler();
        case "getMemberMetadataLabelType": return "label";
        case "isMemberMetadataLabelTypeSupported": return true;
        case "getGridViewHeaderStyleManager": return styles;
        default: return answer(m, null);
      }
    });
  }

  @Test
  public void crosstabIsWrittenAsAnExcelTable() throws Exception
  {
    StringWriter html = new StringWriter();
    CrosstabExcelHTMLExport export = new CrosstabExcelHTMLExport(crosstab());
    export.setPrintWriter(new PrintWriter(html));
    export.export();

    String s = html.toString();
    assertTrue(s, s.contains("<meta name=\"ProgId\" content=\"Excel.Sheet\">"));
    assertTrue(s, s.contains("<x:Name>Sheet1</x:Name>"));
    // The corner cell comes first, then the column headers in month order.
    assertTrue(s, s.contains("<td class=\"bibcorner\"></td>\n    <td class=\"bibch\">Jan</td>\n    <td class=\"bibch\">Feb</td>"));
    // the West row: its header, then its cells with the numbers Excel calculates with
    assertTrue(s, s.contains("<td class=\"bibrh\">West</td>\n    <td class=\"bibdb\" x:num=\"21.0\">$21</td>\n"
                             + "    <td class=\"bibdb\" x:num=\"22.0\">$22</td>"));
  }

  @Test
  public void everyPageGoesOnASheetOfItsOwnAndTheCurrentPageIsKept() throws Exception
  {
    CrosstabExcelHTMLExportTest cube = new CrosstabExcelHTMLExportTest(2, REGIONS);
    // Page 1 is current before the export starts; the last assert checks that it is current again
    // afterwards.
    cube.m_currentPage = 1;
    File dir = Files.createTempDirectory("xlexport").toFile();
    CrosstabExcelHTMLExport export = new CrosstabExcelHTMLExport(cube.crosstab());
    export.setPath(dir.getPath());
    export.setFileName("book.htm");
    // With these settings each page goes to a sheet of its own, named by its page label and stored
    // under book_files.
    export.setExportPageRange(0);
    export.setPagesPerSheet(1);
    export.export();

    String main = new String(Files.readAllBytes(new File(dir, "book.htm").toPath()), "UTF-8");
    assertTrue(main, main.contains("<x:Name>2024</x:Name>\n<x:WorksheetSource HRef=\"book_files/sheet001.htm\"/>"));
    assertTrue(main, main.contains("<x:Name>2025</x:Name>\n<x:WorksheetSource HRef=\"book_files/sheet002.htm\"/>"));
    String second = new String(Files.readAllBytes(new File(dir, "book_files/sheet002.htm").toPath()), "UTF-8");
    // Sheet two holds page 1's cells (West, Feb: 100 + 20 + 2 = 122), not page 0's $22.
    assertTrue(second, second.contains(">$122</td>"));
    assertFalse(second, second.contains(">$22</td>"));
    assertEquals(new File(dir, "book.htm").toURI().toString(), export.getMainURL());
    assertEquals(1, cube.m_currentPage);
  }

  @Test
  public void aCancelledExportWritesNothing() throws Exception
  {
    CrosstabExcelHTMLExportTest cube = new CrosstabExcelHTMLExportTest(2, REGIONS);
    StringWriter html = new StringWriter();
    final CrosstabExcelHTMLExport export = new CrosstabExcelHTMLExport(cube.crosstab());
    export.setPrintWriter(new PrintWriter(html));
    export.setExportPageRange(0);
    export.setPagesPerSheet(1);
    // Cancels on the very first progress event, before anything is written.
    export.addExportProgressListener(new ExportProgressListener()
    {
      public void exportProgress(ExportProgressEvent event)
      {
        export.cancel();
      }
    });
    export.export();
    assertEquals("", html.toString());
    // The current page stays 0: the cancelled export leaves the cube's page where it was.
    assertEquals(0, cube.m_currentPage);
  }

  @Test
  public void rowsThatRepeatAnEarlierRowsHeadersAreLeftOut() throws Exception
  {
    // Rows 0 and 1 both carry East, so row 1 repeats row 0's headers.
    CrosstabExcelHTMLExportTest cube = new CrosstabExcelHTMLExportTest(1, new String[] {"East", "East", "West"});
    StringWriter html = new StringWriter();
    CrosstabExcelHTMLExport export = new CrosstabExcelHTMLExport(cube.crosstab());
    export.setPrintWriter(new PrintWriter(html));
    export.setExcludeDuplicateRows(true);
    export.export();

    String s = html.toString();
    assertTrue(s, s.contains(">East</td>\n    <td class=\"bibdb\" x:num=\"11.0\">$11</td>"));
    // Row 1's first cell, 10*2 + 1 = 21, is missing, while rows 0 and 2 keep theirs ($11 and $31).
    assertFalse(s, s.contains(">$21</td>"));
    assertTrue(s, s.contains(">West</td>\n    <td class=\"bibdb\" x:num=\"31.0\">$31</td>"));
  }

  @Test
  public void aRowMemberWithOneNestedChildKeepsThatChildsHeader() throws Exception
  {
    CrosstabExcelHTMLExportTest cube = new CrosstabExcelHTMLExportTest(1, REGIONS);
    // Three row layers: the L0 and L1 labels sit over each region, and each of them has exactly
    // one child.
    cube.m_rowLayers = 3;
    StringWriter html = new StringWriter();
    CrosstabExcelHTMLExport export = new CrosstabExcelHTMLExport(cube.crosstab());
    export.setPrintWriter(new PrintWriter(html));
    export.setExcludeDuplicateRows(true);
    export.export();

    String s = html.toString();
    // The middle-layer label still sits before East in row 0, even with duplicate rows excluded.
    assertTrue(s, s.contains(">L1-0</td>\n    <td class=\"bibrh\">East</td>\n    <td class=\"bibdb\" x:num=\"11.0\">$11</td>"));
  }
}
