package oracle.dss.graph;

import java.awt.Color;

/**
 * Tick labels of the Y1 axis; the accessors read and write the Y1 label properties in m_pfj, not
 * the default fields.
 */
public class Y1TickLabel extends BaseTickLabel
{
   /**
    * Constructs an Y1TickLabel.
    */
   public Y1TickLabel(Graph graph)
   {
      super(graph);
      m_identObj = m_pfj.getY1Label();
      initDefaultValues();
   }

   /**
    * Initialize default values
    */
   private void initDefaultValues()
   {
      fontTypeface = GraphDefaultValues.getY1TickFontTypeface();
      // The default color comes as an int; Color(int) takes it as 0xRRGGBB with full opacity,
      // ignoring any alpha bits.
      fontColor = new Color(GraphDefaultValues.getY1TickFontColor());
      fontStyle = GraphDefaultValues.getY1TickFontStyle();
      fontSize = GraphDefaultValues.getY1TickFontSize();
      textRotation = GraphDefaultValues.getY1TickTextRotation();
      graphProportionalFontSize = GraphDefaultValues.getY1TickGraphProportionalFontSize();
      textFittingAutomatic = GraphDefaultValues.isY1TickTextFittingAutomatic();
      tickLabelStaggered = GraphDefaultValues.isY1TickStaggered();
      horizontalAlignment = GraphDefaultValues.getY1TickHorizontalAlignment();
   }

   /**
    * Returns true if the textfitting is automatic otherwise false.
    * @return true if the textfitting is automatic otherwise false.
    */
   public boolean isTextFittingAutomatic()
   {
      return m_pfj.getY1LabelAutofit();
   }

   /**
    * Sets textfitting AUTOMATIC property.
    * @param enabled true to enable auto fitting else false.
    */
   public void setTextFittingAutomatic(boolean enabled)
   {
      // Unlike setTickLabelStaggered, this does not call setPropertyOverrideFlags.
      m_pfj.setY1LabelAutofit(enabled);
   }

   /**
    * Returns true if this tick label is staggered otherwise false.
    * @return true if this tick label is staggered otherwise false.
    */
   public boolean isTickLabelStaggered()
   {
      return m_pfj.getY1LabelStagger();
   }

   /**
    * Sets this Y1TickLabel staggered or not staggered
    * @param staggered true to stagger the labels else false.
    */
   public void setTickLabelStaggered(boolean staggered)
   {
      // The override flag is raised only after the value reaches m_pfj.
      m_pfj.setY1LabelStagger(staggered);
      setPropertyOverrideFlags(3);
   }
   /**
    * Returns the name of this component.
    *
    * @return name of this component.
    */
   protected String getComponentName()
   {
      return "Y1TickLabel";
   }
}
