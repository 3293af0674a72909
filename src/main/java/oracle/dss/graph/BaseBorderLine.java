package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * BaseBorderLine is a abstract super class of Border Line elements.
 */
public abstract class BaseBorderLine extends BaseGraphComponent {
	/**
	 * This constant defines the line color attribute.
	 * 
	 * @see #getLineColor
	 * @see #setLineColor
	 */
	protected final static int ATTR_LINECOLOR = 0;
	/**
	 * This constant defines the line width attribute.
	 * 
	 * @see #getLineWidth
	 * @see #setLineWidth
	 */
	protected final static int ATTR_LINEWIDTH = 1;
	/**
	 * This constant defines the visible attribute.
	 * 
	 * @see #isVisible
	 * @see #setVisible
	 */
	protected final static int ATTR_VISIBLE = 2;
	/**
	 * This constant defines the line style attribute.
	 * 
	 * @see #getLineStyle
	 * @see #setLineStyle
	 */
	protected final static int ATTR_LINESTYLE = 3;
	/**
	 * This constant defines the last attribute id.
	 */
	protected final static int ATTR_BASEBORDERLINE_LASTID = ATTR_LINESTYLE;

	/**
	 * One more than ATTR_BASEBORDERLINE_LASTID (3). getStylePropertyCount returns it as the
	 * attribute count.
	 */
	protected final static int ATTR_STYLE_MAXID = 4;

	/**
	 * Current line color.
	 */
	protected int lineColor;
	/**
	 * Current line width.
	 */
	protected int lineWidth;
	/**
	 * Current line style.
	 */
	protected int lineStyle;
	/**
	 * Current visibility.
	 */
	protected boolean visible;

	/**
	 * Constructor
	 * 
	 * @param g
	 *            the graph of the component
	 */
	public BaseBorderLine(Graph g) {
		super(g);
	}

	/**
	 * Returns the line color for this border line.
	 * 
	 * @return the line color
	 */
	public Color getLineColor() {
		return m_pfj.getBorderColor(m_identObj);
	}

	/**
	 * Sets the line color for this border line.
	 * 
	 * @param newLineColor
	 *            the new line color
	 */
	public void setLineColor(Color newLineColor) {
		// A null color is logged and ignored; the override flag is left unchanged.
		if (newLineColor == null) {
			m_graph.getErrorHandler().log("invalid Color value", getClass().toString(),
					"setLineColor( Color newColor )");
			return;
		}

		m_pfj.setBorderColor(m_identObj, newLineColor);
		setPropertyOverrideFlags(ATTR_LINECOLOR);
	}

	/**
	 * Returns the line width for this border line.
	 * 
	 * @return the line width
	 */
	public int getLineWidth() {
		return m_pfj.getLineWidth(m_identObj);
	}

	/**
	 * Sets the line width for this border line.
	 * 
	 * @param newThickness
	 *            the border line width
	 */
	public void setLineWidth(int newThickness) {
		// A negative width is logged and ignored. Zero is accepted.
		if (newThickness < 0) {
			m_graph.getErrorHandler().log("invalid line width", getClass().getName(),
					"setLineWidth (int width)");
			return;
		}
		m_pfj.setLineWidth(m_identObj, newThickness);
		setPropertyOverrideFlags(ATTR_LINEWIDTH);
	}

	/**
	 * Returns the line style for this border line.
	 * 
	 * @return the line style
	 */
	public int getLineStyle() {
		return m_pfj.getLineStyle(m_identObj);
	}

	/**
	 * Sets the line style for this border line.
	 * 
	 * @param newLineStyle
	 *            the new line style, from 0 to 3
	 */
	public void setLineStyle(int newLineStyle) {
		// Only styles 0 to 3 are accepted. Any other value is logged and the current style is
		// kept.
		if (newLineStyle < 0 || newLineStyle > 3) {
			m_graph.getErrorHandler().log("invalid line style", getClass().getName(),
					"setLineStyle (int style)");

			return;
		}
		m_pfj.setLineStyle(m_identObj, newLineStyle);
		setPropertyOverrideFlags(ATTR_LINESTYLE);
		return;
	}

	/**
	 * Returns true if this border line is visible.
	 * 
	 * @return true if this border line is visible
	 */
	public abstract boolean isVisible();

	/**
	 * Sets the visibility for this border line.
	 * 
	 * @param newIsVisible
	 *            	is true to make this border line visible, false to make it
	 *            invisible
	 */
	public abstract void setVisible(boolean newIsVisible);

	/**
	 * Returns the attribute count.
	 */
	protected int getStylePropertyCount() {
		return ATTR_STYLE_MAXID;
	}

	/**
	 * Returns the styles as an XML node.
	 * 
	 * @param isApplySet
	 *            A boolean indicating if only user override attributes or all
	 *            attributes should be returned.
	 * @param xmlobj
	 *            An ObjectNode.
	 */
	protected boolean getStyleXML(boolean isApplySet, ObjectNode xmlobj) {
		boolean result = super.getStyleXML(isApplySet, xmlobj);

		// visible
		if (isApplySet || this.isUserOverrideFlag(ATTR_VISIBLE)) {
			xmlobj.addProperty("visible", isVisible());
			result = true;
		}

		// linewidth
		if (isApplySet || this.isUserOverrideFlag(ATTR_LINEWIDTH)) {
			xmlobj.addProperty("lineWidth", getLineWidth());
			result = true;
		}

		// linecolor
		if (isApplySet || this.isUserOverrideFlag(ATTR_LINECOLOR)) {
			// getRGB packs alpha into the top byte, while setStyleXML rebuilds the color with new
			// Color(int), which treats the value as opaque RGB.
			xmlobj.addProperty("lineColor",
					toHexString(getLineColor().getRGB()));
			result = true;
		}

		// linestyle
		if (isApplySet || this.isUserOverrideFlag(ATTR_LINESTYLE)) {
			xmlobj.addProperty("lineStyle",
					convertLineStyleToString(getLineStyle()));
			result = true;
		}

		return result;
	}

	/**
	 * Sets the styles from an XML node.
	 * 
	 * @param xmlobj
	 *            An ObjectNode.
	 */
	protected void setStyleXML(ObjectNode xmlobj) {
		super.setStyleXML(xmlobj);
		PropertyNode prop;

		// visible
		prop = xmlobj.getProperty("visible");
		if (prop != null) {
			setVisible(prop.getValueAsBoolean());
		}

		// linewidth
		prop = xmlobj.getProperty("lineWidth");
		if (prop != null) {
			setLineWidth(prop.getValueAsInteger());
		}

		// linestyle
		prop = xmlobj.getProperty("lineStyle");
		if (prop != null) {
			// The style is stored as a string. If it converts to a value outside 0 to 3,
			// setLineStyle logs it and keeps the current style.
			setLineStyle(convertLineStyleToInt(prop.getValueAsString()));
		}

		// linecolor
		prop = xmlobj.getProperty("lineColor");
		if (prop != null) {
			setLineColor(new Color(hexStringToInt(prop.getValueAsString())));
		}
	}

	/**
	 * Sets the styles for this component to the original style when the object
	 * was instantiated.
	 */
	protected void resetStyle() {
		// This restores the values saved in the fields. Each setter also sets its override flag,
		// and a saved value the setter rejects, such as a negative width, is only logged. The
		// saved int color is rebuilt as opaque RGB.
		setLineColor(new Color(lineColor));
		setLineWidth(lineWidth);
		setLineStyle(lineStyle);
		setVisible(visible);
		super.resetStyle();
	}
}
