package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * An object to control the appearance of the Y-Axis 3D marker grid.
 * 
 *<P><BR><B><I>API Type / Required Package</I></B>
 *<UL>
 *<LI>Java Bean
 *<LI>oracle.dss.graph
 *</UL><P>
 *
 *@see Graph
 *@see Line
 */
public class Y3DMarkerGrid extends BaseGraphComponent implements Line {

	/**
	 * Override-flag indices for the style properties; ATTR_STYLE_MAXID is one past the highest and
	 * serves as the property count, so a new attribute needs the next index and a raised maximum.
	 */
	protected static final int ATTR_LINECOLOR	    = 0x0;
	protected static final int ATTR_LINEWIDTH	    = 0x1;

	protected static final int ATTR_STYLE_MAXID	    = 0x2;

	/**
	 * Constructor defaults, kept only so resetStyle can restore them; the live values are held by
	 * the renderer.
	 */
	protected String lineColor;
	protected int lineWidth;

	/**
	 * The constructor for an Y3DMarkerGrid component
	 */
	public Y3DMarkerGrid(Graph graph){
		super(graph);

		// Set Y3DMarkerGrid-specific defaults...
		lineColor = GraphDefaultValues.getY3DMarkerGridLineColor();
		lineWidth = GraphDefaultValues. getY3DMarkerGridLineWidth(); 

		// Y3DMarker Grid has only one IdentObj
		m_identObj = m_pfj.getCubeRiserGridY();
	}

	/**
	 * Selects/Highlights the Y3DMarker Grid
	 */
	public boolean selectObject (int seriesModelID, int pointModelID) {

		// Highlight the Y3DMarker Grid 
		m_pfj.setSelection (m_identObj);
		if (m_identObj.equals (m_pfj.getSelectionID()))
			return true;
		else
			return false;
	}

        /** 
	 * Returns the color of the Y3DMarker Grid rendered in this color. 
	 */
	public Color getLineColor() {
		return m_pfj.getBorderColor(m_identObj);
	}

	/**
	 * Sets the color of the Y3DMarker Grid. 
	 *
	 * @param newColor The color of the Y3DMarker Grid must be a valid color value
	 */ 
	public void setLineColor(Color newColor){
		// A null color is logged and ignored, leaving both the current color and its override flag
		// unchanged.
		if(newColor == null) {
			m_graph.getErrorHandler().log("invalid Color value", getClass().toString(), "setLineColor( Color newColor )");
			return;
		}
		m_pfj.setBorderColor(m_identObj, newColor);
                setPropertyOverrideFlags(ATTR_LINECOLOR);
	}

	/** 
	 * Returns the width of the 3DY Marker Grid line in Pixels. 
         *
	 */
	public int getLineWidth() {

		return m_pfj.getLineWidth(m_identObj);
	}

	/**
	 * Sets the width of 3DY Marker Grid. 
	 *
	 * @param newWidth The width of the 3DY Marker Grid must be an integer of zero or greater
	 */ 
	public void setLineWidth(int newWidth) {
		// Only negative widths are rejected; zero is accepted.
		if(newWidth < 0) {
			m_graph.getErrorHandler().log("invalid line width", getClass().getName(), "setLineWidth (int width)"); 
		} else {
			m_pfj.setLineWidth(m_identObj, newWidth);
                        setPropertyOverrideFlags(ATTR_LINEWIDTH);
                }
	}

    /**
	 * Returns the name of the component.
	 */
	protected String getComponentName(){return "Y3DMarkerGrid";}

        // ------------------------------------------------------ XML methods

         /**
          * protected get style XML node
          */
        protected int getStylePropertyCount(){ return ATTR_STYLE_MAXID;}
        /**
         * With getDefaults every property is written; otherwise only those the user set. Returns
         * true if at least one property was added.
         */
        protected boolean getStyleXML (boolean getDefaults, ObjectNode cNode){
          boolean retVal = false;
          
          Color c;
          int i;
          
          if(getDefaults || isUserOverrideFlag(ATTR_LINECOLOR)) {
            c = getLineColor();
            // getRGB packs alpha into the high byte, so opaque red gives 0xFFFF0000.
            cNode.addProperty("lineColor", toHexString(c.getRGB()));
            retVal = true;
          }

          if(getDefaults || isUserOverrideFlag(ATTR_LINEWIDTH)) {
            i = getLineWidth();
            cNode.addProperty("lineWidth",i);
            retVal = true;
          }
          return retVal;
        }


        /**
         * protected set style XML node
         */
        protected void setStyleXML ( ObjectNode xmlNode ) {
          PropertyNode pNode;

          pNode = xmlNode.getProperty("lineColor");
          if(pNode != null) {
            // Color(int) treats its argument as opaque RGB, so any alpha in the stored value is
            // dropped when it is read back.
            this.setLineColor(new java.awt.Color(hexStringToInt((pNode.getValueAsString()))));
          }
          pNode = xmlNode.getProperty("lineWidth");
          if(pNode != null) {
            this.setLineWidth(pNode.getValueAsInteger());
          }
        }

        protected void resetStyle(){
          // Defaults are reapplied through the setters, which raise their override flags;
          // super.resetStyle runs after that.
          setLineColor(new Color(hexStringToInt(lineColor)));
          setLineWidth(lineWidth); 
          super.resetStyle();
        }

}
