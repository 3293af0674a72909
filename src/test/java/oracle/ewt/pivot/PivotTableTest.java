/*
 * Tests that double clicks on a pivot table's column header become drill and collapse events.
 * Setup reuses the grid test's look and feel and adds a UI entry for the pivot table. The test
 * builds a table from a data body and two header sources, and keeps the last event of each kind.
 * It then sends a press, release and click sequence with click count two to the column header's
 * grid.
 */
package oracle.ewt.pivot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import oracle.ewt.UIManager;
import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridTest;
import oracle.ewt.laf.basic.SingletonUIInstantiator;

import org.junit.BeforeClass;
import org.junit.Test;

public class PivotTableTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    GridTest.installLookAndFeel();
    // The pivot table's own UI key is added to the defaults that the grid setup installed.
    UIManager.getDefaults().putDefaults(new Object[] {
      "PivotTableUI", new SingletonUIInstantiator() });
  }

  /** A double click on a header cell drills into it; with Shift it collapses it. */
  @Test
  public void doubleClickOnHeaderCellDrillsOrCollapses()
  {
    PivotTable table = new PivotTable(
      new ArrayTwoDDataSource(new Object[][] { { "1", "2" }, { "3", "4" } }),
      new ArrayTwoDDataSource(new Object[][] { { "East" }, { "West" } }),
      new ArrayTwoDDataSource(new Object[][] { { "Q1", "Q2" } }));
    // One-element arrays let the anonymous listeners store the last event they receive.
    final DrillEvent[] drilled = new DrillEvent[1];
    final CollapseEvent[] collapsed = new CollapseEvent[1];
    table.addDrillListener(new DrillListener()
    {
      public void headerCellDrillRequest(DrillEvent e) { }
      public void headerCellDrill(DrillEvent e) { drilled[0] = e; }
    });
    table.addCollapseListener(new CollapseListener()
    {
      public void collapse(CollapseEvent e) { collapsed[0] = e; }
    });

    Grid grid = table.getColumnPivotHeader().getGrid();
    // Two pixels in from the cell's top-left corner puts the click inside column 1, row 0 rather
    // than on a cell edge.
    int x = grid.getColumnPosition(1) + 2;
    int y = grid.getRowPosition(0) + 2;
    _doubleClick(grid, x, y, 0);
    assertTrue(drilled[0].isColumn());
    // The drill event must name hierarchy 0 and child 1 for that cell.
    assertEquals(0, drilled[0].getHierarchyIndex());
    assertEquals(1, drilled[0].getChildIndex());

    // The same cell with Shift held must give a collapse of the same child index 1.
    _doubleClick(grid, x, y, InputEvent.SHIFT_MASK);
    assertEquals(1, collapsed[0].getChildIndex());
  }

  /**
   * Sends pressed, released and clicked in that order, each with button one plus the given
   * modifiers and click count 2, through dispatchEvent so the grid's normal event path handles
   * them.
   */
  private static void _doubleClick(Grid grid, int x, int y, int modifiers)
  {
    int[] ids = { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED,
                  MouseEvent.MOUSE_CLICKED };
    for (int i = 0; i < ids.length; i++)
      grid.dispatchEvent(new MouseEvent(grid, ids[i], 0L,
                                        InputEvent.BUTTON1_MASK | modifiers,
                                        x, y, 2, false));
  }
}
