package oracle.dss.graph;

import java.awt.Color;

/**
 * Tick labels of the Y2 axis; the accessors read and write the Y2 label properties in m_pfj, not
 * the default fields.
 */
public class Y2TickLabel extends BaseTickLabel
{
   /**
    * Constructs an Y2TickLabel.
    */
   public Y2TickLabel(Graph graph)
   {
      super(graph);
      m_identObj = m_pfj.getY2Label();
      initDefaultValues();
   }

   /**
    * Initialize default values
    */
   private void initDefaultValues()
   {
      fontTypeface = GraphDefaultValues.getY2TickFontTypeface();
      // The default color comes as an int; Color(int) takes it as 0xRRGGBB with full opacity,
      // ignoring any alpha bits.
      fontColor = new Color(GraphDefaultValues.getY2TickFontColor());
      fontStyle = GraphDefaultValues.getY2TickFontStyle();
      fontSize = GraphDefaultValues.getY2TickFontSize();
      textRotation = GraphDefaultValues.getY2TickTextRotation();
      graphProportionalFontSize = GraphDefaultValues.getY2TickGraphProportionalFontSize();
      textFittingAutomatic = GraphDefaultValues.isY2TickTextFittingAutomatic();
      tickLabelStaggered = GraphDefaultValues.isY2TickStaggered();
      horizontalAlignment = GraphDefaultValues.getY2TickHorizontalAlignment();
   }

   /**
    * Returns true if the textfitting is automatic otherwise false.
    * @return true if the textfitting is automatic otherwise false.
    */
   public boolean isTextFittingAutomatic()
   {
      return m_pfj.getY2LabelAutofit();
   }

   /**
    * Sets textfitting AUTOMATIC property.
    * @param enabled true to enable auto fitting else false.
    */
   public void setTextFittingAutomatic(boolean enabled)
   {
      // Unlike setTickLabelStaggered, this does not call setPropertyOverrideFlags.
      m_pfj.setY2LabelAutofit(enabled);
   }

   /**
    * Returns true if this tick label is staggered otherwise false.
    * @return true if this tick label is staggered otherwise false.
    */
   public boolean isTickLabelStaggered()
   {
      return m_pfj.getY2LabelStagger();
   }

   /**
    * Sets this Y2TickLabel staggered or not staggered
    * @param staggered true to stagger the labels else false.
    */
   public void setTickLabelStaggered(boolean staggered)
   {
      // The override flag is raised only after the value reaches m_pfj.
      m_pfj.setY2LabelStagger(staggered);
      setPropertyOverrideFlags(3);
   }

   /**
    * Returns the name of this component.
    *
    * @return name of this component.
    */
   protected String getComponentName()
   {
      return "Y2TickLabel";
   }

}
