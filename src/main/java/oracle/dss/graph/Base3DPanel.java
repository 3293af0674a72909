package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.dataView.UIFillColor;
import oracle.dss.dataView.UITransparentFillColor;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Base3DPanel is a abstract super class of 3D panel components.
 */
public abstract class Base3DPanel extends BaseGraphFrame implements
		UIFillColor, UITransparentFillColor {
	/**
	 * This constant defines the share panel properties attribute flag
	 * 
	 * @see #isSharePanelProperties
	 * @see #setSharePanelProperties
	 */
	protected final static int ATTR_SHARE_PANEL_PROPERTIES = 4;

	/**
	 * One more than ATTR_SHARE_PANEL_PROPERTIES (4), the highest attribute id defined here.
	 */
	protected static final int ATTR_STYLE_MAXID = 5;

	/**
	 * Constructor
	 * 
	 * @param g
	 *            the graph of the component
	 */
	public Base3DPanel(Graph g) {
		super(g);
	}

	/**
	 * Sets fill color of this panel.
	 * 
	 * @param newColor
	 *            Fill color.
	 */
	public void setFillColor(Color newColor) {
		// A null color is logged and ignored, and nothing is changed.
		if (newColor == null) {
			m_graph.getErrorHandler().log("invalid Color value", getClass().toString(), "setFillColor( Color newColor)");
			return;
		}

		// While XML is being applied, the color goes straight to the panels and bypasses
		// super.setFillColor. With grouped panels, the floor and both walls all get the same
		// color, whichever panel this is.
		if (m_graph.m_settingXML) {
			if (m_graph.isGroup3DPanels()) {
				m_pfj.setFillColor(m_pfj.getCubeFloor(), newColor);
				m_pfj.setFillColor(m_pfj.getCubeLeftWall(), newColor);
				m_pfj.setFillColor(m_pfj.getCubeRightWall(), newColor);
			} else {
				m_pfj.setFillColor(m_identObj, newColor);
			}
		} else {
			super.setFillColor(newColor);
		}
	}

	/**
	 * Sets the transparent fill flag for this panel.
	 * 
	 * @param newIsTransparent
	 *            true for a transparent fill
	 */
	public void setFillTransparent(boolean newIsTransparent) {
		// Follows the same routing as setFillColor: grouped panels all take the flag while XML is
		// being applied.
		if (m_graph.m_settingXML) {
			if (m_graph.isGroup3DPanels()) {
				m_pfj.setTransparentFillColor(m_pfj.getCubeFloor(), newIsTransparent);
				m_pfj.setTransparentFillColor(m_pfj.getCubeLeftWall(), newIsTransparent);
				m_pfj.setTransparentFillColor(m_pfj.getCubeRightWall(), newIsTransparent);
			} else {
				m_pfj.setTransparentFillColor(m_identObj, newIsTransparent);
			}
		} else {
			super.setFillTransparent(newIsTransparent);
		}
	}

	/**
	 * Queries the grouping of 3D cube panels
	 * 
	 * @see #setSharePanelProperties
	 * @return True if selection of a 3D cube panel selects all 3D cube panels.
	 *         True only applies to floor, left wall and right wall.
	 */
	public boolean isSharePanelProperties() {
		return m_graph.isGroup3DPanels();
	}

	/**
	 * Sets the grouping of 3D cube panels
	 * 
	 * @param newVal
	 *            True makes selection of a 3D cube panel selects all 3D cube
	 *            panels. True only applies to floor, left wall and right wall.
	 * @see #isSharePanelProperties
	 */
	public void setSharePanelProperties(boolean newVal) {
		// The grouping lives on the graph's 3D floor, so setting it through any 3D panel changes
		// it for all of them.
		m_graph.get3DFloor().setGroup3DPanels(newVal);
	}

	/**
	 * Overrides BaseGraphComponent.getXML for compatibility with Graph 3D
	 * panels. This method is needed because Graph 3D panels including 3D floor
	 * have API methods to get and set their properties that bypass the general
	 * mechanism for interrogating their appearance attributes.
	 * 
	 * @param isApplySet
	 *            A boolean indicating if only user override attributes or all
	 *            attributes should be returned.
	 */
	protected ObjectNode getXML(boolean isApplySet, boolean wdu) {
		boolean result = false;
		ObjectNode xmlobj = null;

		// We need to ignore attempts to get attributes for
		// ThreeDLeftWall and ThreeDRightWall here to avoid conflating
		// appearance attributes of the 3D floor with 3D left wall and
		// 3D right wall visual properties that are shared.
		if (getComponentName().equals("ThreeDLeftWall")
				|| getComponentName().equals("ThreeDRightWall")) {
			// When grouped, the walls write nothing, so their shared appearance is saved once,
			// under the floor.
			if (m_graph.isGroup3DPanels()) {
				return null;
			}
		}

		xmlobj = super.getXML(isApplySet, wdu);
		if (xmlobj != null) {
			result = true;
		} else {
			// An empty node lets the floor still record sharePanelProperties. It is returned only
			// if something was written; otherwise the result is null.
			xmlobj = new ObjectNode(getComponentName());
		}

		if (getComponentName().equals("ThreeDFloor")) {
			if (isApplySet || this.isUserOverrideFlag(ATTR_SHARE_PANEL_PROPERTIES)) {
				xmlobj.addProperty("sharePanelProperties", isSharePanelProperties());
				result = true;
			}
		}

		return (result ? xmlobj : null);
	}

	/**
	 * Overrides BaseGraphComponent.setXML for compatibility with Graph 3D
	 * panels. This method is needed because Graph 3D panels including 3D floor
	 * have API methods to get and set their properties that bypass the general
	 * mechanism for interrogating their appearance attributes.
	 * 
	 * @param xmlNode
	 *            The ObjectNode.
	 * @param isApplySet
	 *            A boolean passed on to the super class.
	 */
	protected void setXML(ObjectNode xmlNode, boolean isApplySet) {
		PropertyNode prop = null;
		prop = xmlNode.getProperty("sharePanelProperties");
		// This is applied before super.setXML, so fills set while m_settingXML is true already see
		// the new grouping.
		if (prop != null) {
			setSharePanelProperties(prop.getValueAsBoolean());
		}

		super.setXML(xmlNode, isApplySet);
	}
}
