package oracle.dss.gridView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import oracle.dss.dataView.LocalDataSource;
import oracle.dss.table.Table;
import oracle.dss.table.TablePrinter;

import org.junit.Test;

/**
 * The sizes a grid view printer works out for a logical page in preview are given back when the
 * preview comes back to that page.
 */
public class GridViewPrinterTest
{
  @Test
  public void thePreviewKeepsTheSizesOfALogicalPage()
  {
    System.setProperty("java.awt.headless", "true");
    Table table = new Table();
    table.setDataSource(new LocalDataSource()
    {
      {
        rowCount = 2;
        columnCount = 3;
        rowLabels = new String[] {"1", "2"};
        columnLabels = new String[] {"A", "B", "C"};
        populateCellData(3, 2, new double[][] {{1, 2, 3}, {4, 5, 6}});
      }
    });
    GridViewPrinter printer = new TablePrinter(table);

    printer.initCache();
    assertEquals(2, printer.m_rowHeights.length);
    assertEquals(-1, printer.m_rowHeights[1]);
    assertTrue(printer.m_dirtyColWidths[2]);

    printer.m_rowHeights[1] = 40;
    printer.m_dirtyRowHeights[1] = false;
    printer.m_bUpdateRowHeightsCache = true;
    printer.updateCache();
    printer.initCache();

    assertEquals(40, printer.m_rowHeights[1]);
    assertEquals(-1, printer.m_rowHeights[0]);
    assertTrue(printer.m_dirtyRowHeights[1]);
  }
}
