/*
 * Turns dimension layouts into Node arrays and lists and back, and checks how nodes compare with
 * each other and with plain names.
 */
package oracle.dss.dataSource.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The layout nodes a query's dimension tree is built from.
 */
public class NodeTest
{
  @Test
  public void aLayoutGoesToNodesAndBackWithItsEmptyEdges()
  {
    String[][] layout = { {"Time", "Product"}, null, {"Measures"} };
    // The null middle edge stays null, and converting back gives the same names edge by edge.
    Node[][] nodes = Node.getNodeArray(layout, new boolean[][] { {false, true}, null, {false} }, null);
    assertNull(nodes[1]);
    assertArrayEquals(layout, Node.getStringArray(nodes));
  }

  @Test
  public void aNodeMadeFromANameFindsTheDimensionsNode()
  {
    List nodes = Node.getNodeList(new String[] {"Time", "Product"}, null, null);
    assertEquals(1, nodes.indexOf(new Node("Product")));
    assertEquals(-1, nodes.indexOf(new Node("Geography")));
    // Nodes match other nodes by name only: a Node is not found in a list of plain strings.
    assertEquals(-1, Arrays.asList(new Object[] {"Product"}).indexOf(new Node("Product")));
  }
}
