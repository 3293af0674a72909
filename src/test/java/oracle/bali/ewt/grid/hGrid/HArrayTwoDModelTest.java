/*
 * Checks that expanding a row of an HArrayTwoDModel inserts its two child rows into a Grid built
 * on it, with the child's first column holding an HDataObject at depth 1.
 */
package oracle.bali.ewt.grid.hGrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import oracle.bali.ewt.grid.Grid;

import org.junit.Test;

public class HArrayTwoDModelTest
{
  @Test
  public void expandingARowShowsItsChildrenInTheGrid()
  {
    HArrayTwoDModel model = new HArrayTwoDModel(2, 2);
    model.addChildrenRows(0, 2);
    model.setExpandedData(1, 1, "child");
    Grid grid = new Grid(model);
    assertEquals(2, grid.getRowCount());

    model.expandRow(0, 0);
    assertEquals(4, grid.getRowCount());
    assertEquals("child", model.getData(1, 1));
    Object data = model.getData(0, 1);
    assertTrue(data instanceof HDataObject);
    assertEquals(1, ((HDataObject) data).getDepth());
    // After expanding, the second top-level row is at index 3 and starts below three rows of equal
    // height.
    assertEquals(grid.getRowHeight(0) * 3, grid.getRowPosition(3));
  }
}
