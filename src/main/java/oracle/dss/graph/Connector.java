package oracle.dss.graph;

/**
 * The lines that connect the pie to the bar of a pie-bar graph.
 */
public class Connector extends BaseGraphComponent
{
  public Connector(Graph graph)
  {
    super(graph);
    // Binds this component to the renderer's pie-bar connecting lines.
    m_identObj = m_pfj.getPieBarConnectLines();
  }

  protected String getComponentName()
  {
    return "Connector";
  }
}
