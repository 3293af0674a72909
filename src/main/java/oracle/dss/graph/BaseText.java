package oracle.dss.graph;

import java.awt.Color;
import java.awt.Font;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Base of the graph's text components: titles, tick labels, legend text and
 * pie labels. It holds the component's font, which is saved in the style XML
 * as a "GraphFont" node once the application has set it.
 */
public abstract class BaseText extends BaseGraphComponent implements UIGraphFontAttribute
{
  /**
   * Style property ordinal of the font. Subclasses number theirs from 1.
   */
  protected static final int ATTR_FONT = 0;
  /**
   * Each subclass declares its own ATTR_STYLE_MAXID, one past its last ordinal, and overrides
   * getStylePropertyCount to return it. Otherwise its flags fall outside the count.
   */
  protected static final int ATTR_STYLE_MAXID = ATTR_FONT + 1;

  public BaseText(Graph graph)
  {
    super(graph);
    // Made once. getGraphFont, getUIGraphFont and getDataviewFont all hand out this same object.
    m_graphFont = new GraphFont(this);
  }

  /**
   * Returns the GraphFont object of this component.
   */
  public GraphFont getGraphFont()
  {
    return m_graphFont;
  }

  public UIGraphFont getUIGraphFont()
  {
    return m_graphFont;
  }

  /**
   * The font, as the view's font tools change it.
   */
  public UIGraphFont getDataviewFont()
  {
    return m_graphFont;
  }

  public Font getFont()
  {
    return m_graphFont.getFont();
  }

  public void setFont(Font font)
  {
    m_graphFont.setFont(font);
  }

  protected int getStylePropertyCount()
  {
    return ATTR_STYLE_MAXID;
  }

  protected boolean getStyleXML(boolean forceAll, ObjectNode objectNode)
  {
    boolean more = super.getStyleXML(forceAll, objectNode);
    // The font is written only when forced or when its override flag is set. A true result tells
    // the caller that something was written.
    if (forceAll || isUserOverrideFlag(ATTR_FONT))
    {
      ObjectNode fontNode = new ObjectNode(Graph.NAME_GRAPHFONT);
      fontNode.addProperty(a_fontTypeface, m_graphFont.getGraphFontTypeface());
      // Saved as a hex string of the RGB int. setStyleXML reads it back through hexStringToInt.
      fontNode.addProperty(a_fontColor, toHexString(m_graphFont.getGraphFontColor().getRGB()));
      fontNode.addProperty(a_fontStyle, m_graphFont.getGraphFontStyle());
      fontNode.addProperty(a_fontSize, m_graphFont.getGraphFontSize());
      fontNode.addProperty(a_graphProportionalFontSize, m_graphFont.getGraphProportionalFontSize());
      objectNode.addProperty(fontNode);
      more = true;
    }
    return more;
  }

  protected void setStyleXML(ObjectNode xmlNode)
  {
    super.setStyleXML(xmlNode);

    ObjectNode fontNode = xmlNode.getPropertyValueAsObjectNode(Graph.NAME_GRAPHFONT, true);
    if (fontNode == null)
      return;

    // Every font property is optional. One that is absent leaves the current value as it is.
    PropertyNode property = fontNode.getProperty(a_fontTypeface);
    if (property != null)
      m_graphFont.setGraphFontTypeface(property.getValueAsString());
    property = fontNode.getProperty(a_fontColor);
    if (property != null)
      m_graphFont.setGraphFontColor(new Color(hexStringToInt(property.getValueAsString())));
    property = fontNode.getProperty(a_fontStyle);
    if (property != null)
      m_graphFont.setGraphFontStyle(property.getValueAsInteger());
    property = fontNode.getProperty(a_fontSize);
    if (property != null)
      m_graphFont.setGraphFontSize(property.getValueAsInteger());
    property = fontNode.getProperty(a_graphProportionalFontSize);
    if (property != null)
      m_graphFont.setGraphProportionalFontSize(property.getValueAsInteger());
  }

  /**
   * Puts the default font back, then clears the override flags.
   */
  protected void resetStyle()
  {
    // Written straight to m_pfj, not through the setters. A null typeface or colour, or a size of
    // 0 or less, leaves the current value.
    if (fontTypeface != null)
      m_pfj.setFontName(m_identObj, fontTypeface);
    if (fontColor != null)
      m_pfj.setFillColor(m_identObj, fontColor);
    // The style is always set, since every int is taken as a style.
    m_pfj.setFontStyle(m_identObj, fontStyle);
    if (fontSize > 0)
      m_pfj.setFontSize(m_identObj, fontSize);
    if (graphProportionalFontSize > 0)
      m_pfj.setFontSizeVC(m_identObj, graphProportionalFontSize);
    // Runs last, after the defaults above are in place.
    super.resetStyle();
  }

  // the default font, set by the subclasses from GraphDefaultValues
  protected String fontTypeface;
  protected Color fontColor;
  protected int fontStyle;
  protected int fontSize;
  protected int graphProportionalFontSize;

  protected GraphFont m_graphFont;

  /**
   * These names are stored in saved style XML. Renaming one stops older saved styles from reading
   * back.
   */
  private static final String a_fontTypeface = "fontTypeface";
  private static final String a_fontColor = "fontColor";
  private static final String a_fontStyle = "fontStyle";
  private static final String a_fontSize = "fontSize";
  private static final String a_graphProportionalFontSize = "graphProportionalFontSize";
}
