package oracle.dss.graph;

import oracle.dss.graph.pfj.draw.IdentObj;

/**
 * The two-dimensional data marker (the risers of the 2D graph types).
 */
public class TwoDMarker extends BaseDataComponent
{
  public TwoDMarker(Graph graph, IdentObj id)
  {
    // The marker's IdentObj is passed to BaseDataComponent unchanged.
    super(graph, id);
  }

  protected String getComponentName()
  {
    return "TwoDMarker";
  }
}
