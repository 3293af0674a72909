package oracle.olap.awm.dataobject.dialog.olapi.calcmodel;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/**
 * The sort lists: a sort column taken out of the available list takes its row with it, whatever
 * direction it was sorted in.
 */
public class SortListModelTest
{
  @Test
  public void descendingSortColumnLeavesTheAvailableList()
  {
    SortListModel available = new SortListModel();
    available.setList(Arrays.asList(new TableColumn("NAME"), new TableColumn("PRICE")));
    // This is a separate PRICE column set descending, unlike the list's own. Its removal must
    // still take the list's PRICE row and its sort column.
    TableColumn price = new TableColumn("PRICE");
    price.setDirection(TableColumn.DESCENDING);

    available.removeElement(price);

    assertEquals(1, available.getSortColumns().size());
    assertEquals(1, available.getSize());
    assertEquals("NAME (Asc)", available.get(0));
  }
}
