package oracle.dss.graph;

import oracle.dss.dataView.WordWrapEnabled;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * BaseAxisTitle is a abstract super class of Axis Title elements.
 */
public abstract class BaseAxisTitle extends GraphBaseTitle implements
		WordWrapEnabled {
	/**
	 * This constant defines the word wrap enabled flag.
	 * 
	 * @see #isWordWrapEnabled
	 * @see #setWordWrapEnabled
	 */
	protected final static int ATTR_WORDWRAPENABLED = 3;

	// BaseAxisTitle
	protected final static int ATTR_BASEAXISTITLE_LASTID = 3;

	/**
	 * One more than ATTR_BASEAXISTITLE_LASTID (3). getStylePropertyCount returns it, so a new
	 * attribute id needs this raised too.
	 */
	protected final static int ATTR_STYLE_MAXID = 4;

	/**
	 * Current wordwrap setting.
	 */
	protected boolean wordWrapEnabled;

	/**
	 * Constructor
	 * 
	 * @param g
	 *            the graph of the component
	 */
	public BaseAxisTitle(Graph g) {
		super(g);
	}

	/**
	 * Returns the word-wrap flag for this title.
	 * 
	 * @return true if text should be wrap capable, else false
	 */
	public boolean isWordWrapEnabled() {
		return m_pfj.getTextWrap(m_identObj);
	}

	/**
	 * Sets the word-wrap flag for this title.
	 * 
	 * @param newEnabled
	 *            true if text should be wrap capable, else false
	 */
	public void setWordWrapEnabled(boolean newEnabled) {
		m_pfj.setTextWrap(m_identObj, newEnabled);
		setPropertyOverrideFlags(ATTR_WORDWRAPENABLED);
	}

	/**
	 * Returns the attribute count.
	 */
	protected int getStylePropertyCount() {
		return ATTR_STYLE_MAXID;
	}

	/**
	 * Sets the styles from an XML node.
	 * 
	 * @param xmlobj
	 *            An ObjectNode.
	 */
	protected void setStyleXML(ObjectNode xmlobj) {
		super.setStyleXML(xmlobj);

		// WordWrapEnabled
		PropertyNode prop = xmlobj
				.getProperty("wordWrapEnabled");
		if (prop != null) {
			setWordWrapEnabled(prop.getValueAsBoolean());
		}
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

		// wordwrapenabled
		if (isApplySet || this.isUserOverrideFlag(ATTR_WORDWRAPENABLED)) {
			xmlobj.addProperty("wordWrapEnabled",
					isWordWrapEnabled());
			result = true;
		}

		return result;
	}

	/**
	 * Restores the saved wordWrapEnabled before the inherited styles. Going through
	 * setWordWrapEnabled also marks ATTR_WORDWRAPENABLED as overridden.
	 */
	public void resetStyle() {
		setWordWrapEnabled(wordWrapEnabled);
		super.resetStyle();
	}
}
