package oracle.bali.dbUI.graph;

import java.awt.Cursor;
import java.util.Vector;

public class DefaultEdgeFactory implements EdgeFactory
{

  /**
   * Lazily creates one shared instance on the first call.
   */
  public static EdgeFactory getEdgeFactory()
  {
    if (_sEdgeFactory == null)
      _sEdgeFactory = new DefaultEdgeFactory();
    return _sEdgeFactory;
  }

  // Public Methods ************************************************************

  /**
   * Returns true if the given source and target ports form a valid edge.
   */
  public boolean isEdgeValid(Port source, Port target)
  {
    // is valid if source is non-null and can source an edge
    // and the target is non-null and can target an edge
    if (source == null || target == null)
      return false;
    return source.isSourceable() && target.isTargetable();
  }

  public Edge createEdge(Port source, Port target)
  {
    if (source == null || target == null)
      return null;
    return new EdgeImpl(source, target);
  }

  /**
   * A crosshair shows that releasing here would make a valid edge.
   */
  public Cursor getCursor(Port source, Port target)
  {
    if (isEdgeValid(source, target))
      return Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR);
    return Cursor.getDefaultCursor();
  }

  /**
   * Returns null rather than an empty array when no port on target accepts an edge from source;
   * target must be non-null.
   */
  public Port[] getTargetablePorts(Port source, Node target)
  {
    Vector targetablePorts = new Vector();
    int portCount = target.getPortCount();
    for (int i = 0; i < portCount; i++)
    {
      Port port = target.getPort(i);
      if (isEdgeValid(source, port))
        targetablePorts.addElement(port);
    }

    int size = targetablePorts.size();
    if (size == 0)
      return null;

    Port []result = new Port[size];
    targetablePorts.copyInto(result);
    return result;
  }

  // Protected Methods ********************************************************/
  
  protected DefaultEdgeFactory()
  {
  }

  private static EdgeFactory _sEdgeFactory;
}
