package oracle.dss.graph;

/**
 * The background of the whole graph: its fill and border.
 */
public class GraphBackground extends BaseFrame
{
  public GraphBackground(Graph graph)
  {
    super(graph, graph.getPFJ().getChartBackground());
    // getRGB packs the default color into a single int.
    fillColor = GraphDefaultValues.getGraphBackgroundFillColor().getRGB();
    fillTransparent = GraphDefaultValues.isGraphBackgroundFillTransparent();
  }

  protected String getComponentName()
  {
    return "Background";
  }
}
