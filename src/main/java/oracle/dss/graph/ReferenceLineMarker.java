package oracle.dss.graph;

/**
 * The legend marker of a reference line; its handle gives the line's index.
 */
public class ReferenceLineMarker extends BaseGraphComponent
{
  public ReferenceLineMarker(Graph graph)
  {
    // Unlike ReferenceLineText, this sets no m_identObj of its own.
    super(graph);
  }

  protected String getComponentName()
  {
    return "ReferenceLineMarker";
  }
}
