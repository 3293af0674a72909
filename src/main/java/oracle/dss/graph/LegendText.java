package oracle.dss.graph;

/**
 * The text of the graph's legend.
 */
public class LegendText extends BaseLegendText
{
  public LegendText(Graph graph)
  {
    super(graph);
  }

  /**
   * Return the name of the Component.
   * @return String representing the name of the component
   */
  protected String getComponentName()
  {
    // The name comes from Graph's constant rather than a literal.
    return Graph.NAME_LEGENDTEXT;
  }
}
