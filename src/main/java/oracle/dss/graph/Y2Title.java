package oracle.dss.graph;

public class Y2Title extends BaseAxisTitle
{
   /**
    * Construct a Y2Title object.
    * @param graph the graph this component belong to.
    */
   public Y2Title(Graph graph)
   {
      super(graph);
      m_identObj = m_pfj.getY2Title();
      // m_text starts empty; the default title text goes to the separate text field in
      // initDefaultValues.
      m_text = "";
      m_graph = graph;
      initDefaultValues();
   }

   /**
    * Fills the inherited title fields with the Y2 defaults.
    */
   private void initDefaultValues()
   {
      visible = GraphDefaultValues.isY2TitleVisible();
      text = GraphDefaultValues.getY2TitleText();
      horizontalAlignment = GraphDefaultValues.getY2TitleHorizontalAlignment();
      fontTypeface = GraphDefaultValues.getY2TitleFontTypeface();
      fontColor = GraphDefaultValues.getY2TitleFontColor();
      fontStyle = GraphDefaultValues.getY2TitleFontStyle();
      fontSize = GraphDefaultValues.getY2TitleFontSize();
      textRotation = GraphDefaultValues.getY2TitleTextRotation();
      wordWrapEnabled = GraphDefaultValues.isY2TitleWordWrapEnabled();
      graphProportionalFontSize = GraphDefaultValues.getY2TitleGraphProportionalFontSize();

   }

   /**
    * Returns the name of this component.
    *
    * @return name of this component.
    */
   protected String getComponentName()
   {
      return "Y2Title";
   }

   /**
     * Sets value of the title string.
     *
     * @param title string to use for setting the title.
     */
   protected void setTitleString(String title)
   {
     // Writes only to m_pfj; neither m_text nor text is changed here.
     m_pfj.setY2TitleString(title);
   }

}
