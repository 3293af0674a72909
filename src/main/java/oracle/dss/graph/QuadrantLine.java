/*
 * Keeps the quadrant lines' color and width in the engine and carries them to and from XML. getXML
 * and setXML just forward to their style counterparts. On write, a property goes out when forceAll
 * is true or its override flag is set, and the container is added only if at least one went out.
 * On read, each ObjectNode in the container is applied through the public setters, which validate
 * the values and set the override flags again.
 */
package oracle.dss.graph;

import java.awt.Color;
import java.util.Enumeration;

import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * The quadrant lines of the scatter and bubble graphs. In XML they stand in a "QuadrantLine"
 * container that holds one "Line" object with the properties set on them.
 */
public class QuadrantLine extends BaseGraphComponent
{
  protected static final int ATTR_LINECOLOR = 0;
  protected static final int ATTR_LINEWIDTH = 1;
  protected static final int ATTR_STYLE_MAXID = ATTR_LINEWIDTH + 1;

  public QuadrantLine(Graph graph)
  {
    super(graph);
    m_identObj = m_pfj.getQuadrantLine();
  }

  public Color getLineColor()
  {
    return m_pfj.getBorderColor(m_identObj);
  }

  public void setLineColor(Color lineColor)
  {
    if (lineColor == null)
    {
      m_graph.getErrorHandler().log("invalid Color value", getClass().getName(), "setLineColor(Color lineColor)");
      return;
    }
    m_pfj.setBorderColor(m_identObj, lineColor);
    setPropertyOverrideFlags(ATTR_LINECOLOR);
  }

  public int getLineWidth()
  {
    return m_pfj.getLineWidth(m_identObj);
  }

  public void setLineWidth(int lineWidth)
  {
    if (lineWidth < 0)
    {
      m_graph.getErrorHandler().log("invalid line width", getClass().getName(), "setLineWidth(int lineWidth)");
      return;
    }
    m_pfj.setLineWidth(m_identObj, lineWidth);
    setPropertyOverrideFlags(ATTR_LINEWIDTH);
  }

  protected int getStylePropertyCount()
  {
    return ATTR_STYLE_MAXID;
  }

  protected void clearOverrideFlags()
  {
    createPropertyOverrideFlags();
  }

  /** Adds the QuadrantLine container to node when it has anything to write. */
  protected boolean getXML(boolean forceAll, ObjectNode node)
  {
    return getStyleXML(forceAll, node);
  }

  protected boolean getStyleXML(boolean forceAll, ObjectNode node)
  {
    // The Line object is built first but attached only if something was written; otherwise it is
    // dropped and node is left untouched.
    ObjectNode line = new ObjectNode("Line");
    boolean written = false;
    if (forceAll || isUserOverrideFlag(ATTR_LINECOLOR))
    {
      // The color goes out as a hex string of its ARGB integer, alpha included; setStyleXML
      // rebuilds it with hasAlpha true, so transparency survives the round trip.
      line.addProperty("lineColor", toHexString(getLineColor().getRGB()));
      written = true;
    }
    if (forceAll || isUserOverrideFlag(ATTR_LINEWIDTH))
    {
      line.addProperty("lineWidth", getLineWidth());
      written = true;
    }
    if (written)
    {
      ContainerNode container = new ContainerNode(getComponentName());
      container.addContainedObject(line);
      node.addContainer(container);
    }
    return written;
  }

  protected void setXML(ContainerNode container)
  {
    setStyleXML(container);
  }

  protected void setStyleXML(ContainerNode container)
  {
    // Entries that are not ObjectNodes are skipped; if several Line objects appear, each later one
    // overwrites the values of the one before.
    for (Enumeration e = container.getContainedObject(); e.hasMoreElements(); )
    {
      Object o = e.nextElement();
      if (!(o instanceof ObjectNode))
        continue;
      ObjectNode line = (ObjectNode)o;
      PropertyNode property = line.getProperty("lineColor");
      if (property != null)
        setLineColor(new Color(hexStringToInt(property.getValueAsString()), true));
      // A bad width from XML, such as -1, is logged by setLineWidth and the current width is kept.
      property = line.getProperty("lineWidth");
      if (property != null)
        setLineWidth(property.getValueAsInteger());
    }
  }

  protected String getComponentName()
  {
    return "QuadrantLine";
  }
}
