package oracle.dss.graph;

import static org.junit.Assert.assertEquals;

import oracle.dss.dataView.NonDataIndexComponentHandle;
import oracle.dss.graph.pfj.Perspective;
import oracle.dss.graph.pfj.draw.BlackBoxObj;
import oracle.dss.graph.pfj.draw.DetRect;
import oracle.dss.graph.pfj.draw.IdentObj;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Selecting graph components through the Graph bean and through the components themselves.
 */
public class GraphSelectionTest
{
  @BeforeClass
  public static void headless()
  {
    System.setProperty("java.awt.headless", "true");
  }

  @Test
  public void referenceLineHandleSelectsItsOwnLine()
  {
    Graph graph = new Graph();
    Perspective p = graph.getPFJ();
    // Two Y1 reference lines registered with the detector, as a chart registers the lines it draws.
    for (int i = 0; i < 2; i++)
    {
      IdentObj id = p.getReferenceLine(p.getY1Axis(), i);
      new DetRect(p.getDetectiv(), id, 0, 0, 100, 100, new BlackBoxObj(p, id));
    }
    graph.selectObject(new NonDataIndexComponentHandle(65, "Y1ReferenceLine",
        graph.getY1ReferenceLine(), 1, 46));
    assertEquals(p.getReferenceLine(p.getY1Axis(), 1), p.getSelectionID());
  }

  @Test
  public void pieFeelerSelectionKeepsTheFeelerIdentity()
  {
    Graph graph = new Graph();
    PieFeeler feeler = graph.getPieFeeler();
    feeler.selectObject(0, 2);
    assertEquals(graph.getPFJ().getPieFeelerLine(), feeler.m_identObj);
  }
}
