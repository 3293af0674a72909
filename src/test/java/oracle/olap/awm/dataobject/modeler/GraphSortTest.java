package oracle.olap.awm.dataobject.modeler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The sort of the levels of a dimension from the top of its hierarchies down.
 */
public class GraphSortTest
{
  @Test
  public void levelsOfTwoHierarchiesComeTopDownAndUnrelatedOnesKeepTheirOrder()
  {
    GraphSort sort = new GraphSort();
    for (String level : new String[] {"DAY", "MONTH", "YEAR", "WEEK", "OTHER"})
      sort.addVertex(level);
    // addEdge takes vertex indexes in the order the vertices were added: 0 DAY, 1 MONTH, 2 YEAR, 3
    // WEEK, 4 OTHER.
    sort.addEdge(2, 1);  // YEAR > MONTH
    sort.addEdge(1, 0);  // MONTH > DAY
    sort.addEdge(3, 0);  // WEEK > DAY
    // An index outside the vertices is ignored; the sort still succeeds.
    sort.addEdge(-1, 0); // a level the dimension does not have
    assertArrayEquals(new String[] {"YEAR", "MONTH", "WEEK", "DAY", "OTHER"}, sort.topologicalSort());
  }

  @Test
  public void hierarchiesThatOrderTwoLevelsBothWaysGiveNoOrder()
  {
    GraphSort sort = new GraphSort();
    sort.addVertex("A");
    sort.addVertex("B");
    sort.addEdge(0, 1);
    sort.addEdge(1, 0);
    // A cycle gives null, not a partial order.
    assertNull(sort.topologicalSort());
  }
}
