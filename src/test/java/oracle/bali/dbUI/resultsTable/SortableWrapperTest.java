/*
 * Tests that SortableWrapper shows the wrapped model's rows in sorted order and places a row added
 * to that model without another sort call.
 */
package oracle.bali.dbUI.resultsTable;

import static org.junit.Assert.assertEquals;

import oracle.bali.ewt.model.ArrayTwoDModel;

import org.junit.Test;

public class SortableWrapperTest
{
  @Test
  public void sortsRowsByAColumnAndFollowsNewRows()
  {
    // The array is given column by column: column 0 holds the names and column 1 their numbers as
    // text, making rows (pear, 3), (apple, 1) and (fig, 2).
    ArrayTwoDModel data = new ArrayTwoDModel(new Object[][]{
      {"pear", "apple", "fig"}, {"3", "1", "2"}});
    SortableWrapper sorted = new SortableWrapper(data);

    sorted.sort(0, true);
    assertEquals("apple", sorted.getData(0, 0));
    assertEquals("fig", sorted.getData(0, 1));
    assertEquals("3", sorted.getData(1, 2));

    // Sorting descending on the number text puts "3", which is pear, first.
    sorted.sort(1, false);
    assertEquals("pear", sorted.getData(0, 0));

    // a new row is sorted in at once
    data.addRows(3, 1);
    data.setData(0, 3, "kiwi");
    data.setData(1, 3, "9");
    // The descending sort on column 1 is still active, and "9" ranks above "3", so kiwi becomes
    // row 0.
    assertEquals("kiwi", sorted.getData(0, 0));
    assertEquals(4, sorted.getRowCount());
  }
}
