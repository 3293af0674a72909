/*
 * Binds the graph's main title: the renderer's title object becomes its identifier, its text
 * starts empty, and its defaults come from GraphDefaultValues. The text reaches the renderer
 * through the title's own setter.
 */
package oracle.dss.graph;

 /**
  * The title of a graph.
  *
  * @private
  */
  
public class GraphTitle extends BaseGraphTitle
{
  /**
  * Constructs a <code>GraphTitle</code> 
  * associated with the 
  * <code>Graph</code> argument.
  *
  * @private
  */
  public GraphTitle(Graph m_graph)
  {
    super(m_graph);
    this.m_graph = m_graph;
    m_text = "";
    // The superclass constructor must already have set m_pfj, since the title's identifier is read
    // from it here.
    m_identObj = m_pfj.getTitle();
    initDefaultValues();
  }

/**  
  * Initializes the default values
  */
  private void initDefaultValues()
  {
  // Every property starts from GraphDefaultValues' title defaults.
  visible = GraphDefaultValues.isTitleVisible();
  text = GraphDefaultValues.getTitleText();
  horizontalAlignment = GraphDefaultValues.getTitleHorizontalAlignment();
  fontTypeface = GraphDefaultValues.getTitleFontTypeface();
  fontColor = GraphDefaultValues.getTitleFontColor();
  fontStyle = GraphDefaultValues.getTitleFontStyle();
  fontSize = GraphDefaultValues.getTitleFontSize();
  textRotation = GraphDefaultValues.getTitleTextRotation();
  verticalAlignment = GraphDefaultValues.getTitleVerticalAlignment();
  graphProportionalFontSize = GraphDefaultValues.getTitleGraphProportionalFontSize();
  rect_Height = GraphDefaultValues.getTitleRectHeight();
  rect_Width = GraphDefaultValues.getTitleRectWidth();
  rect_X = GraphDefaultValues.getTitleRectX();
  rect_Y = GraphDefaultValues.getTitleRectY();
  
  }
  /**
  *
  * @private
  */
  protected String getComponentName()
  {
  return "Title";
  }
  /**
  *
  * @private
  */
  protected void setTitleString(String s)
  {
  // The renderer takes the title text through its own setter rather than through m_identObj.
  m_pfj.setTitleString(s);
  }
}
