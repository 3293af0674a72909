package oracle.dss.graph;

/**
 * The curve fit line of a series.
 */
public class Fitline extends BaseGraphComponent
{
  public Fitline(Graph graph)
  {
    super(graph);
    // Binds this component to the renderer's curve fit line riser.
    m_identObj = m_pfj.getCurveFitLineRiser();
  }

  protected String getComponentName()
  {
    return "Fitline";
  }
}
