package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.dataView.UIFillColor;
import oracle.dss.dataView.UITransparentFillColor;
import oracle.dss.graph.pfj.draw.IdentObj;

/**
 * Plot area frame. The side and bottom wall objects are fetched once at construction and then
 * follow the plot area's fill.
 */
public class PlotArea extends BaseFrame implements UIBaseFrame, UIFillColor, UITransparentFillColor
{


   public PlotArea(Graph graphData, IdentObj identobj)
   {
      super(graphData, identobj);

      m_frameSide = m_pfj.getFrameSide();

      m_frameBottom = m_pfj.getFrameBottom();

      initDefaultValues();
   }

   private void initDefaultValues()
   {
      fillColor = GraphDefaultValues.getPlotAreaFillColor().getRGB();
      fillTransparent = GraphDefaultValues.isPlotAreaFillTransparent();
      borderColor = GraphDefaultValues.getPlotAreaBorderColor();
      borderTransparent = GraphDefaultValues.isPlotAreaBorderTransparent();
   }

   /**
    * Set the groupFillColor.  This method is intended for internal use only
    *
    * @param Color           The groupFillColor of the plot.
    */
   protected void setGroupFillColor(Color newColor)
   {
      // One group fill covers the cube floor, pie frame, plot area, side and bottom walls, so
      // these frames share a fill.
      m_pfj.setFillColor(m_pfj.getCubeFloor(), newColor);
      m_pfj.setFillColor(m_pfj.getPieFrame(), newColor);
      m_pfj.setFillColor(m_identObj, newColor);
      m_pfj.setFillColor(m_frameSide, newColor);
      m_pfj.setFillColor(m_frameBottom, newColor);
      // Ordinal 0 is the same flag PieFrame raises for a style fill color.
      setPropertyOverrideFlags(0);
   }

   /**
    * Sets the groupTransparentFillColor.  This method is intended for internal use only
    *
    * @param groupTransparentFillColor true to render the group fill transparent
    */
   public void setGroupFillTransparent(boolean groupTransparentFillColor)
   {
      // Transparency fans out to the same five objects and raises ordinal 1.
      m_pfj.setTransparentFillColor(m_pfj.getCubeFloor(), groupTransparentFillColor);
      m_pfj.setTransparentFillColor(m_pfj.getPieFrame(), groupTransparentFillColor);
      m_pfj.setTransparentFillColor(m_identObj, groupTransparentFillColor);
      m_pfj.setTransparentFillColor(m_frameSide, groupTransparentFillColor);
      m_pfj.setTransparentFillColor(m_frameBottom, groupTransparentFillColor);
      setPropertyOverrideFlags(1);
   }

   /**
    * Get the name of this class of component.  It can be used as part of a
    * property, as in "PlotAreaRight", or simply as "PlotArea".
    *
    * @return the component name
    */
   protected String getComponentName()
   {
      return "PlotArea";
   }

   protected void resetStyle()
   {
      // The base reset runs first. The side and bottom walls are then given the same stored
      // fillColor and fillTransparent.
      super.resetStyle();

      // reset additional attributes
      m_pfj.setFillType(m_frameSide, 1);
      m_pfj.setFillType(m_frameBottom, 1);
      // fillColor is a packed RGB int, so the walls come back opaque.
      m_pfj.setFillColor(m_frameSide, new Color(fillColor));
      m_pfj.setFillColor(m_frameBottom, new Color(fillColor));
      m_pfj.setTransparentFillColor(m_frameSide, fillTransparent);
      m_pfj.setTransparentFillColor(m_frameBottom, fillTransparent);
   }

   protected static int rect_Height = 17106;
   protected static int rect_Width = 20800;
   protected static int rect_X = -10391;
   protected static int rect_Y = 9518;


   protected IdentObj m_frameSide;

   protected IdentObj m_frameBottom;


}
