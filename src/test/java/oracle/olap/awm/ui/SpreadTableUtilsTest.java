/*
 * Each test builds a SpreadTable2 over a new ArrayTwoDModel(3, 4), places a selection on the table
 * or its Grid, and reads the row and column back through SpreadTableUtils and the table's cell
 * selection. With no selection, both the row and the column read as -1. With several rows
 * selected, the row is given only when the focus cell lies in a selected row.
 */
package oracle.olap.awm.ui;

import static org.junit.Assert.assertEquals;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.selection.OneDSelection;
import oracle.bali.ewt.selection.TwoDCell;
import oracle.bali.ewt.selection.TwoDSelection;

import org.junit.Test;

/**
 * The selected row and column that the grid panels edit, and the cells the query dialog copies.
 */
public class SpreadTableUtilsTest
{
  private static SpreadTable2 table()
  {
    return new SpreadTable2(new ArrayTwoDModel(3, 4), null, null);
  }

  @Test
  public void aSelectedRowOrCellGivesItsRowAndColumn() throws Exception
  {
    SpreadTable2 table = table();
    // This selection reads back as row 2.
    table.setSelection(new TwoDSelection(2, true));
    assertEquals(2, SpreadTableUtils.getTableSelectedRow(table));

    Grid grid = table.getGrid();
    // The assertions show that TwoDSelection(1, 3) is column 1, row 3. Setting it on the grid is
    // also visible through the table's cell selection, as a single cell with y equal to 3.
    grid.setSelection(new TwoDSelection(1, 3));
    assertEquals(3, SpreadTableUtils.getTableSelectedRow(grid));
    assertEquals(1, SpreadTableUtils.getTableSelectedColumn(grid));
    TwoDCell[] cells = table.getCellSelection().getCells();
    assertEquals(1, cells.length);
    assertEquals(3, cells[0].getY());
  }

  @Test
  public void noSelectionGivesMinusOne() throws Exception
  {
    SpreadTable2 table = table();
    // An empty selection gives -1 for both the row and the column, and an empty cell array.
    table.setSelection(TwoDSelection.getEmptySelection());
    assertEquals(-1, SpreadTableUtils.getTableSelectedRow(table));
    assertEquals(-1, SpreadTableUtils.getTableSelectedColumn(table.getGrid()));
    assertEquals(0, table.getCellSelection().getCells().length);
  }

  @Test
  public void severalRowsGiveTheFocusedRowWhenItIsSelected() throws Exception
  {
    SpreadTable2 table = table();
    Grid grid = table.getGrid();
    // Rows 1 and 2 are selected with no columns. With the focus on row 2 the row is given; with
    // the focus on row 3, which is outside the selection, the result is -1.
    grid.setSelection(new TwoDSelection(OneDSelection.getEmptySelection(),
                                        new OneDSelection(new int[] { 1, 2 })));
    grid.setFocusCell(0, 2);
    assertEquals(2, SpreadTableUtils.getTableSelectedRow(grid));
    grid.setFocusCell(0, 3);
    assertEquals(-1, SpreadTableUtils.getTableSelectedRow(grid));
  }
}
