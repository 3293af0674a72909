package oracle.dss.gridView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;

import oracle.dss.dataView.LocalDataSource;
import oracle.dss.table.Table;
import oracle.dss.table.TablePrinter;

import javax.swing.JPanel;

import org.junit.Test;

/**
 * The sizes a grid view printer works out for a logical page in preview are given back when the
 * preview comes back to that page.
 */
public class GridViewPrinterTest
{
  private static Table table()
  {
    // Set before each Table is created, so no Swing class needs a display.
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
    return table;
  }

  /** Starts and ends a fit to one page of the given size; returns the zoom used meanwhile. */
  private static int fitToOnePage(Table table, int zoom, int width, int height, boolean starts)
  {
    new JPanel().add(table);
    table.setZoomFactor(zoom);
    TablePrinter printer = new TablePrinter(table);
    printer.setGridViewPrintScaleType(2);
    printer.setFitToNumPagesWide(1);
    printer.setFitToNumPagesTall(1);
    printer.setViewDimension(new Dimension(width, height));
    // startPrint returns whether the grid fits the page. While printing, the table takes the
    // fitted zoom.
    assertEquals(starts, printer.startPrint());
    int used = table.getZoomFactor();
    printer.endPrint();
    // endPrint must give the user's zoom back.
    assertEquals(zoom, table.getZoomFactor());
    return used;
  }

  @Test
  public void fittingToPagesUsesTheFittedZoomAndGivesBackTheUsersZoom()
  {
    int fitted = fitToOnePage(table(), 100, 400, 300, true);
    assertTrue(fitted < 100);
    // The fitted zoom is the same whether the user's zoom was 100 or 40.
    assertEquals(fitted, fitToOnePage(table(), 40, 400, 300, true));
    // a page too narrow for the row headers
    fitToOnePage(table(), 40, 180, 600, false);
  }

  @Test
  public void thePreviewKeepsTheSizesOfALogicalPage()
  {
    GridViewPrinter printer = new TablePrinter(table());

    // One entry per row, with -1 meaning not yet measured, and every column dirty.
    printer.initCache();
    assertEquals(2, printer.m_rowHeights.length);
    assertEquals(-1, printer.m_rowHeights[1]);
    assertTrue(printer.m_dirtyColWidths[2]);

    // Row 1 is marked measured at 40 and clean, and the cache is told to keep the row heights.
    printer.m_rowHeights[1] = 40;
    printer.m_dirtyRowHeights[1] = false;
    printer.m_bUpdateRowHeightsCache = true;
    printer.updateCache();
    printer.initCache();

    // Coming back to the page restores the saved height of 40. Row 0 stays unmeasured, and row 1
    // is marked dirty again.
    assertEquals(40, printer.m_rowHeights[1]);
    assertEquals(-1, printer.m_rowHeights[0]);
    assertTrue(printer.m_dirtyRowHeights[1]);
  }
}
