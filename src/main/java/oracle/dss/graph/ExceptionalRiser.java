package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 *
 *   ExceptionRiser is to show points in a certain header that falls within a
 *   certain value.
 */
public class ExceptionalRiser extends BaseGraphXML {
    /*
     *  Contructor.
     */
    public ExceptionalRiser(Graph graph, int series, int group) {
        super(graph);

        m_graph = graph;
        m_pfj = graph.getPFJ();

        //Register & Get IdentObj for the SeriesID and Group ID
        m_pfj.setExceptionalRiser(series, group);
        m_identObj = m_pfj.getExceptionalRiser(series, group);

		// The defaults are kept as hex strings, which resetStyle converts back to colors.
		fillColor = GraphDefaultValues.getExceptionalRaiserFillColor();
		borderColor = GraphDefaultValues.getExceptionalRaiserBorderColor();
    }

  public SFX getSFX() {
   // The SFX is created on first use. createPropertyOverrideFlags touches it only if it already
   // exists.
   if ( m_sfx == null )
    m_sfx = new SFX(m_graph, m_identObj);
    return m_sfx;
  }

    /**
     * Gets states and values for the fill color parameter.
     *
     * @return the fill color of the exceptional riser.
     */
    public Color getFillColor() {
        return m_pfj.getFillColor(m_identObj);
    }


    /**
     * Sets states and values for the fill color parameter.
     *
     * @param   newColor   Color - the desired color for exception riser fill
     * color.
     */
    public void setFillColor(Color newColor) {
		// A null color is logged and ignored. The override flag is set only when the color is
		// applied.
		if (newColor != null)
	    {
		    m_pfj.setFillColor(m_identObj, newColor);
		    setPropertyOverrideFlags(ATTR_FILLCOLOR);
		}else
	    {
		    m_graph.getErrorHandler().log( "invalid Color value",
					this.getClass().toString(),
					"setFillColor( Color newColor)" );
		}
		
    }


    /**
     * Gets states and values for line color parameter.
     *
     * @return the border color of the exceptional riser.
     */
    public Color getBorderColor() {
        return m_pfj.getBorderColor(m_identObj);
    }


    /**
     * Sets states and values for line color parameter.
     *
     * @param   newColor   Color - the desired color for border color of
     * exceptional riser.
     */
    public void setBorderColor(Color newColor) {
		if ( newColor != null )
	    {
		    m_pfj.setBorderColor(m_identObj, newColor);
		    setPropertyOverrideFlags( ATTR_BORDERCOLOR );
		}else
	    {
	    	m_graph.getErrorHandler().log( "invalid Color value",
		         this.getClass().toString(),
		         "setBorderColor( Color newColor)" );
		} 
	
    }

    protected String getComponentName() {
        return "ExceptionalRiser";
    }

    protected int getStylePropertyCount() {
        return 2;
    }

    /**
     * Series and group are always written, but on their own they don't make a node. Null is
     * returned unless SFX or a color was exported.
     */
    protected ObjectNode getXML(boolean forceExport, boolean forceChildren) {

        ContainerNode container;

        ObjectNode node = new ObjectNode(getComponentName());

        boolean didNode = false;

        node.addProperty("series", m_identObj.getSeriesID());
        node.addProperty("group", m_identObj.getGroupID());

        container = getSFX().getXML(forceExport, forceChildren);
        if (container != null) {
            node.addContainer(container);
            didNode = true;
        }

        if (forceExport || isUserOverrideFlag(ATTR_BORDERCOLOR)) {
            node.addProperty("borderColor", BaseGraphComponent.toHexString(getBorderColor().getRGB()));
            didNode = true;
        }

        if (forceExport || isUserOverrideFlag(ATTR_FILLCOLOR)) {
            node.addProperty("fillColor", BaseGraphComponent.toHexString(getFillColor().getRGB()));
            didNode = true;
        }

        if (didNode) {
            return node;
        } else
            return null;
    }

    /**
     * Colors go through the setters, so imported values set override flags. Series and group are
     * not read, since they are fixed at construction.
     */
    protected void setXML(ObjectNode node,  boolean ignoreInvalidNodes) {
        ContainerNode sfx;
        PropertyNode prop;

        sfx = node.getContainer("SFX");
        if (sfx != null) {
            getSFX().setXML(sfx,ignoreInvalidNodes);
        }

        prop = node.getProperty("borderColor");
        if (prop != null) {
            String rgb = prop.getValueAsString();
            // new Color(int) yields an opaque color, so any alpha in the stored value is dropped.
            setBorderColor(new Color(BaseGraphComponent.hexStringToInt(rgb)));
        }
        prop = node.getProperty("fillColor");
        if (prop != null) {
            String rgb = prop.getValueAsString();
            setFillColor(new Color(BaseGraphComponent.hexStringToInt(rgb)));
        }
    }

    protected void resetStyle()
    {
         // Writes straight to PFJ, bypassing the setters, so no override flags are set.
         m_pfj.setBorderColor(m_identObj, new Color(BaseGraphComponent.hexStringToInt(borderColor)) );
         m_pfj.setFillColor(m_identObj, new Color(BaseGraphComponent.hexStringToInt(fillColor)));
         super.resetStyle();
    }

    protected void createPropertyOverrideFlags()
    {
        // The SFX flags are created first, and only if the SFX exists.
        if ( m_sfx != null )
            m_sfx.createPropertyOverrideFlags();

		super.createPropertyOverrideFlags();
    }

    protected static final int ATTR_FILLCOLOR = 0;
    protected static final int ATTR_BORDERCOLOR = 1;
    /**
     * Equals 2, which matches getStylePropertyCount.
     */
    protected static final int ATTR_STYLE_MAXID = ATTR_BORDERCOLOR + 1;
    protected Graph m_graph;
    protected PFJ m_pfj;
    protected IdentObj m_identObj;
    protected SFX m_sfx;
    protected static final String a_series = "series";
    protected static final String a_group  = "group";
    protected static final String a_borderColor = "borderColor";
    protected static final String a_fillColor = "fillColor";

    protected String fillColor;
    protected String borderColor;
}
