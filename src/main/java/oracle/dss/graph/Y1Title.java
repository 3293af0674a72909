package oracle.dss.graph;

public class Y1Title extends BaseAxisTitle
{
   /**
    * Construct a Y1Title object.
    * @param graph the graph this component belongs to.
    */
   public Y1Title(Graph graph)
   {
      super(graph);
      m_identObj = m_pfj.getY1Title();
      // m_text starts empty; the default title text goes to the separate text field in
      // initDefaultValues.
      m_text = "";
      m_graph = graph;

      initDefaultValues();
   }

   /**
    * Fills the inherited title fields with the Y1 defaults.
    */
   private void initDefaultValues()
   {
      visible = GraphDefaultValues.isY1TitleVisible();
      text = GraphDefaultValues.getY1TitleText();
      horizontalAlignment = GraphDefaultValues.getY1TitleHorizontalAlignment();
      fontTypeface = GraphDefaultValues.getY1TitleFontTypeface();
      fontColor = GraphDefaultValues.getY1TitleFontColor();
      fontStyle = GraphDefaultValues.getY1TitleFontStyle();
      fontSize = GraphDefaultValues.getY1TitleFontSize();
      textRotation = GraphDefaultValues.getY1TitleTextRotation();
      wordWrapEnabled = GraphDefaultValues.isY1TitleWordWrapEnabled();
      graphProportionalFontSize = GraphDefaultValues.getY1TitleGraphProportionalFontSize();
   }

   /**
    * Returns the name of this component.
    *
    * @return name of this component.
    */
   protected String getComponentName()
   {
      return "Y1Title";
   }

   /**
     * Sets value of the title string.
     *
     * @param title string to use for setting the title.
     */
   protected void setTitleString(String title)
   {
     // Writes only to m_pfj; neither m_text nor text is changed here.
     m_pfj.setY1TitleString(title);
   }

}
