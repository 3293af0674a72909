/*
 * Drives WorksheetExport with worksheets built as dynamic proxies, each holding one crosstab over
 * a one-cell local data source. The first test writes a main page plus one file per worksheet into
 * a temporary directory, then reads them back. Errors the crosstabs report go through a proxy
 * ErrorHandler into m_log. The second test builds a worksheet with two grids and a visible title,
 * and expects no grid export.
 */
package oracle.dss.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import oracle.dss.crosstab.Crosstab;
import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.LocalDataSource;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.FormattedText;

import org.junit.Test;

/**
 * Exports the crosstabs of two worksheets, as the host's worksheets hand them in, into one
 * workbook.
 */
public class WorksheetExportTest
{
  /**
   * Shared by every crosstab this instance builds. JUnit creates a new instance for each test, so
   * every test starts with an empty log.
   */
  private final List<String> m_log = new ArrayList<String>();

  private Crosstab crosstab(String region, double jan)
  {
    // Set before the Crosstab is built, so AWT runs without a display.
    System.setProperty("java.awt.headless", "true");
    Crosstab crosstab = new Crosstab();
    // The instance initializer fills the data source: one row labelled with the region, one column
    // "Jan", and one cell holding jan.
    crosstab.setDataSource(new LocalDataSource()
    {
      {
        rowCount = 1;
        columnCount = 1;
        rowLabels = new String[] {region};
        columnLabels = new String[] {"Jan"};
        populateCellData(1, 1, new double[][] {{jan}});
      }
    });
    // Records each ErrorHandler call as its method name followed by its first argument.
    crosstab.addErrorHandler((ErrorHandler)Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {ErrorHandler.class}, (p, m, a) -> {
          m_log.add(m.getName() + ": " + a[0]);
          return null;
        }));
    return crosstab;
  }

  /**
   * Hides the title, the text area and the graph, which leaves only the grid.
   */
  private static WorksheetLayout gridAlone()
  {
    WorksheetLayout layout = new WorksheetLayout(WorksheetLayout.NONE);
    layout.setVisible(WorksheetLayout.TITLE, false);
    layout.setVisible(WorksheetLayout.TEXTAREA, false);
    layout.setVisible(WorksheetLayout.GRAPH, false);
    return layout;
  }

  private static Worksheet worksheet(String label, Crosstab crosstab)
  {
    // Answers the label, the dataviews, the linked-layout flag and the layout; any other method
    // gets false or null.
    return (Worksheet)Proxy.newProxyInstance(Worksheet.class.getClassLoader(), new Class<?>[] {Worksheet.class}, (p, m, a) -> {
      switch (m.getName())
      {
        case "getLabel": return label;
        case "getDataviews": return new DataviewCommon[] {crosstab};
        case "islinkedViewLayout": return Boolean.TRUE;
        // the host's layout shows the grid alone
        case "getWorksheetLayout": return gridAlone();
        // A proxy that returned null for a primitive boolean would throw, so Boolean.FALSE is
        // returned for those methods.
        default: return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
      }
    });
  }

  @Test
  public void twoWorksheetsGoOnSheetsOfTheirOwnAndOnlyTheCurrentPageIsExported() throws Exception
  {
    File dir = Files.createTempDirectory("wsexport").toFile();
    WorksheetExport export = new WorksheetExport(new Worksheet[] {
        worksheet("North", crosstab("East", 11)), worksheet("South", crosstab("West", 22))});
    export.setPath(dir.getPath());
    export.setFileName("book.htm");
    // The assertions below require one logged error about exporting only the current logical page,
    // and the range still at 0 after the export.
    export.setExportPageRange(0);
    export.export();

    String main = new String(Files.readAllBytes(new File(dir, "book.htm").toPath()), "UTF-8");
    assertTrue(main, main.contains("<x:Name>North</x:Name>") && main.contains("<x:Name>South</x:Name>"));
    // Sheet files are numbered from 001 in the order of the worksheet array, inside a folder named
    // after the main file.
    String first = new String(Files.readAllBytes(new File(dir, "book_files/sheet001.htm").toPath()), "UTF-8");
    String second = new String(Files.readAllBytes(new File(dir, "book_files/sheet002.htm").toPath()), "UTF-8");
    assertTrue(first, first.contains(">11.0</td>") && !first.contains(">22.0</td>"));
    // each sheet's headers show the members' labels
    assertTrue(first, first.contains(">Jan</td>") && first.contains(">East</td>"));
    assertTrue(second, second.contains(">22.0</td>"));
    // The text of m_log is the failure message, so a wrong count shows what was logged.
    assertEquals(m_log.toString(), 1, m_log.size());
    assertTrue(m_log.get(0), m_log.get(0).contains("can only export current logical page for multiple worksheets"));
    assertEquals(0, export.getExportPageRange());
  }

  @Test
  public void twoGridsWithATitleGiveNoEngineInsteadOfFailing()
  {
    WorksheetLayout layout = gridAlone();
    layout.setVisible(WorksheetLayout.TITLE, true);
    // Two crosstabs together with a visible title produce the layout this test is about.
    Object title = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {FormattedText.class}, (p, m, a) -> null);
    DataviewCommon[] views = {crosstab("East", 11), crosstab("West", 22)};
    Worksheet worksheet = (Worksheet)Proxy.newProxyInstance(Worksheet.class.getClassLoader(), new Class<?>[] {Worksheet.class}, (p, m, a) -> {
      switch (m.getName())
      {
        case "getDataviews": return views;
        case "getWorksheetLayout": return layout;
        case "getTitle": return title;
        default: return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
      }
    });
    // For this layout, getGridViewExcelHTMLExport has to return null rather than throw.
    assertNull(new WorksheetExport(new Worksheet[] {worksheet}).getGridViewExcelHTMLExport());
  }
}
