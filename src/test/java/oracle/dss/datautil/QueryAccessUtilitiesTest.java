/*
 * Drives QueryAccessUtilities over a LayoutLocalDataSource, reading the edge and layer it reports
 * for dimensions as laid out, then after hiding Channel, then after showing Channel and Time
 * again. With no layout, every lookup answers -1, and hiding does not change that.
 */
package oracle.dss.datautil;

import oracle.dss.thin.test.LayoutLocalDataSource;

import org.junit.Assert;
import org.junit.Test;

/**
 * Where the query builder finds a dimension in the view's layout, and how it hides the
 * dimensions a query does not need and shows them again.
 */
public class QueryAccessUtilitiesTest
{
  @Test
  public void hiddenDimensionsMoveToTheEdgeAfterThePageEdgeAndBack()
  {
    LayoutLocalDataSource layout = new LayoutLocalDataSource();
    QueryAccessUtilities qau = new QueryAccessUtilities(null, layout, null);
    Assert.assertEquals(0, qau.getDimEdge("Geography"));
    Assert.assertEquals(1, qau.getDimLayer("Sales", 0));
    Assert.assertEquals(2, qau.getDimEdge("Channel"));

    // Passing true hides Channel, which leaves edge 2 for edge 3. Asking for Channel on edge 2
    // then gives -1.
    qau.maintainHiddenDimensions(new String[] {"Channel"}, true);
    Assert.assertEquals(3, qau.getDimEdge("Channel"));
    Assert.assertEquals(-1, qau.getDimLayer("Channel", 2));
    Assert.assertEquals(1, qau.getDimLayer("Product", 2));

    qau.maintainHiddenDimensions(new String[] {"Channel", "Time"}, false);
    Assert.assertEquals(2, qau.getDimEdge("Channel"));
    Assert.assertEquals(0, qau.getDimLayer("Time", 2));
  }

  @Test
  public void withoutALayoutNoDimensionIsPlaced()
  {
    QueryAccessUtilities qau = new QueryAccessUtilities(null, null, null);
    Assert.assertEquals(-1, qau.getDimEdge("Channel"));
    qau.maintainHiddenDimensions(new String[] {"Channel"}, true);
    Assert.assertEquals(-1, qau.getDimLayer("Channel", 2));
  }
}
