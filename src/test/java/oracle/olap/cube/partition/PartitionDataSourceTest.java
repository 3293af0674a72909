/*
 * Checks PartitionDataSource as a DataAccess grid. The constructor takes the column count, the row
 * count, the column labels, a data array indexed [row][column] and the row labels. The tests read
 * back extents, cell values, slice labels and member metadata, and check the labels it makes
 * itself, the zero fill and the row bounds.
 */
package oracle.olap.cube.partition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import oracle.dss.util.DataAccess;
import oracle.dss.util.RowOutOfRangeException;

import org.junit.Test;

public class PartitionDataSourceTest {

  /** The member analysis graphs one row per level and one column per partition. */
  @Test
  public void servesTheAnalysisCountsWithTheirLabels() throws Exception {
    // Three rows of two columns, so the cell at row 2, column 1 is 6, which getValue(2, 1, ...) is
    // expected to return.
    double[][] data = {{1, 2}, {3, 4}, {5, 6}};
    PartitionDataSource pds = new PartitionDataSource(2, 3, new String[] {"P1", "P2"}, data,
                                                      new String[] {"YEAR", "QUARTER", "MONTH"});
    // The test reads through the object the source hands out as its data director, not through the
    // source itself.
    DataAccess access = (DataAccess)pds.createCubeDataDirector();

    assertEquals(2, access.getEdgeExtent(DataAccess.COLUMN_EDGE));
    assertEquals(3, access.getEdgeExtent(DataAccess.ROW_EDGE));
    assertEquals(Double.valueOf(6), access.getValue(2, 1, "dataUnformatted"));
    assertEquals("MONTH", access.getSliceLabel(DataAccess.ROW_EDGE, 2, "value"));
    assertEquals("P2", access.getMemberMetadata(DataAccess.COLUMN_EDGE, 0, 1, "value"));
    // No page labels are passed, so the page edge gets a made-up label numbered from 1: index 0
    // gives "Page 1".
    assertEquals("Page 1", access.getSliceLabel(DataAccess.PAGE_EDGE, 0, "value"));
  }

  @Test
  public void theEmptySourceHoldsOneZeroCell() throws Exception {
    // The no-argument source is one row by one column holding 0, with labels numbered from 1 ("Row
    // 1", "Column 1").
    PartitionDataSource pds = new PartitionDataSource();
    assertEquals(Double.valueOf(0), pds.getValue(0, 0, "dataUnformatted"));
    assertEquals("Row 1", pds.getSliceLabel(DataAccess.ROW_EDGE, 0, "value"));
    assertEquals("Column 1", pds.getSliceLabel(DataAccess.COLUMN_EDGE, 0, "value"));
  }

  @Test
  public void missingCellsOfShortDataAreZero() throws Exception {
    // Declared as 2 by 2 but given only the single value 7, so every cell the array does not reach
    // must read as 0 rather than fail.
    PartitionDataSource pds = new PartitionDataSource(2, 2, new String[] {"A", "B"},
                                                      new double[][] {{7}}, new String[] {"X", "Y"});
    assertEquals(Double.valueOf(7), pds.getValue(0, 0, null));
    assertEquals(Double.valueOf(0), pds.getValue(1, 1, null));
  }

  @Test
  public void aRowOutsideTheDataIsRefused() throws Exception {
    PartitionDataSource pds = new PartitionDataSource();
    try {
      // The empty source has only row 0, so row 1 must raise RowOutOfRangeException.
      pds.getValue(1, 0, null);
      fail("row 1 of a one-row source");
    } catch (RowOutOfRangeException expected) {
    }
    // On the page edge the test expects no next position after page 0.
    assertNull(pds.getNextHPos(DataAccess.PAGE_EDGE, new int[] {0}));
  }
}
