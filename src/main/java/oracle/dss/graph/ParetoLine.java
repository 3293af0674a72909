package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.dataView.UIParetoLine;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Color goes to both the Pareto riser and marker. Width and line style go to the riser only.
 * Marker shape is handed to the graph's ParetoMarker, so its override flag and XML output live
 * there.
 */
public class ParetoLine extends BaseGraphComponent implements UIParetoLine
{

   /**
    * Ordinals for the override flags. There is no marker shape ordinal because that property is
    * owned by ParetoMarker.
    */
   public static final int ATTR_COLOR = 0;
   public static final int ATTR_WIDTH = 1;
   public static final int ATTR_STYLE = 2;
   protected static final int ATTR_STYLE_MAXID = 3;

   public ParetoLine(Graph graph)
   {
      super(graph);

      initDefaultValues();
   }

   /**
    * These values are held only so resetStyle can restore them.
    */
   private void initDefaultValues()
   {
      color = GraphDefaultValues.getParetoLineColor();
      width = GraphDefaultValues.getParetoLineWidth();
      style = GraphDefaultValues.getParetoLineStyle();
   }

   /**
    * Set the color of the Pareto's Marker and Riser elements.
    *
    * @param newColor The color to be applied to the Pareto's Marker and Riser elements.
    */
   public void setColor(Color newColor)
   {
      if (newColor == null)
      {
         m_graph.getErrorHandler().log("invalid Color value", this.getClass().toString(), "setColor(Color color)");
         return;
      }

      // Riser and marker share one fill color, which ParetoMarker.setFillColor also writes.
      // getColor reads the riser only.
      m_pfj.setFillColor(m_pfj.getParetoLineRiser(), newColor);
      m_pfj.setFillColor(m_pfj.getParetoLineMarker(), newColor);
      setPropertyOverrideFlags(ATTR_COLOR);
   }

   /**
    * gets the color of the Pareto's Marker and Riser elements.
    *
    * @return Color                  The color applied to the Pareto's Marker and Riser elements.
    */
   public Color getColor()
   {
      return m_pfj.getFillColor(m_pfj.getParetoLineRiser());
   }

   /**
    * Set the width of the Pareto line.
    *
    * @param width          The width (in pixels) of the Pareto Line
    */
   public void setWidth(int width)
   {
      // Negative widths are logged and dropped. Zero is accepted.
      if (width < 0)
      {
         m_graph.getErrorHandler().log("invalid width", this.getClass().getName(), "setWidth (int width)");
         return;
      }
      m_pfj.setLineWidth(m_pfj.getParetoLineRiser(), width);
      setPropertyOverrideFlags(ATTR_WIDTH);
   }

   /**
    * Get the width of the Pareto line.
    *
    * @return int                   The width (in pixels) of the pareto line
    */
   public int getWidth()
   {
      return m_pfj.getLineWidth(m_pfj.getParetoLineRiser());
   }

   /**
    * Set the style of the Pareto line.
    *
    * @param style          The style of the Pareto line. The acceptable values are enumerated as follows:<ul>
    * <li>Graph.Series.SolidStyle
    * <li>Graph.Series.DottedStyle
    * <li>Graph.Series.DashedStyle
    * <li>Graph.Series.DashDotStyle
    * </ul>
    *
    */
   public void setLineStyle(int style)
   {
      // valid styles range from 0 to 3
      if ((style >= 0)
            && (style <= 3))
      {
         // Only styles 0 to 3 reach the renderer. Anything else leaves the line and the override
         // flag untouched.
         m_pfj.setLineStyle(m_pfj.getParetoLineRiser(), style);
         setPropertyOverrideFlags(ATTR_STYLE);
      } else
      {
         m_graph.getErrorHandler().log("invalid line style", this.getClass().getName(), "setStyle (int style)");
      }
   }

   /**
    * Get the line style of the Pareto Trend Line.
    *
    * @return int                   The line style of the Pareto Trend Line. The style information is enumerated as follows:
    * <ul>
    * <li>Graph.Series.SolidStyle
    * <li>Graph.Series.DottedStyle
    * <li>Graph.Series.DashedStyle
    * <li>Graph.Series.DashDotStyle
    * </ul>
    */
   public int getLineStyle()
   {
      return m_pfj.getLineStyle(m_pfj.getParetoLineRiser());
   }

   /**
    * Set the marker shape of the Pareto Line
    *
    * @param int The marker shape of the Pareto Line. The marker shape can be one of the
    * following values: CIRCLE, DOT, X, PLUS_SIGN, STAR, TRIANGLE, I_BEAM
    */
   public void setMarkerShape(int markerShape)
   {
      // The override flag is raised on the marker, not here, so getStyleXML in this class never
      // writes markerShape.
      m_graph.getParetoMarker().setMarkerShape(markerShape);
   }

   /**
    * Get the marker shape of the Pareto Line
    *
    * @return markerShape            The marker shape of the Pareto Line. The marker shape can be one of the
    * following values: CIRCLE, DOT, X, PLUS_SIGN, STAR, TRIANGLE, I_BEAM
    */
   public int getMarkerShape()
   {
      return m_graph.getParetoMarker().getMarkerShape();
   }

   /**
    * Get the name of this class of component.  It can be used as part of a
    * property, as in "TitleLeft", "PlotAreaRight", or simply as "ParetoLine".
    *
    * @return the component name
    */
   protected String getComponentName()
   {
      return "ParetoLine";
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
         setColor(new Color(hexStringToInt(colorNode.getValueAsString())));
      }

      // width
      PropertyNode widthNode = node.getProperty("width");
      if (widthNode != null)
      {
         setWidth(widthNode.getValueAsInteger());
      }

      // line style
      PropertyNode styleNode = node.getProperty("lineStyle");
      if (styleNode != null)
      {
         // The name is converted to an int first. A result outside 0 to 3 is logged and dropped by
         // setLineStyle.
         setLineStyle(convertLineStyleToInt(styleNode.getValueAsString()));
      }

      // marker shape
      PropertyNode markerNode = node.getProperty("markerShape");
      if(markerNode != null)
      {
         // Read here but written back only by ParetoMarker.getStyleXML.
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

      // color
      if (all || isUserOverrideFlag(ATTR_COLOR))
      {
         // getRGB packs alpha into the top byte along with red, green and blue.
         node.addProperty("color", toHexString(getColor().getRGB()));
         result = true;
      }

      // width
      if (all || isUserOverrideFlag(ATTR_WIDTH))
      {
         node.addProperty("width", getWidth());
         result = true;
      }

      // line style
      if(all || isUserOverrideFlag(ATTR_STYLE))
      {
         node.addProperty("lineStyle", convertLineStyleToString(getLineStyle()));
         result = true;
      }

      return result;
   }

   /**
    * Attributes are reapplied through the setters before the base class reset runs.
    */
   protected void resetStyle()
   {
      // reset the attribute
      setColor(new Color(color));
      setWidth(width);
      setMarkerShape(markerShape);
      setLineStyle(style);

      super.resetStyle();
   }
   protected int color;
   protected int markerShape;
   protected int width;
   protected int style;
}
