package oracle.dss.graph;

import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.dataView.managers.ViewFormatCallback;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * The text of the data values on the markers (the engine's data text). It keeps five number
 * formats, one for each kind of value a marker shows: 0 the X1 axis (or the first value of a
 * marker), 1 the Y1 axis, 2 the Y2 axis, 3 and 4 the bubble size and the other values; which one
 * applies is chosen by GraphNumberFormatCallback.
 */
public class MarkerText extends BaseText implements UIMarkerText, ViewFormatCallback
{
  /**
   * Numbering continues after BaseText's attributes, so these override flags never collide with
   * the inherited ones.
   */
  protected static final int ATTR_VISIBLE = BaseText.ATTR_STYLE_MAXID;
  protected static final int ATTR_MARKERTEXTPLACE = ATTR_VISIBLE + 1;
  /**
   * getStylePropertyCount returns this, so the override flags cover both new attributes.
   */
  protected static final int ATTR_STYLE_MAXID = ATTR_MARKERTEXTPLACE + 1;

  /** The number of view formats. */
  public static final int VIEWFORMAT_COUNT = 5;

  private static final String m_method_setViewFormat = "setViewFormat(ViewFormat viewFormat, int index)";

  protected ViewFormat[] m_viewFormats;

  /** The default visibility, which resetStyle puts back. */
  protected boolean visible;

  public MarkerText(Graph graph)
  {
    super(graph);
    m_identObj = m_pfj.getDataText();
    fontTypeface = GraphDefaultValues.getMarkerFontTypeface();
    fontColor = GraphDefaultValues.getMarkerFontColor();
    fontStyle = GraphDefaultValues.getMarkerFontStyle();
    fontSize = GraphDefaultValues.getMarkerFontSize();
    graphProportionalFontSize = GraphDefaultValues.getMarkerGraphProportionalFontSize();
    // This field only holds the default that resetStyle restores; the current visibility lives in
    // m_pfj.
    visible = GraphDefaultValues.isMarkerVisible();
    resetToDefault();
  }

  /** New view formats, all five. */
  public void resetToDefault()
  {
    // Replacing the array means formats handed out earlier by getViewFormat are no longer the ones
    // held here.
    m_viewFormats = new ViewFormat[VIEWFORMAT_COUNT];
    for (int i = 0; i < VIEWFORMAT_COUNT; i++)
    {
      m_viewFormats[i] = new ViewFormat();
      // Each format reports its changes to formatChanged, so editing one makes the engine
      // recalculate.
      m_viewFormats[i].setViewFormatCallback(this);
      m_viewFormats[i].setView(m_graph);
    }
  }

  /** The view format of the index (0 to 4), or null for another index. */
  public ViewFormat getViewFormat(int index)
  {
    if (index < 0 || index >= VIEWFORMAT_COUNT)
    {
      m_graph.getErrorHandler().log("invalid ViewFormat index", getClass().getName(), "getViewFormat(int index)");
      return null;
    }
    // The held object itself is returned; changes to it reach the graph through formatChanged.
    return m_viewFormats[index];
  }

  /** Stores a copy of the view format at the index (0 to 4); a null format or another index is refused. */
  public void setViewFormat(ViewFormat viewFormat, int index)
  {
    if (viewFormat == null || index < 0 || index >= VIEWFORMAT_COUNT)
    {
      m_graph.getErrorHandler().log("invalid ViewFormat", getClass().getName(), m_method_setViewFormat);
      return;
    }
    // A clone, so later changes to the caller's format do not reach the graph.
    m_viewFormats[index] = (ViewFormat)viewFormat.clone();
    m_viewFormats[index].setViewFormatCallback(this);
    m_viewFormats[index].setView(m_graph);
    m_pfj.needRecalc();
  }

  public void formatChanged(int i, String string, Object object, Object object1)
  {
    m_pfj.needRecalc();
  }

  public boolean isVisible()
  {
    return m_pfj.getDataTextDisplay();
  }

  public void setVisible(boolean visible)
  {
    m_pfj.setDataTextDisplay(visible);
    setPropertyOverrideFlags(ATTR_VISIBLE);
  }

  public int getMarkerTextPlace()
  {
    return m_pfj.getDataTextPosition();
  }

  public void setMarkerTextPlace(int markerPlace)
  {
    m_pfj.setDataTextPosition(markerPlace);
    setPropertyOverrideFlags(ATTR_MARKERTEXTPLACE);
  }

  protected int getStylePropertyCount()
  {
    return ATTR_STYLE_MAXID;
  }

  protected boolean getNonstyleXML(boolean allProperties, ObjectNode node)
  {
    boolean written = super.getNonstyleXML(allProperties, node);
    for (int i = 0; i < VIEWFORMAT_COUNT; i++)
    {
      ObjectNode viewFormatNode = m_viewFormats[i].getXML(allProperties);
      if (viewFormatNode != null)
      {
        // Written as ViewFormat0 to ViewFormat4; a format that returns no node is left out.
        node.addProperty("ViewFormat" + i, viewFormatNode);
        written = true;
      }
    }
    return written;
  }

  protected void setNonstyleXML(ObjectNode node, String dir, int forceInline)
  {
    super.setNonstyleXML(node);
    for (int i = 0; i < VIEWFORMAT_COUNT; i++)
    {
      ObjectNode viewFormatNode = node.getPropertyValueAsObjectNode("ViewFormat" + i, false);
      // A missing entry leaves that format as it is.
      if (viewFormatNode != null)
        m_viewFormats[i].setXML(viewFormatNode, dir, forceInline);
    }
  }

  protected boolean getStyleXML(boolean allProperties, ObjectNode node)
  {
    boolean written = super.getStyleXML(allProperties, node);
    if (allProperties || isUserOverrideFlag(ATTR_VISIBLE))
    {
      // The engine's current value is written, not the default field.
      node.addProperty("visible", isVisible());
      written = true;
    }
    if (allProperties || isUserOverrideFlag(ATTR_MARKERTEXTPLACE))
    {
      node.addProperty("markerTextPlace", getMarkerTextPlace());
      written = true;
    }
    return written;
  }

  protected void setStyleXML(ObjectNode node)
  {
    super.setStyleXML(node);
    PropertyNode property = node.getProperty("visible");
    if (property != null)
      setVisible(property.getValueAsBoolean());
    property = node.getProperty("markerTextPlace");
    if (property != null)
      setMarkerTextPlace(property.getValueAsInteger());
  }

  /** Puts back the default visibility and place, then the font and flags. */
  protected void resetStyle()
  {
    m_pfj.setDataTextDisplay(visible);
    // The place has no default field; it comes straight from GraphDefaultValues.
    m_pfj.setDataTextPosition(GraphDefaultValues.getMarkerTextPlace());
    super.resetStyle();
  }

  protected String getComponentName()
  {
    return "MarkerText";
  }
}
