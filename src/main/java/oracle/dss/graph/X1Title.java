package oracle.dss.graph;

public class X1Title extends BaseAxisTitle
{
   /**
    * Construct a X1Title object.
    * @param graph the graph this component belongs to.
    */
   public X1Title(Graph graph)
   {
      super(graph);
      // Identity of the X1 title in m_pfj, assigned before the defaults are loaded.
      m_identObj = m_pfj.getX1Title();
      // m_text starts empty; the default title text goes to the separate text field in
      // initDefaultValues.
      m_text = "";
      m_graph = graph;

      initDefaultValues();
   }

   /**
    * Fills the inherited title fields with the X1 defaults.
    */
   private void initDefaultValues()
   {
      visible = GraphDefaultValues.isX1TitleVisible();
      text = GraphDefaultValues.getX1TitleText();
      horizontalAlignment = GraphDefaultValues.getX1TitleHorizontalAlignment();
      fontTypeface = GraphDefaultValues.getX1TitleFontTypeface();
      // Stored as returned, while X1TickLabel wraps its int color default in a new Color.
      fontColor = GraphDefaultValues.getX1TitleFontColor();
      fontStyle = GraphDefaultValues.getX1TitleFontStyle();
      fontSize = GraphDefaultValues.getX1TitleFontSize();
      textRotation = GraphDefaultValues.getX1TitleTextRotation();
      wordWrapEnabled = GraphDefaultValues.isX1TitleWordWrapEnabled();
      graphProportionalFontSize = GraphDefaultValues.getX1TitleGraphProportionalFontSize();
   }

   /**
    * Returns the name of this component.
    *
    * @return name of this component.
    */
   protected String getComponentName()
   {
      return "X1Title";
   }

   /**
     * Sets value of the title string.
     *
     * @param title string to use for setting the title.
     */
   protected void setTitleString(String title)
   {
     // Writes only to m_pfj; neither m_text nor text is changed here.
     m_pfj.setX1TitleString(title);
   }

}
