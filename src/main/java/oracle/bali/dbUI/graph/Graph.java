package oracle.bali.dbUI.graph;

/**
 * A graph of nodes joined by edges from port to port, as its node
 * components see it: which ports edges start or end at, and the popup menu
 * of a port.
 */
public interface Graph
{
  /** Whether an edge of the graph starts at the port. */
  public boolean isSource(Port port);

  /** Whether an edge of the graph ends at the port. */
  public boolean isTarget(Port port);

  /**
   * Shows the menu of the port over the node component, at x and y of the
   * component.
   */
  public void showMenuForPort(Port port, NodeComponent comp, int x, int y);
}
