package oracle.bali.dbUI.graph.jle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.beans.PropertyChangeListener;
import java.util.Locale;

import oracle.bali.dbUI.graph.EdgeImpl;
import oracle.bali.dbUI.graph.Node;
import oracle.bali.dbUI.graph.Port;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.item.LinkItem;

import org.junit.Test;

public class GraphCanvasTest
{
  /**
   * A port of String type with a fixed name that can be both source and target. Its listener
   * methods do nothing because nothing changes.
   */
  private static class TestPort implements Port
  {
    TestPort(Node parent, String name)
    {
      _parent = parent;
      _name = name;
    }

    public Node getParent() { return _parent; }
    public String getDisplayName(Locale locale) { return _name; }
    public Class getDataType() { return String.class; }
    public boolean isKey() { return false; }
    public boolean isSourceable() { return true; }
    public boolean isTargetable() { return true; }
    public void addPropertyChangeListener(PropertyChangeListener l) { }
    public void removePropertyChangeListener(PropertyChangeListener l) { }

    private final Node _parent;
    private final String _name;
  }

  /**
   * A node that is itself a port with no parent. It holds one port named after the node plus
   * ".ID", and getPort returns that port for every index.
   */
  private static class TestNode extends TestPort implements Node
  {
    TestNode(String name)
    {
      super(null, name);
      _port = new TestPort(this, name + ".ID");
    }

    public int getPortCount() { return 1; }
    public Port getPort(int index) { return _port; }

    private final Port _port;
  }

  /**
   * Counts the link items among the canvas contents. A null item array counts as zero.
   */
  private static int _links(GraphCanvas canvas)
  {
    int count = 0;
    LayoutItem[] items = canvas.getContentItem().getItems();
    for (int i = 0; items != null && i < items.length; i++)
      if (items[i] instanceof LinkItem)
        count++;
    return count;
  }

  @Test
  public void anEdgeIsALinkBetweenTheNodeWindowsAndGoesWithItsNode()
  {
    GraphCanvas canvas = new GraphCanvas();
    TestNode emp = new TestNode("EMP");
    TestNode dept = new TestNode("DEPT");
    canvas.addNode(emp);
    canvas.addNode(dept);
    Port from = emp.getPort(0);
    Port to = dept.getPort(0);

    // One edge gives exactly one link item between the two node windows.
    canvas.addEdge(new EdgeImpl(from, to));
    assertTrue(canvas.isSource(from));
    assertTrue(canvas.isTarget(to));
    assertEquals(1, _links(canvas));

    // Removing the source node must also remove its edge, which frees both ports and drops the
    // link.
    canvas.removeNode(emp);
    assertFalse(canvas.isSource(from));
    assertFalse(canvas.isTarget(to));
    assertEquals(0, _links(canvas));
  }
}
