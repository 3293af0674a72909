/*
 * Binds the graph's footnote: the renderer's footnote object becomes its identifier, its text
 * starts empty, and its defaults come from GraphDefaultValues. The text reaches the renderer
 * through the footnote's own setter.
 */
package oracle.dss.graph;

 /**
  * The footnote of a graph.
  *
  * @private
  */
  
public class GraphFootnote extends BaseGraphTitle
{
  /**
  * Constructs a <code>GraphFootnote</code> 
  * associated with the 
  * <code>Graph</code> argument.
  *
  * @private
  */
  public GraphFootnote(Graph m_graph)
  {
    super(m_graph);
    this.m_graph = m_graph;
    m_text = "";
    // The superclass constructor must already have set m_pfj, since the footnote's identifier is
    // read from it here.
    m_identObj = m_pfj.getFootnote();
    initDefaultValues();
  }

/**  
  * Initializes the default values
  */
  private void initDefaultValues()
  {
  // Every property starts from GraphDefaultValues' footnote defaults.
  visible = GraphDefaultValues.isFootnoteVisible();
  text = GraphDefaultValues.getFootnoteText();
  horizontalAlignment = GraphDefaultValues.getFootnoteHorizontalAlignment();
  fontTypeface = GraphDefaultValues.getFootnoteFontTypeface();
  fontColor = GraphDefaultValues.getFootnoteFontColor();
  fontStyle = GraphDefaultValues.getFootnoteFontStyle();
  fontSize = GraphDefaultValues.getFootnoteFontSize();
  textRotation = GraphDefaultValues.getFootnoteTextRotation();
  verticalAlignment = GraphDefaultValues.getFootnoteVerticalAlignment();
  graphProportionalFontSize = GraphDefaultValues.getFootnoteGraphProportionalFontSize();
  rect_Height = GraphDefaultValues.getFootnoteRectHeight();
  rect_Width = GraphDefaultValues.getFootnoteRectWidth();
  rect_X = GraphDefaultValues.getFootnoteRectX();
  rect_Y = GraphDefaultValues.getFootnoteRectY();
  
  }
  /**
  *
  * @private
  */
  protected String getComponentName()
  {
  return "Footnote";
  }
  /**
  *
  * @private
  */
  protected void setTitleString(String s)
  {
  // The renderer takes the footnote text through its own setter rather than through m_identObj.
  m_pfj.setFootnoteString(s);
  }
}
