/*
 * Checks that a SpreadTable keeps its row and column headers in step with its grid. The row header
 * follows the data's row count, and column widths and header item sizes follow each other.
 * Resizing or moving a header item changes the grid column and fires a TableEvent. The last test
 * checks how getPageBounds picks the columns for a printed page.
 */
package oracle.bali.ewt.table;

import static org.junit.Assert.assertEquals;

import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.ArrayTwoDModel;

import org.junit.Test;

public class SpreadTableTest
{
  @Test
  public void headersFollowTheDataAndResizesReachTheGrid()
  {
    ArrayTwoDModel data = new ArrayTwoDModel(2, 3);
    SpreadTable table =
      new SpreadTable(data, new ArrayOneDModel(new Object[] { "A", "B" }),
                      null);
    // The data is two columns by three rows, and the row header reads "3" for row index 2.
    assertEquals("3", table.getRowHeader().getModel().getData(2));
    // Adding one row at index 3 grows the row header to 4 items.
    data.addRows(3, 1);
    assertEquals(4, table.getRowHeader().getItemCount());

    table.setColumnWidth(1, 120);
    assertEquals(120, table.getColumnHeader().getItemSize(1));

    final int[] resized = { -1, -1 };
    table.addResizeListener(new TableResizeAdapter()
    {
      public void columnResized(TableEvent e)
      {
        resized[0] = e.getColumn();
        resized[1] = e.getNewSize();
      }
    });
    // Resizing header item 0 to 55 sets grid column 0 to 55 and reports column 0 with new size 55.
    table.getColumnHeader().resizeItem(0, 55);
    assertEquals(55, table.getGrid().getColumnWidth(0));
    assertEquals(0, resized[0]);
    assertEquals(55, resized[1]);
  }

  @Test
  public void movingAHeaderItemMovesTheGridColumn()
  {
    SpreadTable table = new SpreadTable(new ArrayTwoDModel(3, 1), null, null);
    table.setColumnWidth(0, 10);
    table.setColumnWidth(1, 20);
    final int[] moved = { -1, -1 };
    table.addMoveListener(new TableMoveAdapter()
    {
      public void columnMoved(TableEvent e)
      {
        moved[0] = e.getColumn();
        moved[1] = e.getNewIndex();
      }
    });
    table.getColumnHeader().moveItem(0, 1);
    // After moving column 0 to index 1, column 1 (width 20) is drawn first at x 0 and column 0
    // follows at x 20.
    assertEquals(0, table.getGrid().getColumnPosition(1));
    assertEquals(20, table.getGrid().getColumnPosition(0));
    // Column 1 now comes first, so it is the first visible column.
    assertEquals(1, table.getGrid().getNextVisibleColumn(-1));
    assertEquals(0, moved[0]);
    assertEquals(1, moved[1]);
  }

  @Test
  public void aPrintedPageTakesTheWholeColumnsThatFit()
  {
    SpreadTable table = new SpreadTable(new ArrayTwoDModel(3, 1), null, null);
    table.setColumnWidth(0, 10);
    table.setColumnWidth(1, 20);
    table.setColumnWidth(2, 30);

    // Starting at x 0 on a 35-wide page, columns 0 and 1 fit (10 + 20 = 30), but column 2 would
    // reach 60.
    assertEquals(30, table.getPageBounds(null, null, 0, 0, 35, 100).width);
    // Starting at x 10, column 1 takes 20, and adding column 2 would make 50, which is more than
    // 45.
    assertEquals(20, table.getPageBounds(null, null, 10, 0, 45, 100).width);
    // a column wider than the page is cut at the page's width
    assertEquals(25, table.getPageBounds(null, null, 30, 0, 25, 100).width);
  }
}
