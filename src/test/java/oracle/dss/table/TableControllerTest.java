/*
 * Checks that a selection set on a table's databody reaches its TableController as a
 * DataComponentHandle, using the two-by-three table built by TableModelAdapterTest.
 */
package oracle.dss.table;

import static org.junit.Assert.assertEquals;

import oracle.bali.ewt.selection.TwoDSelection;
import oracle.dss.dataView.DataComponentHandle;

import org.junit.Test;

/**
 * A selection of cells of a table's databody goes through its controller.
 */
public class TableControllerTest
{
  @Test
  public void selectingCellsOfTheDatabodySelectsThem() throws Exception
  {
    Table table = TableModelAdapterTest.table();

    // TwoDSelection(2, 1) reads back as column 2, row 1, so the first argument is the column.
    table.getTableDatabody().setSelection(new TwoDSelection(2, 1));

    DataComponentHandle handle = (DataComponentHandle)table.getTableController().getSelectedObject();
    assertEquals(1, handle.getRow());
    assertEquals(2, handle.getColumn());
  }
}
