package oracle.bali.dbUI.graph;

import java.awt.Cursor;

/**
 * Decides which edges may be drawn between ports, and creates them.
 */
public interface EdgeFactory
{
  /**
   * Decides whether an edge may be drawn from source to target.
   */
  public boolean isEdgeValid(Port source, Port target);

  public Edge createEdge(Port source, Port target);

  /** The cursor shown while dragging from source over target. */
  public Cursor getCursor(Port source, Port target);

  /** The ports of target that an edge from source may end at, or null. */
  public Port[] getTargetablePorts(Port source, Node target);
}
