/*
 * Exports a dynamic-proxy CubeDataAccess to CSV through TextExport, paging with a proxy
 * DataDirector that records each page change and moves the page the data access reads. The tests
 * check the text of the current page, the order of all pages with the starting page restored, and
 * the settings and data access that are refused.
 */
package oracle.dss.export;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import oracle.dss.util.CubeDataAccess;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirector;

import org.junit.Test;

/**
 * Exports a view of two months by two regions, paged by year, to delimited text as the grid's
 * export panel does.
 */
public class TextExportTest
{
  private static final String[] MONTHS = {"Jan", "Feb"};
  /**
   * The quote in the second region checks that CSV doubles a quote inside a field.
   */
  private static final String[] REGIONS = {"East", "W\"st"};
  private static final String[] YEARS = {"2024", "2025"};

  /**
   * Page index shared by both proxies: the data access reads it and the director changes it. Index
   * 1 is 2025.
   */
  private int m_page = 1;
  private final List<int[]> m_pageChanges = new ArrayList<int[]>();
  private final StringWriter m_out = new StringWriter();

  private DataAccess dataAccess(Class<?> type)
  {
    return (DataAccess)Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
      switch (m.getName())
      {
        // Edge 2, the page edge, has one member per year, and edges 0 and 1 have two each.
        case "getEdgeExtent": return (Integer)a[0] == 2 ? YEARS.length : 2;
        case "getLayerCount": return 1;
        case "getEdgeCurrentHPos": return new int[] {m_page};
        case "getFirstHPos": return new int[] {0};
        case "getNextHPos": return new int[] {((int[])a[1])[0] + 1};
        case "getLayerMetadata": return "Year";
        case "getMemberMetadata":
          // The five-argument call asks for a page member, indexed by a[3]. Otherwise a[0] picks
          // the edge (months for columns, regions for rows) and a[2] picks the member.
          if (a.length == 5)
            return YEARS[(Integer)a[3]];
          return (Integer)a[0] == 0 ? MONTHS[(Integer)a[2]] : REGIONS[(Integer)a[2]];
        case "getValue":
          int row = (Integer)a[0], col = (Integer)a[1];
          // Each cell is page*100 + row*10 + col, so page 1, row 1, column 0 gives 110. Cell (1,1)
          // is null and is written as an empty field.
          return row == 1 && col == 1 ? null : Integer.valueOf(m_page * 100 + row * 10 + col);
        default: return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
      }
    });
  }

  private DataDirector dataDirector()
  {
    return (DataDirector)Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {DataDirector.class}, (p, m, a) -> {
      if (m.getName().equals("changeEdgeCurrentHPos"))
      {
        m_pageChanges.add((int[])a[1]);
        m_page = ((int[])a[1])[0];
        return Boolean.TRUE;
      }
      return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
    });
  }

  private TextExport export(DataAccess da, String range)
  {
    return new TextExport(da, dataDirector(), new PrintWriter(m_out, true), TextExport.EXPORT_FORMAT_CSV, range);
  }

  @Test
  public void currentPageIsWrittenAsQuotedCsvUnderTitleAndPageLine() throws Exception
  {
    TextExport export = export(dataAccess(CubeDataAccess.class), TextExport.EXPORT_PAGEDIM_CURRENT);
    export.setExportTitle("Sales");
    export.setExportFootnote("Units");
    export.export();

    String[] lines = m_out.toString().split("\\R");
    // Title and footnote end in a comma and the page line ends with a quoted blank. The corner
    // cell is empty, and a blank line separates the data from the footnote.
    assertArrayEquals(new String[] {
        "Sales,",
        "\"Year\",\"2025\",\" \"",
        "\"\",\"Jan\",\"Feb\"",
        "\"East\",\"100\",\"101\"",
        "\"W\"\"st\",\"110\",\"\"",
        " ",
        "Units,"}, lines);
    assertEquals(0, m_pageChanges.size());
  }

  @Test
  public void allPagesAreWrittenInTurnAndTheStartingPageIsRestored() throws Exception
  {
    export(dataAccess(CubeDataAccess.class), TextExport.EXPORT_PAGEDIM_ALL).export();

    String out = m_out.toString();
    int first = out.indexOf("\"2024\""), second = out.indexOf("\"2025\"");
    assertEquals(true, first >= 0 && second > first);
    assertEquals(true, out.contains("\"East\",\"0\",\"1\"") && out.contains("\"East\",\"100\",\"101\""));
    // Two moves go to page 0 for 2024 and to page 1 for 2025, and a third returns to the starting
    // page 1. On page 0, East writes 0 and 1.
    assertEquals(3, m_pageChanges.size());
    assertArrayEquals(new int[] {1}, m_pageChanges.get(2));
  }

  @Test
  public void unsupportedSettingsAndDataAccessAreRefused() throws Exception
  {
    try
    {
      new TextExport(dataAccess(CubeDataAccess.class), dataDirector(), new PrintWriter(m_out), "xls", TextExport.EXPORT_PAGEDIM_ALL);
      fail("format xls accepted");
    }
    catch (IllegalArgumentException expected)
    {
    }
    // A plain DataAccess is accepted when the export is built and is refused only by export.
    TextExport export = export(dataAccess(DataAccess.class), TextExport.EXPORT_PAGEDIM_CURRENT);
    try
    {
      export.setMemberMetadataLabelType(3, "longName");
      fail("edge 3 accepted");
    }
    catch (IllegalArgumentException expected)
    {
    }
    try
    {
      export.export();
      fail("plain data access exported");
    }
    catch (IllegalArgumentException expected)
    {
    }
  }
}
