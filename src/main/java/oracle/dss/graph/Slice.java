package oracle.dss.graph;

import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * The slices of a pie; it holds where the slice labels stand (0 for no labels), which the
 * engine draws as the pie feeler text display.
 */
public class Slice extends BaseDataComponent implements LabelPosition
{
  protected static final int ATTR_LABELPOSITION = 0;
  protected static final int ATTR_STYLE_MAXID = ATTR_LABELPOSITION + 1;

  /** The last position other than 0, which SliceLabel.setVisible(true) brings back. */
  protected int m_labelPosition;

  public Slice(Graph graph, IdentObj id)
  {
    super(graph, id);
    // Starts from the engine's current position, which may already be 0.
    m_labelPosition = m_pfj.getPieFeelerTextDisplay();
  }

  public int getLabelPosition()
  {
    return m_pfj.getPieFeelerTextDisplay();
  }

  public void setLabelPosition(int position)
  {
    // A negative position is logged and changes neither the engine nor the remembered position.
    if (position < 0)
    {
      m_graph.getErrorHandler().log("invalid label position", getClass().getName(), "setLabelPosition(int position)");
      return;
    }
    // Zero hides the labels but keeps the remembered position: setting 2 then 0 leaves
    // m_labelPosition at 2.
    if (position != 0)
      m_labelPosition = position;
    m_pfj.setPieFeelerTextDisplay(position);
    setPropertyOverrideFlags(ATTR_LABELPOSITION);
  }

  protected int getStylePropertyCount()
  {
    return ATTR_STYLE_MAXID;
  }

  protected boolean getStyleXML(boolean forceAll, ObjectNode node)
  {
    boolean more = super.getStyleXML(forceAll, node);
    if (forceAll || isUserOverrideFlag(ATTR_LABELPOSITION))
    {
      // The engine's current position is written, not m_labelPosition.
      node.addProperty("labelPosition", m_pfj.getPieFeelerTextDisplay());
      more = true;
    }
    return more;
  }

  protected void setStyleXML(ObjectNode node)
  {
    super.setStyleXML(node);
    PropertyNode property = node.getProperty("labelPosition");
    if (property != null)
      setLabelPosition(property.getValueAsInteger());
  }

  protected String getComponentName()
  {
    return "Slice";
  }
}
