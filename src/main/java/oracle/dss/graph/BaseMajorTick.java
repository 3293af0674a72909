package oracle.dss.graph;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * This class represents a major tick on an axis.
 *
 */
public abstract class BaseMajorTick extends BaseBorderLine implements MajorTick  
{
  /**
   * Creates a BaseMajorTick
   *
   * @param graph reference to the Graph
   */
  public BaseMajorTick(Graph graph)
  {
    super(graph);
  }

 /**
   * Defines how major ticks display relative to the axis.
   *
   * @return    Style for drawing tick marks
   * @see #setTickStyle
   */
  public abstract int getTickStyle();

  /**
   * Sets style for drawing the major tick. Valid values are:
   * <UL>
   * <LI> GS_IN - Tick is drawn only on the inward side of the axis.
   * <LI> GS_OUT - Tick is drawn only on the outward side of the axis.
   * <LI> GS_SPAN - Tick is drawn on the both sides of the axis.
   * <LI> GS_GRID - Tick is equivalent to a grid line extended across the
   *    interior of the axis.
   * <LI> GS_EXTENDED - Tick is equivalent to a grid line extended across
   *    the interior and exterior of the axis.
   * </UL>
   *
   * @param p_style Style for drawing tick marks
   */
  public abstract void setTickStyle(int p_style);

    /*
    ** XML PRIVATE METHODS
     */

    protected static final int ATTR_TICKSTYLE = 4;
    /**
     * The last id is 4, so the style property count is 5.
     */
    protected static final int ATTR_BASEMAJORTICK_LASTID=ATTR_TICKSTYLE;

    protected static final int   ATTR_STYLE_MAXID = ATTR_BASEMAJORTICK_LASTID +1;

    protected int tickStyle;

    protected int getStylePropertyCount()
    {
      return ATTR_STYLE_MAXID;
    }

    protected boolean getStyleXML(boolean force,ObjectNode objectNode)
    {
      boolean ret=false;
      ret= (super.getStyleXML(force,objectNode) | ret);

      if(force || isUserOverrideFlag(ATTR_TICKSTYLE))
      {
        // Codes 0 to 3 have names. Every other code, including 4, is written as GS_SPAN.
        int nVal = getTickStyle();
        if(nVal==0)
        {
          objectNode.addProperty("tickStyle","GS_GRID");
        }
        else if(nVal==1)
        {
          objectNode.addProperty("tickStyle","GS_EXTENDED");
        }
        else if(nVal==2)
        {
          objectNode.addProperty("tickStyle","GS_IN");
        }
        else if(nVal==3)
        {
          objectNode.addProperty("tickStyle","GS_OUT");
        }
        else
        {
          objectNode.addProperty("tickStyle","GS_SPAN");
        }
        ret=true;
      }

      return ret;
    }

    protected void setStyleXML(ObjectNode objectNode)
    {
      super.setStyleXML(objectNode);
      PropertyNode pnode= objectNode.getProperty("tickStyle");
      if(pnode != null)
      {
        // Any unknown name reads back as 4 (GS_SPAN), the same fallback the writer uses.
        String nVal=pnode.getValueAsString();

        if(nVal.equals("GS_GRID"))
        {
          setTickStyle(0);
        }
        else if(nVal.equals("GS_EXTENDED"))
        {
          setTickStyle(1);
        }
        else if(nVal.equals("GS_IN"))
        {
          setTickStyle(2);
        }
        else if(nVal.equals("GS_OUT"))
        {
          setTickStyle(3);
        }
        else
        {
          setTickStyle(4);
        }
      }
    }

    protected void resetStyle()
    {
      // tickStyle holds the default. It is applied before the superclass reset.
      setTickStyle(tickStyle);
      super.resetStyle();
    }

}     // End BaseMajorTick
