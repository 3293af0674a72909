/*
 * Exercises GraphCanvas as a graph of node windows. An edge between two node ports must show as
 * one link item and must vanish with its source node. A mouse event redispatched on a zoomed
 * canvas must reach the item under it, in that item's coordinates. A delete vetoed by a listener
 * must leave the node window in the focus order.
 */
package oracle.bali.dbUI.graph.jle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.AWTEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Locale;

import oracle.bali.dbUI.graph.EdgeImpl;
import oracle.bali.dbUI.graph.Node;
import oracle.bali.dbUI.graph.Port;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.item.BaseItem;
import oracle.bali.jle.item.LinkItem;

import org.junit.Test;

public class GraphCanvasTest
{
  /**
   * Port with a fixed parent and name that can be both source and target; its listener methods do
   * nothing, so it never reports a change.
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
   * Node that is itself a parentless port and owns exactly one port, named by appending .ID to the
   * node name (EMP gives EMP.ID); getPort ignores its index.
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
   * Counts the LinkItem children of the content item; a null item array counts as 0.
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

    // After one edge from EMP.ID to DEPT.ID, the canvas must report each end and hold exactly one
    // link.
    canvas.addEdge(new EdgeImpl(from, to));
    assertTrue(canvas.isSource(from));
    assertTrue(canvas.isTarget(to));
    assertEquals(1, _links(canvas));

    // Removing the source node must also drop its edge, so neither end is reported and the link
    // item is gone.
    canvas.removeNode(emp);
    assertFalse(canvas.isSource(from));
    assertFalse(canvas.isTarget(to));
    assertEquals(0, _links(canvas));
  }

  @Test
  public void aRedispatchedEventOnAZoomedCanvasReachesTheItemUnderIt()
  {
    GraphCanvas canvas = new GraphCanvas();
    canvas.setZoom(2, 2);
    // One-slot array, so the anonymous item can hand the event it received back to the test.
    final JLEEvent[] got = new JLEEvent[1];
    BaseItem target = new BaseItem()
    {
      protected void processMouseEvent(JLEEvent e) { got[0] = e; }
    };
    target.enableJLEEvents(AWTEvent.MOUSE_EVENT_MASK);
    target.setItemBounds(100, 100, 50, 50);
    canvas.getContentItem().addItem(target);

    // The press at 120,120 lies 20 units inside the item at 100,100. Getting 20,20 in item
    // coordinates means the zoom of 2 is not applied to this point again; applying it would give
    // 240,240, outside the 50-wide item.
    canvas.__redispatchMouseEvent(new JLEEvent(canvas, MouseEvent.MOUSE_PRESSED, 0,
                                               InputEvent.BUTTON3_MASK, 120, 120, 1),
                                  canvas.getContentItem());
    assertTrue(got[0] != null);
    assertEquals(20, got[0].getX(), 0.001);
    assertEquals(20, got[0].getY(), 0.001);
  }

  @Test
  public void aVetoedDeleteKeepsTheNodeWindowInTheFocusOrder()
  {
    GraphCanvas canvas = new GraphCanvas();
    JLENodeWindow emp = canvas.addNode(new TestNode("EMP"));
    JLENodeWindow dept = canvas.addNode(new TestNode("DEPT"));
    // Vetoes every vetoable change, so the delete below is refused.
    canvas.addVetoableChangeListener(new VetoableChangeListener()
    {
      public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException
      {
        throw new PropertyVetoException("kept", e);
      }
    });

    assertFalse(((NodeTool) canvas.getTool()).getBoundsTool().processDelete(emp, null));
    // With two windows, the one after DEPT is EMP only if EMP's window is still in the focus
    // order.
    assertEquals(emp, canvas.getFocusNext(dept, true));
  }
}
