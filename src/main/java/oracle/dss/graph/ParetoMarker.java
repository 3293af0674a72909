package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.dataView.UIFillColor;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Writes the same riser and marker fill objects as ParetoLine, so a color set through either class
 * shows in both getters.
 */
public class ParetoMarker extends BaseGraphComponent implements UIFillColor
{
   /**
    * Ordinals for the override flags. ATTR_STYLE_MAXID is their count.
    */
   public static final int ATTR_COLOR = 0;
   public static final int ATTR_MARKERSHAPE = 1;
   protected static final int ATTR_STYLE_MAXID = 2;



   public ParetoMarker(Graph data)
   {
      super(data);

      initDefaultValues();
   }

   private void initDefaultValues()
   {
      // The default comes from the Pareto line color, so line and marker start out alike.
      color = GraphDefaultValues.getParetoLineColor();
      markerShape = GraphDefaultValues.getParetoMarkerShape();
   }

   /**
    * Set the fill color of the Series Pareto.
    *
    * @param Color             The color that fills up the Series Pareto (riser, marker etc)
    */
   public void setFillColor(Color newColor)
   {
      // A null color is logged and nothing is changed.
      if (newColor == null)
      {
         m_graph.getErrorHandler().log("invalid Color value", this.getClass().toString(), "setFillColor(Color color)");
      } else
      {
         m_pfj.setFillColor(m_pfj.getParetoLineRiser(), newColor);
         m_pfj.setFillColor(m_pfj.getParetoLineMarker(), newColor);
         setPropertyOverrideFlags(ATTR_COLOR);
      }
   }

   /**
    * Get the fill color of the Series Pareto.
    *
    * @return Color             The color that fills up the Series Pareto (riser, marker etc)
    */
   public Color getFillColor()
   {
      return m_pfj.getFillColor(m_pfj.getParetoLineRiser());
   }

   /**
    * Set the marker shape for the Pareto marker
    *
    * @param shape         The marker shape of the marker. The values can be one
    *                      of the following: CIRCLE, DOT, X, PLUS_SIGN, STAR, TRIANGLE, I_BEAM
    */
   public void setMarkerShape(int shape)
   {
      // valid shapes range from 0 to 6
      if ((shape >= 0)
            && (shape <= 6))
      {
         // Shapes 0 to 6 are accepted. Any other value is logged and leaves the shape and the
         // override flag unchanged.
         m_pfj.setMarkerShape(m_pfj.getParetoLineMarker(), shape);
         setPropertyOverrideFlags(ATTR_MARKERSHAPE);
      } else
      {
         m_graph.getErrorHandler().log("invalid marker shape", this.getClass().getName(), "setMarkerShape (int shape)");
         return;
      }
   }

   /**
    * Get the marker shape for the Pareto marker
    *
    * @return int                  The marker shape of the marker. The values can be one
    * of the following: CIRCLE, DOT, X, PLUS_SIGN, STAR, TRIANGLE, I_BEAM
    */
   public int getMarkerShape()
   {
      return m_pfj.getMarkerShape(m_pfj.getParetoLineMarker());
   }


   /**
    * Get the name of this class of component.  It can be used as part of a
    * property, as in "TitleLeft", "PlotAreaRight", or simply as "ParetoMarker".
    *
    * @return the component name
    */
   protected String getComponentName()
   {
      return "ParetoMarker";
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
      // fill color
      PropertyNode fillColorNode = node.getProperty("fillColor");
      if (fillColorNode != null)
      {
         setFillColor(new Color(hexStringToInt(fillColorNode.getValueAsString())));
      }

      // marker shape
      PropertyNode markerNode = node.getProperty("markerShape");
      if(markerNode != null)
      {
         // A name that converts to a value outside 0 to 6 is rejected by setMarkerShape.
         setMarkerShape(m_graph.getSeries().convertMarkerShapeToInt(markerNode.getValueAsString()));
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

      // fill color
      if (all || isUserOverrideFlag(ATTR_COLOR))
      {
         // The key here is "fillColor", not the "color" key ParetoLine uses for the same fill.
         node.addProperty("fillColor", toHexString(getFillColor().getRGB()));
         result = true;
      }

      // marker shape
      if(all || isUserOverrideFlag(ATTR_MARKERSHAPE))
      {
         node.addProperty("markerShape", m_graph.getSeries().convertMarkerShapeToString(getMarkerShape()));
         result = true;
      }
      return result;
   }

   /**
    * Color and shape are restored through the setters, then the base class reset runs.
    */
   protected void resetStyle()
   {
      // reset the attribute
      setFillColor(new Color(color));
      setMarkerShape(markerShape);

      super.resetStyle();
   }
   protected int color;
   protected int markerShape;
}
