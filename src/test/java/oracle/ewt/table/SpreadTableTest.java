/*
 * Tests of how a spread table links its grid to table-level listeners and to its column header.
 * The first test selects cells through the grid's selection model. It checks that a listener can
 * veto a selection before it happens and sees only the selections that went through. The second
 * test resizes a column header item and checks that the grid column follows.
 */
package oracle.ewt.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.grid.GridSelection;
import oracle.ewt.grid.GridTest;

import org.junit.BeforeClass;
import org.junit.Test;

public class SpreadTableTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    GridTest.installLookAndFeel();
  }

  /** Grid selection reaches table listeners, which may veto it. */
  @Test
  public void tableForwardsGridEvents()
  {
    SpreadTable table = new SpreadTable(new ArrayTwoDDataSource(2, 2),
                                        new ArrayOneDDataSource(2),
                                        new ArrayOneDDataSource(2));
    // Sizing and validating lay out the grid and header with real dimensions before any events are
    // sent.
    table.setSize(300, 200);
    table.validate();
    final StringBuffer seen = new StringBuffer();
    table.addCellSelectListener(new TableCellSelectListener()
    {
      public void cellSelecting(TableEvent e)
      {
        // Any selection in column 1 is cancelled; the cast depends on the selecting event being a
        // TableValidateEvent.
        if (e.getColumn() == 1)
          ((TableValidateEvent) e).cancel();
      }
      public void cellSelected(TableEvent e)
      {
        // Column is appended before row, so "0,1" means column 0, row 1.
        seen.append(e.getColumn()).append(',').append(e.getRow());
      }
      public void cellDeselecting(TableEvent e) { }
      public void cellDeselected(TableEvent e) { }
    });
    GridSelection selection = table.getGrid().getGridSelection();
    // Cell (0,1) passes and is reported; cell (1,1) lies in column 1, is vetoed, never reaches
    // cellSelected and stays unselected.
    selection.setCellSelected(0, 1, true);
    selection.setCellSelected(1, 1, true);
    assertEquals("0,1", seen.toString());
    assertFalse(selection.isCellSelected(1, 1));
  }

  /** Resizing a column header item resizes the grid column. */
  @Test
  public void headerResizeResizesColumn()
  {
    SpreadTable table = new SpreadTable(new ArrayTwoDDataSource(2, 2),
                                        new ArrayOneDDataSource(2), null);
    table.setSize(300, 200);
    table.validate();
    // The header item's size includes the vertical separator, so after the event the grid column
    // must come out at exactly 50.
    table.getColumnHeader().setItemSize(0, 50 + table.getVerticalSeparatorSize());
    // ITEM_RESIZED is fired by hand for item 0 so the table carries the new size over to grid
    // column 0.
    table.getColumnHeader().fireEvent(oracle.ewt.header.HeaderEvent.ITEM_RESIZED, 0);
    assertEquals(50, table.getGrid().getColumnWidth(0));
  }
}
