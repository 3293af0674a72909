/*
 * Tests the lightweight Grid and its GeometryManager under a basic look and feel, which is
 * installed once for the class. createGrid gives each test a sized and validated grid over a blank
 * data source, and press feeds key presses to it directly. The tests cover arrow and Tab
 * navigation with a selection that follows the focus, a listener vetoing a selection, item
 * positions under reordering, hiding and right-to-left reading, how positions shift after inserts
 * and removes, and an edit started away from the focus cell.
 */
package oracle.ewt.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.event.KeyEvent;

import oracle.ewt.UIManager;
import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.laf.basic.SingletonUIInstantiator;
import oracle.ewt.lwAWT.LWComponentTest;

import org.junit.BeforeClass;
import org.junit.Test;

public class GridTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    // The shared look and feel is installed first; the singleton instantiators then register UIs
    // for the grid, table and table header on top of it.
    LWComponentTest.installLookAndFeel();
    UIManager.getDefaults().putDefaults(new Object[] {
      "GridUI", new SingletonUIInstantiator(),
      "TableUI", new SingletonUIInstantiator(),
      "TableHeaderUI", new SingletonUIInstantiator() });
  }

  static Grid createGrid()
  {
    // The data source holds 3 columns and 4 rows: Cell and setCellSelected take the column first,
    // and Tab stops at column 2.
    Grid grid = new Grid(new ArrayTwoDDataSource(3, 4));
    grid.setSize(400, 300);
    // validate lays the grid out at 400 by 300, so cell geometry exists before any key or edit is
    // processed.
    grid.validate();
    return grid;
  }

  static void press(Grid grid, int keyCode, int modifiers)
  {
    // Calling processKeyEvent skips the event queue and focus dispatch, so the key takes effect
    // before press returns.
    grid.processKeyEvent(new KeyEvent(grid, KeyEvent.KEY_PRESSED, 0L,
                                      modifiers, keyCode,
                                      KeyEvent.CHAR_UNDEFINED));
  }

  /** The arrow keys move the focus cell, and the selection follows it. */
  @Test
  public void keysMoveFocusAndSelection()
  {
    Grid grid = createGrid();
    assertTrue(grid.requestFocus(0, 0, null));

    press(grid, KeyEvent.VK_DOWN, 0);
    press(grid, KeyEvent.VK_RIGHT, 0);
    // Starting from (0, 0), Down moves to row 1 and Right moves to column 1. The single selected
    // cell shows that the selection moved with the focus instead of extending.
    assertEquals(new Cell(1, 1), grid.getFocusCell());
    assertTrue(grid.getGridSelection().isCellSelected(1, 1));
    assertEquals(1, grid.getGridSelection().getSelectedCells().length);

    // Tab past the last column stays put in the standard navigator.
    press(grid, KeyEvent.VK_TAB, 0);
    press(grid, KeyEvent.VK_TAB, 0);
    // The first Tab moves from column 1 to column 2, the last column; the second Tab leaves the
    // focus on (2, 1).
    assertEquals(new Cell(2, 1), grid.getFocusCell());
  }

  /** A cell select listener can veto the selection. */
  @Test
  public void listenerCancelsSelection()
  {
    Grid grid = createGrid();
    final int[] selected = new int[1];
    grid.addCellSelectListener(new GridCellSelectListener()
    {
      public void cellSelecting(GridEvent e)
      {
        // Only the cell in row 2 is vetoed. Its cancel stops both the selection and the
        // cellSelected call, so the count stays at 1.
        if (e.getRow() == 2)
          ((GridValidateEvent) e).cancel();
      }
      public void cellSelected(GridEvent e) { selected[0]++; }
      public void cellDeselecting(GridEvent e) { }
      public void cellDeselected(GridEvent e) { }
    });
    GridSelection selection = grid.getGridSelection();
    selection.setCellSelected(0, 1, true);
    selection.setCellSelected(0, 2, true);
    assertTrue(selection.isCellSelected(0, 1));
    assertFalse(selection.isCellSelected(0, 2));
    assertEquals(1, selected[0]);
  }

  /** Positions follow the visual order, skip hidden items and mirror right to left. */
  @Test
  public void geometryManagerLaysOutItems()
  {
    GeometryManager gm = new GeometryManager(3);
    gm.setDefaultItemSize(10);
    gm.setSeparatorSize(1);
    gm.setItemSize(1, 20);
    // There is one separator after each item: 10+1 + 20+1 + 10+1 = 43. Item 1 therefore spans 11
    // to 30, so 25 falls on it, while 43 lies past the end and gives -1.
    assertEquals(43, gm.doLayout());
    assertEquals(11, gm.getItemPosition(1));
    assertEquals(1, gm.getItemAt(25));
    assertEquals(-1, gm.getItemAt(43));

    // Moving item 2 to visual position 0 makes the order 2, 0, 1. Item 2 now starts at 0, and data
    // item 1 sits at visual index 2.
    gm.setItemVisibleIndex(2, 0);
    assertEquals(0, gm.getItemPosition(2));
    assertEquals(2, gm.convertDSIndexToVIndex(1));

    gm.setItemVisible(0, false);
    assertEquals(2, gm.getVisibleItemCount());
    // With item 0 hidden, the total is 20+1 for item 2 plus 10+1 for item 1, which is 32.
    assertEquals(32, gm.getTotalItemSize());

    gm.setReadingDirection(2);
    // Read right to left, item 2 takes the right end: 32 - 11 = 21. It then spans 21 to 31, so 31
    // falls on it.
    assertEquals(21, gm.getItemPosition(2));
    assertEquals(2, gm.getItemAt(31));
  }

  /** Inserted items take their data source place; removed ones close the gap. */
  @Test
  public void geometryManagerFollowsInsertsAndRemoves()
  {
    GeometryManager gm = new GeometryManager(2);
    gm.setDefaultItemSize(5);
    gm.setItemSize(1, 8);
    // The two new items go in at index 1 and take the default size. The old item 1 shifts to index
    // 3 and keeps its size of 8.
    gm.itemsAdded(1, 2);
    assertEquals(4, gm.getVisibleItemCount());
    assertEquals(8, gm.getItemSize(3));
    // With no separator size set, a position is the plain sum of the items before it: 5 + 5 = 10.
    assertEquals(10, gm.getItemPosition(2));

    // Removing indexes 0 and 1 leaves the items that were at 2 and 3, with sizes 5 and 8, for a
    // total of 13.
    gm.itemsRemoved(0, 2);
    assertEquals(5, gm.getItemSize(0));
    assertEquals(8, gm.getItemSize(1));
    assertEquals(13, gm.doLayout());
  }

  /** An edit started on another cell than the focus cell stays open on that cell. */
  @Test
  public void editStartedOffTheFocusCellStaysOpen() throws Exception
  {
    Grid grid = createGrid();
    grid.setDefaultInputHandler(TextFieldInputHandler.getCellInputHandler());
    grid.requestFocus(0, 0, null);
    grid.startCellEdit(1, 1);
    // The empty task waits until everything queued on the event thread before it has run, so any
    // work that startCellEdit posted has finished before the checks.
    EventQueue.invokeAndWait(() -> { });
    assertTrue(grid.isEditing());
    assertEquals(new Cell(1, 1), grid.getFocusCell());
  }
}
