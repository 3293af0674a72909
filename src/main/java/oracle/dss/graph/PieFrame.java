package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.dataView.UIFillColor;
import oracle.dss.dataView.UITransparentFillColor;
import oracle.dss.graph.pfj.draw.IdentObj;

public class PieFrame extends BaseFrame implements UIBaseFrame, UIFillColor, UITransparentFillColor
{


   public PieFrame(Graph graphData, IdentObj idobj)
   {
      super(graphData, idobj);

      initDefaultValues();
   }

   private void initDefaultValues()
   {
      // The fill default is kept as a packed RGB int. The border default is kept as returned.
      fillColor = GraphDefaultValues.getPieFillColor().getRGB();
      fillTransparent = GraphDefaultValues.isPieFillTransparent();
      borderColor = GraphDefaultValues.getPieBorderColor();
      borderTransparent = GraphDefaultValues.isPieBorderTransparent();
   }

   /**
    * Set the fill color of the pie.
    *
    * @param color           The fill color of the pie. If there is a single
    * group to be plotted, then the object will have the same color as the fill color.
    * <i>Note</i> If there are multiple objects (i.e. multiple groups)
    * then each object will be a different color which will be user selectable.
    */
   public void setFillColor(Color newColor)
   {
      if (newColor == null)
      {
         m_graph.getErrorHandler().log("invalid Color value", this.getClass().toString(), "setFillColor( Color newColor)");
         return;
      }

      // While style XML is being applied, the color goes straight to this frame's identity and
      // raises ordinal 0. Otherwise the BaseFrame setter handles it.
      if (m_graph.m_settingXML == true)
      {
         // setting an attribute from the common style
         m_pfj.setFillColor(m_identObj, newColor);
         setPropertyOverrideFlags(0);
      } else
      {
         super.setFillColor(newColor);
      }
   }

   /**
    * Set the pie transparent or not. Determines if the pie is rendered
    * transparent, meaning that you can see through the pie.
    *
    * @param boolean       The pie will be rendered transparently or not. If
    * true the fill will be transparent meaning that you can see through the object.
    * False means that the object is not transparent, you cannot see through the object.
    */
   public void setFillTransparent(boolean newTransparentFill)
   {
      // Same split as setFillColor. The style path raises ordinal 1, the transparency ordinal.
      if (m_graph.m_settingXML == true)
      {
         // setting an attribute from the common style
         m_pfj.setTransparentFillColor(m_identObj, newTransparentFill);
         setPropertyOverrideFlags(1);
      } else
      {
         super.setFillTransparent(newTransparentFill);
      }
   }

   /**
    * Get the name of this class of component.  It can be used as part of a
    * property, as in "PieFrame".
    *
    * @return the component name
    */
   protected String getComponentName()
   {
      return "PieFrame";
   }

   /**
    * With automatic frame sizing, the size is recomputed from the current graph type before the
    * base reset runs.
    */
   protected void resetStyle()
   {
      // reset the attribute
      // if autosize, reset to proper default size according to graph type
      if (m_graph.isFrameSizeAutomatic())
         m_graph.setFrameSize(m_graph.getGraphType());

      super.resetStyle();
   }

   protected static int rect_Height = 21742;
   protected static int rect_Width = 25251;
   protected static int rect_X = -15393;
   protected static int rect_Y = 12378;


}
