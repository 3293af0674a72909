package oracle.dss.graph;

import java.awt.Color;

/**
 * Tick labels of the X1 axis; the accessors read and write the X1 label properties in m_pfj, not
 * the default fields.
 */
public class X1TickLabel extends BaseTickLabel
{
   /**
    * Constructs an X1TickLabel.
    */
   public X1TickLabel(Graph graph)
   {
      super(graph);
      // The same label object X1Axis holds as m_labelIdentObj; X1Axis.setVisible also switches its
      // display.
      m_identObj = m_pfj.getX1Label();
      initDefaultValues();
   }

   /**
    * Initialize default values
    */
   private void initDefaultValues()
   {
      fontTypeface = GraphDefaultValues.getX1TickFontTypeface();
      // The default color comes as an int; Color(int) takes it as 0xRRGGBB with full opacity,
      // ignoring any alpha bits.
      fontColor = new Color(GraphDefaultValues.getX1TickFontColor());
      fontStyle = GraphDefaultValues.getX1TickFontStyle();
      fontSize = GraphDefaultValues.getX1TickFontSize();
      textRotation = GraphDefaultValues.getX1TickTextRotation();
      graphProportionalFontSize = GraphDefaultValues.getX1TickGraphProportionalFontSize();
      textFittingAutomatic = GraphDefaultValues.isX1TickTextFittingAutomatic();
      tickLabelStaggered = GraphDefaultValues.isX1TickStaggered();
      horizontalAlignment = GraphDefaultValues.getX1TickHorizontalAlignment();
   }

   /**
    * Returns true if the textfitting is automatic otherwise false.
    * @return true if the textfitting is automatic otherwise false.
    */
   public boolean isTextFittingAutomatic()
   {
      // Reads m_pfj, not the textFittingAutomatic default field.
      return m_pfj.getX1LabelAutofit();
   }

   /**
    * Sets textfitting AUTOMATIC property.
    * @param enabled true to enable auto fitting else false.
    */
   public void setTextFittingAutomatic(boolean enabled)
   {
      // Unlike setTickLabelStaggered, this does not call setPropertyOverrideFlags.
      m_pfj.setX1LabelAutofit(enabled);
   }

   /**
    * Returns true if this tick label is staggered otherwise false.
    * @return true if this tick label is staggered otherwise false.
    */
   public boolean isTickLabelStaggered()
   {
      // Reads m_pfj, not the tickLabelStaggered default field.
      return m_pfj.getX1LabelStagger();
   }

   /**
    * Sets this X1TickLabel staggered or not staggered
    * @param staggered true to stagger the labels else false.
    */
   public void setTickLabelStaggered(boolean staggered)
   {
      // The override flag is raised only after the value reaches m_pfj.
      m_pfj.setX1LabelStagger(staggered);
      // Flag 3 goes with staggering, while X1MajorTick raises 2 and 4 for its own properties.
      setPropertyOverrideFlags(3);
   }
   /**
    * Returns the name of this component.
    *
    * @return name of this component.
    */
   protected String getComponentName()
   {
      return "X1TickLabel";
   }
}
