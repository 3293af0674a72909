/*
 * Checks how a MultiColumnWidget spreads the grid's width over expanding columns. resizeTable sets
 * the grid's bounds and then calls every component listener on the table by hand, so the widget
 * reacts without a live window. assertShared checks that two expanding columns split the free
 * width between them, the smaller getting half rounded down.
 */
package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

import static org.junit.Assert.assertEquals;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridTest;
import oracle.ewt.header.HeaderEvent;

import org.junit.BeforeClass;
import org.junit.Test;

public class MultiColumnWidgetExpandingColumnTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    GridTest.installLookAndFeel();
  }

  private static void resizeTable(MultiColumnWidget widget, int width)
  {
    widget.getGrid().setBounds(0, 0, width, 100);
    ComponentEvent e = new ComponentEvent(widget.getTable(), ComponentEvent.COMPONENT_RESIZED);
    ComponentListener[] listeners = widget.getTable().getComponentListeners();
    for (int i = 0; i < listeners.length; i++)
      listeners[i].componentResized(e);
  }

  /** Columns 0 and 2, of equal weight, split free, the last one served taking the remainder. */
  private static void assertShared(Grid grid, int free)
  {
    assertEquals(free, grid.getColumnWidth(0) + grid.getColumnWidth(2));
    // For an odd free width such as 437, one column gets 218 and the other 219, so the minimum is
    // 437 / 2.
    assertEquals(free / 2, Math.min(grid.getColumnWidth(0), grid.getColumnWidth(2)));
  }

  /**
   * Expanding columns share what the fixed column and the separators leave, follow the table's
   * width, and a column the user resizes by hand keeps its width.
   */
  @Test
  public void expandingColumnsFillTheTable()
  {
    MultiColumnWidget widget = new MultiColumnWidget(new String[] { "Name", "Kind", "Note" },
                                                     new String[][] { { "a", "b", "c" } }, null);
    Grid grid = widget.getGrid();
    int fixed = grid.getColumnWidth(1);
    grid.setBounds(0, 0, 500, 100);
    widget.addExpandingColumn(0);
    // With one expanding column, the free width is 500 less the 3 separator pixels less two fixed
    // widths. Column 2 is not expanding yet and keeps its default width, taken here to equal
    // column 1's.
    assertEquals(500 - 3 - 2 * fixed, grid.getColumnWidth(0));
    widget.addExpandingColumn(2);
    // Column 2 now expands too, so only column 1's width is subtracted.
    int free = 500 - 3 - fixed;
    assertShared(grid, free);

    resizeTable(widget, 700);
    free = 700 - 3 - fixed;
    assertShared(grid, free);
    // The fixed column keeps its width when the table grows.
    assertEquals(fixed, grid.getColumnWidth(1));

    widget.getTable().setColumnWidth(2, 50);
    // Setting the width and firing ITEM_RESIZED on the header is how a resize by hand reaches the
    // widget; from then on column 2 is no longer stretched.
    widget.getTable().getColumnHeader().fireEvent(HeaderEvent.ITEM_RESIZED, 2);
    resizeTable(widget, 600);
    // Column 0 alone takes 600 less 3 less the fixed column less column 2's 50.
    assertEquals(600 - 3 - fixed - 50, grid.getColumnWidth(0));
    assertEquals(50, grid.getColumnWidth(2));
  }
}
