package oracle.dss.graph;

/**
 * The markers of the legend; their size factor is that of BaseLegendMarker.
 */
public class LegendMarker extends BaseLegendMarker
{
  public LegendMarker(Graph graph)
  {
    super(graph);
  }

  protected String getComponentName()
  {
    // A plain literal here, where LegendText uses a Graph constant.
    return "LegendMarker";
  }
}
