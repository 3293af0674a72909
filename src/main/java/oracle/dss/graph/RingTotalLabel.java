package oracle.dss.graph;

/**
 * The label of the total in the middle of a ring pie.
 */
public class RingTotalLabel extends BaseText
{
  public RingTotalLabel(Graph graph)
  {
    super(graph);
    // The engine object is the pie ring label.
    m_identObj = m_pfj.getPieRingLabel();
  }

  protected String getComponentName()
  {
    return "RingTotalLabel";
  }
}
