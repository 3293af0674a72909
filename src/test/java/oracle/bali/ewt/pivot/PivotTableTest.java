/*
 * Drives a PivotTable's column header grid with synthetic mouse events. A press on the Year cell's
 * drill mark raises a drill request, and the listener grants it with fireDrillEvent, which
 * produces the drill event. Dragging the Year layer onto Q2 pivots when released near Q2's bottom
 * edge and swaps when released at its middle. Each test gets a fresh table from _table.
 */
package oracle.bali.ewt.pivot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.model.ArrayTwoDModel;

import org.junit.Test;

public class PivotTableTest
{
  /** Two layers over two data columns: Year spans both, Q1 and Q2 under it. */
  private static PivotTable _table()
  {
    ArrayTwoDModel cells = new ArrayTwoDModel(2, 2);
    PivotHeaderCell year = new PivotHeaderCell(0, 2, 0, 1, "Year");
    year.setDrillState(AbstractPivotHeaderCell.DRILL_UP);
    // The same Year cell object fills both columns of row 0.
    cells.setData(0, 0, year);
    cells.setData(1, 0, year);
    cells.setData(0, 1, new PivotHeaderCell(0, 1, 1, 1, "Q1"));
    cells.setData(1, 1, new PivotHeaderCell(1, 1, 1, 1, "Q2"));
    PivotTable table = new PivotTable();
    // The data model is two columns by three rows, and the header cells go in as the column header
    // model.
    table.setModels(new ArrayTwoDModel(2, 3), cells, null);
    return table;
  }

  private static void _mouse(Grid grid, int id, int x, int y)
  {
    // Builds one left-button event with a click count of 1 and dispatches it synchronously to the
    // grid's own listeners.
    grid.dispatchEvent(new MouseEvent(grid, id, 0L,
                                      MouseEvent.BUTTON1_DOWN_MASK, x, y, 1,
                                      false, MouseEvent.BUTTON1));
  }

  @Test
  public void pressOnTheDrillMarkOfAHeaderCellFiresADrill()
  {
    final PivotTable table = _table();
    final List<DrillEvent> drills = new ArrayList<DrillEvent>();
    table.addDrillListener(new DrillListener()
    {
      // A listener that grants the request drills the cell.
      public void headerCellDrillRequest(DrillEvent e)
      {
        drills.add(e);
        table.fireDrillEvent(e.getOrientation(), e.getColumn(), e.getRow(),
                             e.getHeaderContent());
      }

      public void headerCellDrill(DrillEvent e)
      {
        drills.add(e);
      }
    });
    PivotHeader header = table.getColumnPivotHeader();
    Grid grid = header.getGrid();
    Rectangle cell = grid.getCellBounds(0, 0);
    // Pressed 2 pixels in from the cell's left edge, at half its height.
    _mouse(grid, MouseEvent.MOUSE_PRESSED, cell.x + 2,
           cell.y + cell.height / 2);

    // Two events arrive in order: the request, then the drill that the listener fired back.
    assertEquals(2, drills.size());
    assertEquals(DrillEvent.DRILL_REQUEST, drills.get(0).getID());
    DrillEvent drill = drills.get(1);
    assertEquals(DrillEvent.DRILL, drill.getID());
    assertSame(header, drill.getPivotHeader());
    assertEquals("Year", drill.getHeaderContent());
    // The drilled header content is Year, in header row 0.
    assertEquals(0, drill.getRow());
  }

  @Test
  public void aLayerDraggedOntoAnotherPivotsAtItsEdgeAndSwapsInItsMiddle()
  {
    PivotTable table = _table();
    final List<PivotEvent> events = new ArrayList<PivotEvent>();
    table.addPivotListener(new PivotListener()
    {
      public void pivot(PivotEvent e)
      {
        events.add(e);
      }

      public void swap(PivotEvent e)
      {
        events.add(e);
      }
    });
    Grid grid = table.getColumnPivotHeader().getGrid();
    Rectangle q2 = grid.getCellBounds(1, 1);
    Rectangle year = grid.getCellBounds(1, 0);
    // Each drag starts 2 pixels inside the right edge of Year's column 1 part, 1 pixel below its
    // top.
    _mouse(grid, MouseEvent.MOUSE_PRESSED, year.x + year.width - 2, year.y + 1);
    // Released 1 pixel above Q2's bottom edge, which must produce a pivot.
    _mouse(grid, MouseEvent.MOUSE_RELEASED, q2.x + 2,
           q2.y + q2.height - 1);
    _mouse(grid, MouseEvent.MOUSE_PRESSED, year.x + year.width - 2, year.y + 1);
    // Released at Q2's vertical middle, which must produce a swap.
    _mouse(grid, MouseEvent.MOUSE_RELEASED, q2.x + 2,
           q2.y + q2.height / 2);

    assertEquals(2, events.size());
    assertEquals(PivotEvent.PIVOT, events.get(0).getID());
    assertEquals(0, events.get(0).getSourceIndex());
    // The pivot released at Q2's bottom edge moves layer 0 to 2, while the swap in the middle
    // names layer 1 itself.
    assertEquals(2, events.get(0).getDestinationIndex());
    assertEquals(PivotEvent.SWAP, events.get(1).getID());
    assertEquals(1, events.get(1).getDestinationIndex());
  }
}
