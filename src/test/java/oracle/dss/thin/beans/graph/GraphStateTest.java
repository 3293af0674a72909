package oracle.dss.thin.beans.graph;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class GraphStateTest
{
  // A state applied after the graph gained series leaves the new series as they are.
  @Test
  public void stateAppliesToAGraphWithMoreSeriesThanItsBase()
  {
    ThinGraph graph = new ThinGraph();
    graph.setSeriesObjectCount(2);
    graph.setBaseState();
    graph.setSeriesObjectCount(4);
    graph.setState("13_0");
    assertFalse(graph.getLegendArea().isVisible());
  }
}
