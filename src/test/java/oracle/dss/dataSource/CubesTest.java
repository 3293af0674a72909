/*
 * Builds a query cube of three edges with one dimension each, pivots the first edge's dimension
 * onto a new edge at position 3, and checks that the emptied edge is dropped, leaving edges 1 and
 * 2 first and a new edge holding that dimension last.
 */
package oracle.dss.dataSource;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import oracle.olapi.data.source.DataProvider;
import oracle.olapi.transaction.TestTransactions;

public class CubesTest
{
  @Test
  public void pivotingTheOnlyDimensionOfAnEdgeOntoANewEdgeRemovesTheEmptyEdge() throws Exception
  {
    DataProvider dp = new DataProvider();
    TestTransactions.begin(dp.getBaseTransactionProvider());
    QueryCubeTemplate cube = new QueryCubeTemplate(dp, null, false);
    EdgeTemplate[] edges = new EdgeTemplate[3];
    QueryDimensionTemplate first = null;
    for (int i = 0; i < edges.length; i++)
    {
      QueryDimensionTemplate dim = new QueryDimensionTemplate(null, dp);
      if (i == 0)
        first = dim;
      edges[i] = new EdgeTemplate(dp);
      edges[i].addDimension(dim);
      cube.addEdge(i, edges[i]);
    }
    Cubes cubes = new Cubes(cube, null, dp, false);

    assertEquals(true, cubes.pivot(0, 0, 3, -1, true, true));

    // Still three edges: one was removed and one was added.
    assertEquals(3, cube.getEdges().size());
    assertEquals(Arrays.asList(edges[1], edges[2]), cube.getEdges().subList(0, 2));
    EdgeTemplate moved = (EdgeTemplate)cube.getEdges().get(2);
    assertEquals(Arrays.asList(first), moved.getDimensions());
  }
}
