/*
 * Builds a headless Table on an anonymous LocalDataSource of two rows by three columns. It checks
 * that the TableModel reports that size and those values, that a row added to TableData keeps what
 * is stored in it, and that an incremental fetch row shows the fetch message. The table helper is
 * shared with TableControllerTest.
 */
package oracle.dss.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import oracle.bali.ewt.grid.bigCell.BigCellTwoDModel;
import oracle.dss.dataView.LocalDataSource;

import org.junit.Test;

/**
 * A table on a data source of two rows by three columns: its model builds the databody and
 * header data from the data source's DataAccess.
 */
public class TableModelAdapterTest
{
  static Table table()
  {
    // Headless mode is set before the Table is created so its Swing parts can be built without a
    // display.
    System.setProperty("java.awt.headless", "true");
    Table table = new Table();
    table.setDataSource(new LocalDataSource()
    {
      {
        rowCount = 2;
        columnCount = 3;
        rowLabels = new String[] {"1", "2"};
        columnLabels = new String[] {"Name", "City", "Sales"};
        // Cell values 1 to 6 are filled in rows of three, so getData(2, 1) below, column 2 of row
        // 1, gives 6.
        populateCellData(3, 2, new double[][] {{1, 2, 3}, {4, 5, 6}});
      }
    });
    return table;
  }

  @Test
  public void theDatabodyShowsTheValuesOfTheDataSource()
  {
    TableModel model = table().getTableModel();

    TableData data = model.getTableDataSource();
    assertEquals(3, data.getColumnCount());
    assertEquals(2, data.getRowCount());
    assertEquals(Double.valueOf(6), data.getData(2, 1));
    assertEquals(3, model.getColumnDataSource().getItemCount());
    assertEquals(2, model.getRowDataSource().getItemCount());
  }

  @Test
  public void aRowAddedBelowTheDataHoldsWhatIsStoredInIt()
  {
    TableData data = table().getTableModel().getTableDataSource();

    data.addRows(1);
    // The added row is row 2. Text stored there is returned by getData, while the raw data is null
    // and the group sort data is 0.
    data.setData(0, 2, "more rows");

    assertEquals("more rows", data.getData(0, 2));
    assertNull(data.getRawData(0, 2));
    assertEquals(0, data.getGroupSortData(0, 2));
  }

  @Test
  public void theIncrementalFetchRowShowsTheFetchMessage()
  {
    Table table = table();

    table.getTable().addIncrementalFetchRow();

    BigCellTwoDModel body = (BigCellTwoDModel)table.getTableDatabody().getModel();
    // The fetch row makes three rows, and its first cell holds the table's fetch message.
    assertEquals(3, body.getRowCount());
    assertEquals(table.getFetchMessage(), body.getRealData(0, 2));
  }
}
