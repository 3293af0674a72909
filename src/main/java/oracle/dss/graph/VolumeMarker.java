package oracle.dss.graph;

import oracle.dss.graph.pfj.draw.IdentObj;

/**
 * The volume marker of the stock graphs.
 */
public class VolumeMarker extends BaseDataComponent
{
  /**
   * The id is handed to the base class as this component's identity.
   */
  public VolumeMarker(Graph graph, IdentObj id)
  {
    super(graph, id);
  }

  protected String getComponentName()
  {
    return "VolumeMarker";
  }
}
