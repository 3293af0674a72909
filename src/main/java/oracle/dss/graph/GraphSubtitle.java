/*
 * Represents a graph's subtitle. The constructor ties it to the graph, takes its identity object
 * from the subtitle held by m_pfj, and then fills the inherited style and placement fields with
 * the subtitle values from GraphDefaultValues. Text passed to setTitleString goes to the subtitle
 * string in m_pfj, and getComponentName reports "Subtitle".
 */
package oracle.dss.graph;

 /**
  * The subtitle of a graph.
  *
  * @private
  */
  
public class GraphSubtitle extends BaseGraphTitle
{
  /**
  * Constructs a <code>GraphSubtitle</code> 
  * associated with the 
  * <code>Graph</code> argument.
  *
  * @private
  */
  public GraphSubtitle(Graph m_graph)
  {
    super(m_graph);
    this.m_graph = m_graph;
    m_text = "";
    // m_pfj is inherited, and it is read only after super(m_graph) has run.
    m_identObj = m_pfj.getSubtitle();
    initDefaultValues();
  }

/**  
  * Initializes the default values
  */
  private void initDefaultValues()
  {
  visible = GraphDefaultValues.isSubtitleVisible();
  text = GraphDefaultValues.getSubtitleText();
  horizontalAlignment = GraphDefaultValues.getSubtitleHorizontalAlignment();
  fontTypeface = GraphDefaultValues.getSubtitleFontTypeface();
  fontColor = GraphDefaultValues.getSubtitleFontColor();
  fontStyle = GraphDefaultValues.getSubtitleFontStyle();
  fontSize = GraphDefaultValues.getSubtitleFontSize();
  textRotation = GraphDefaultValues.getSubtitleTextRotation();
  verticalAlignment = GraphDefaultValues.getSubtitleVerticalAlignment();
  graphProportionalFontSize = GraphDefaultValues.getSubtitleGraphProportionalFontSize();
  // These four rectangle defaults set the subtitle's starting height, width and position.
  rect_Height = GraphDefaultValues.getSubtitleRectHeight();
  rect_Width = GraphDefaultValues.getSubtitleRectWidth();
  rect_X = GraphDefaultValues.getSubtitleRectX();
  rect_Y = GraphDefaultValues.getSubtitleRectY();
  
  }
  /**
  *
  * @private
  */
  protected String getComponentName()
  {
  return "Subtitle";
  }
  /**
  *
  * @private
  */
  protected void setTitleString(String s)
  {
  // Hands the string to m_pfj instead of storing it in text or m_text.
  m_pfj.setSubtitleString(s);
  }
}
