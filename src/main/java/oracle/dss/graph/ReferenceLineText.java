package oracle.dss.graph;

/**
 * The legend text of the reference lines.
 */
public class ReferenceLineText extends BaseText
{
  public ReferenceLineText(Graph graph)
  {
    super(graph);
    // The engine object is the reference line legend text.
    m_identObj = m_pfj.getReferenceLineLegendText();
  }

  protected String getComponentName()
  {
    return "ReferenceLineText";
  }
}
