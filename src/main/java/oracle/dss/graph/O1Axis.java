/*
 * Exposes the ordinal axis line's color, width and visibility, each setter writing the engine
 * m_pfj and then marking that attribute in the override flags. Two engine identifiers are kept:
 * m_identObj for the axis as a whole and m_identObj2 for its line, which the color and width calls
 * address, while visibility goes through the engine's axis-line display flag.
 */
package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.graph.pfj.draw.IdentObj;

/**
 * The ordinal (group) axis line of the graph.
 */
public class O1Axis extends BaseGraphComponent implements UIO1Axis, Visible
{
  /**
   * Indices into the override flags; ATTR_STYLE_MAXID, here 3, is the count getStylePropertyCount
   * reports.
   */
  protected static final int ATTR_LINECOLOR = 0;
  protected static final int ATTR_LINEWIDTH = 1;
  protected static final int ATTR_VISIBLE = 2;
  protected static final int ATTR_STYLE_MAXID = ATTR_VISIBLE + 1;

  /** The axis line, which the line properties address. */
  protected IdentObj m_identObj2;

  public O1Axis(Graph graph)
  {
    super(graph);
    m_identObj = m_pfj.getO1Axis();
    m_identObj2 = m_pfj.getO1AxisLine();
  }

  public Color getLineColor()
  {
    return m_pfj.getBorderColor(m_identObj2);
  }

  public void setLineColor(Color lineColor)
  {
    // A null color is logged and ignored, leaving the engine and the override flag as they were.
    if (lineColor == null)
    {
      m_graph.getErrorHandler().log("invalid Color value", getClass().getName(), "setLineColor(Color lineColor)");
      return;
    }
    m_pfj.setBorderColor(m_identObj2, lineColor);
    // The flag is set only after a successful write, so a refused value is never marked as set.
    setPropertyOverrideFlags(ATTR_LINECOLOR);
  }

  public int getLineWidth()
  {
    return m_pfj.getLineWidth(m_identObj2);
  }

  public void setLineWidth(int lineWidth)
  {
    // Negative widths are logged and refused; zero is accepted.
    if (lineWidth < 0)
    {
      m_graph.getErrorHandler().log("invalid line width", getClass().getName(), "setLineWidth(int lineWidth)");
      return;
    }
    m_pfj.setLineWidth(m_identObj2, lineWidth);
    setPropertyOverrideFlags(ATTR_LINEWIDTH);
  }

  public boolean isVisible()
  {
    return m_pfj.getO1AxisLineDisplay();
  }

  public void setVisible(boolean visible)
  {
    m_pfj.setO1AxisLineDisplay(visible);
    setPropertyOverrideFlags(ATTR_VISIBLE);
  }

  protected int getStylePropertyCount()
  {
    return ATTR_STYLE_MAXID;
  }

  protected String getComponentName()
  {
    return "O1Axis";
  }
}
