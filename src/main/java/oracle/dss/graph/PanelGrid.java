package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Grid drawn through two identity objects. Color and visibility are written to both m_identObj and
 * m_identObj2, but the getters read m_identObj only, so the two stay in step only when changed
 * through these setters.
 */
abstract public class PanelGrid extends BaseGraphComponent implements Visible
{

   /**
    * Ordinals passed to setPropertyOverrideFlags and isUserOverrideFlag. ATTR_STYLE_MAXID is one
    * past the last ordinal and is returned as the style property count.
    */
   protected static final int ATTR_COLOR = 0;
   protected static final int ATTR_VISIBLE = 1;
   protected static final int ATTR_STYLE_MAXID = 2;

   public PanelGrid(Graph graph)
   {
      super(graph);
   }

   /**
    * Get the border color of the Grid
    *
    * @return Color The Color object encapsulates the color for the border of the Grid
    */
   public Color getColor()
   {
      return m_pfj.getBorderColor(m_identObj);
   }

   /**
    * Set the border color of the Grid
    *
    * @param Color newColor The new Color of the border.
    */
   public void setColor(Color newColor)
   {
      // A null color is logged and ignored, so both objects and the override flag stay unchanged.
      if (newColor == null)
      {
         m_graph.getErrorHandler().log("invalid Color value", this.getClass().toString(), "setColor( Color newColor)");
         return;
      }

      // Both objects get the same color; getColor reports only the first.
      m_pfj.setBorderColor(m_identObj, newColor);
      m_pfj.setBorderColor(m_identObj2, newColor);
      setPropertyOverrideFlags(ATTR_COLOR);
   }

   /**
    * Indicates whether or not the panel grid is visible
    *
    * @return boolean True if visible. False if invisible.
    */
   public boolean isVisible()
   {
      return m_pfj.getDisplay(m_identObj);
   }

   /**
    * Setting the visibility of the panel grid.
    *
    * @param boolean visible True makes the Grid visible. False makes it invisible.
    */
   public void setVisible(boolean visible)
   {
      // Both objects are shown or hidden together; isVisible reads only the first.
      m_pfj.setDisplay(m_identObj, visible);
      m_pfj.setDisplay(m_identObj2, visible);
      setPropertyOverrideFlags(ATTR_VISIBLE);
   }

   /**
    * Returns this object's number of style properties. The default of zero
    * indicates no support for style.
    *
    * @return the number of style properties with maximum ordinal value
    */
   protected int getStylePropertyCount()
   {
      return ATTR_STYLE_MAXID;
   }

   /**
    * Set the style who's parent is the given node
    *
    * @param node         the style node
    */
   protected void setStyleXML(ObjectNode node)
   {
      // color
      PropertyNode colorNode = node.getProperty("color");
      if (colorNode != null)
      {
         // Style XML stores the color as a hex string, so it is parsed to a packed RGB int first.
         setColor(new Color(hexStringToInt(colorNode.getValueAsString())));
      }

      // visible
      PropertyNode visibleNode = node.getProperty("visible");
      if (visibleNode != null)
      {
         setVisible(visibleNode.getValueAsBoolean());
      }

   }

   /**
    * Get the style XML for this object.
    *
    * @param all          output all properties whether or not overridden
    * @param node         the node into which the style info is populated
    * @return true if there is style information
    */
   protected boolean getStyleXML(boolean all, ObjectNode node)
   {
      boolean result = false;

      // color
      if (all || isUserOverrideFlag(ATTR_COLOR))
      {
         node.addProperty("color", toHexString(getColor().getRGB()));
         result = true;
      }

      // visible
      if (all || isUserOverrideFlag(ATTR_VISIBLE))
      {
         node.addProperty("visible", isVisible());
         result = true;
      }


      return result;
   }

   /**
    * Reapplies the defaults held in color and visible through the normal setters, then lets the
    * base class finish the reset.
    */
   protected void resetStyle()
   {
      // reset the attribute
      setColor(new Color(hexStringToInt(color)));
      setVisible(visible);

      super.resetStyle();
   }

   protected IdentObj m_identObj2;

   protected boolean visible;
   protected String color;
}
