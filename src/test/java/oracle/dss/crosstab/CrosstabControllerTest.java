/*
 * Drives a crosstab's selection and sizing through its public calls and through simulated mouse
 * presses, then checks what reaches the controller, the grids, the sizing manager and the
 * listeners. Each test builds its own crosstab from the helper, which wires a recording listener
 * to a list the test owns, so events from one test never reach another.
 */
package oracle.dss.crosstab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.ewt.grid.Grid;
import oracle.dss.crosstab.managers.CrosstabRuleSizing;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.ControllerListener;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.EdgeComponentHandle;
import oracle.dss.dataView.LocalDataSource;
import oracle.dss.dataView.SelectEvent;

import org.junit.Test;

/**
 * Selections on a crosstab of two rows by three columns go through its controller to the
 * controller listeners.
 */
public class CrosstabControllerTest
{
  /**
   * Builds a fresh crosstab over a two by three local data source and appends the handle of each
   * componentSelected event to the caller's list; componentSelecting events are ignored, so the
   * list counts completed selections only.
   */
  private static Crosstab crosstab(final List<ComponentHandle> selected)
  {
    // Set before the first AWT component is created, since AWT reads this property when its
    // toolkit starts, so the tests can run with no display.
    System.setProperty("java.awt.headless", "true");
    Crosstab crosstab = new Crosstab();
    crosstab.setDataSource(new LocalDataSource()
    {
      {
        rowCount = 2;
        columnCount = 3;
        rowLabels = new String[] {"East", "West"};
        columnLabels = new String[] {"Jan", "Feb", "Mar"};
        // Two rows of three values, matching the row and column counts set just above.
        populateCellData(3, 2, new double[][] {{1, 2, 3}, {4, 5, 6}});
      }
    });
    crosstab.addControllerListener(new ControllerListener()
    {
      public void componentSelecting(SelectEvent e)
      {
      }

      public void componentSelected(SelectEvent e)
      {
        selected.add(e.getComponentHandle());
      }
    });
    return crosstab;
  }

  @Test
  public void selectingACellTellsTheListenersAndBecomesTheSelectedObject()
  {
    List<ComponentHandle> selected = new ArrayList<ComponentHandle>();
    Crosstab crosstab = crosstab(selected);

    assertTrue(crosstab.selectObject(new DataComponentHandle(12, "Databody", null, 1, 2)));

    // Exactly one event was heard for the one selection.
    assertEquals(1, selected.size());
    DataComponentHandle handle = (DataComponentHandle)selected.get(0);
    assertEquals(1, handle.getRow());
    assertEquals(2, handle.getColumn());
    assertEquals(handle, crosstab.getCrosstabController().getSelectedObject());
    // The grid takes the column first, then the row, so (2, 1) is the cell at row 1, column 2 of
    // the handle; a row-first reading would name row 2, which this two-row crosstab does not have.
    assertTrue(crosstab.getCrosstabDatabody().getGrid().isCellSelected(2, 1));
  }

  @Test
  public void pressingOnACellSelectsIt()
  {
    List<ComponentHandle> selected = new ArrayList<ComponentHandle>();
    Crosstab crosstab = crosstab(selected);
    Grid grid = crosstab.getCrosstabDatabody().getGrid();
    // Gives the grid an area, so the cell bounds used for the press lie inside it.
    grid.setSize(300, 100);

    // Column 1, row 0: the handle checked below reports row 0 and column 1.
    press(grid, grid.getCellBounds(1, 0));

    assertTrue(grid.isCellSelected(1, 0));
    DataComponentHandle handle = (DataComponentHandle)crosstab.getCrosstabController().getSelectedObject();
    assertEquals(0, handle.getRow());
    assertEquals(1, handle.getColumn());
    // The controller's selection and the last event the listener heard name the same cell.
    assertEquals(handle, selected.get(selected.size() - 1));
  }

  @Test
  public void pressingOnAColumnHeaderCellSelectsItsMember()
  {
    Crosstab crosstab = crosstab(new ArrayList<ComponentHandle>());
    Grid grid = crosstab.getCrosstabColumnHeader().getGrid();
    grid.setSize(300, 30);
    // Third column header cell, which the controller reports as edge 0, depth 0, index 2.
    press(grid, grid.getCellBounds(2, 0));

    EdgeComponentHandle handle = (EdgeComponentHandle)crosstab.getCrosstabController().getSelectedObject();
    assertEquals(0, handle.getEdge());
    assertEquals(0, handle.getDepth());
    assertEquals(2, handle.getIndex());
  }

  /**
   * Sends a left-button press straight to the grid, two pixels in from the cell's top-left corner
   * so that it lands inside the cell rather than on its border.
   */
  private static void press(Grid grid, Rectangle cell)
  {
    grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_PRESSED, 0L,
                                      MouseEvent.BUTTON1_DOWN_MASK, cell.x + 2, cell.y + 2, 1,
                                      false, MouseEvent.BUTTON1));
  }

  @Test
  public void clearingTheSelectionSelectsNothing()
  {
    List<ComponentHandle> selected = new ArrayList<ComponentHandle>();
    Crosstab crosstab = crosstab(selected);
    crosstab.selectObject(new DataComponentHandle(12, "Databody", null, 0, 0));

    crosstab.selectObject(null);

    assertNull(crosstab.getCrosstabController().getSelectedObject());
    // Clearing fires no componentSelected event: the list still holds only the first selection.
    assertEquals(1, selected.size());
  }

  @Test
  public void resizingAColumnHandleTellsTheSizingManager()
  {
    Crosstab crosstab = crosstab(new ArrayList<ComponentHandle>());
    // Column and width the sizing manager was told, starting at -1 so that a missed call fails the
    // asserts.
    final int[] told = {-1, -1};
    crosstab.getCrosstabController().setCrosstabSizingManager(new CrosstabRuleSizing(crosstab)
    {
      public void setPreferredColumnWidth(int column, int width)
      {
        told[0] = column;
        told[1] = width;
      }
    });

    crosstab.getCrosstabDatabody().getColumnHeader().resizeItem(1, 120);

    // The databody takes the new width itself, and the manager hears the same column and width.
    assertEquals(120, crosstab.getCrosstabDatabody().getColumnWidth(1));
    assertEquals(1, told[0]);
    assertEquals(120, told[1]);
  }

  @Test
  public void equalSizedColumnsTakeTheWidthGivenToOne()
  {
    Crosstab crosstab = crosstab(new ArrayList<ComponentHandle>());
    CrosstabPivotTable table = crosstab.getPivotTable();

    table.setEqualSizedColumns(true);
    // With equal sizing on, setting column 1 to 77 sets all three columns to 77.
    table.setColumnWidth(1, 77);

    for (int c = 0; c < 3; c++)
      assertEquals(77, table.getColumnWidth(c));
  }
}
