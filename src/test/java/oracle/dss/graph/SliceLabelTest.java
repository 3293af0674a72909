package oracle.dss.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The pie slice labels are hidden by putting the slices' label position to 0, and shown again
 * at the position they had.
 */
public class SliceLabelTest
{
  @BeforeClass
  public static void headless()
  {
    System.setProperty("java.awt.headless", "true");
  }

  @Test
  public void hiddenLabelsComeBackAtTheirPosition()
  {
    Graph graph = new Graph();
    // A position other than 0 is set first, so its return after hiding can be told apart.
    graph.getSlice().setLabelPosition(2);
    assertTrue(graph.getSliceLabel().isVisible());

    graph.getSliceLabel().setVisible(false);
    assertFalse(graph.getSliceLabel().isVisible());
    // Hiding is stored as position 0. The earlier position is kept aside for showing the labels
    // again.
    assertEquals(0, graph.getSlice().getLabelPosition());

    graph.getSliceLabel().setVisible(true);
    assertTrue(graph.getSliceLabel().isVisible());
    assertEquals(2, graph.getSlice().getLabelPosition());
    // The restored position also reaches the chart engine's pie feeler text display.
    assertEquals(2, graph.getPFJ().getPieFeelerTextDisplay());
  }
}
