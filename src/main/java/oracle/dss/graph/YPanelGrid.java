package oracle.dss.graph;

/**
 * An object to control the appearance of the Y Panel Grid.
 * 
 *<P><BR><B><I>API Type / Required Package</I></B>
 *<UL>
 *<LI>Java Bean
 *<LI>oracle.dss.graph
 *</UL><P>
 *
 *@see Graph
 *
 */
public class YPanelGrid extends PanelGrid {

	/**
	 * The constructor for a YPanelGrid component
	 */
	public YPanelGrid(Graph graph) {
		super (graph);

		// Set Y Panel Grid-specific defaults...
		visible = GraphDefaultValues.isYPanelGridVisible();
		color = GraphDefaultValues.getYPanelGridColor();
		


		// Y Panel Grid has two IdentObj, one for the left wall and one for the right wall
		m_identObj = m_pfj.getCubeLeftWallGridY();
		// Two identifiers, one for the left wall and one for the right wall.
		m_identObj2 = m_pfj.getCubeRightWallGridY();
	}

	/**
	 * Selects/Highlights the Y Panel Grid
	 */
	public boolean selectObject (int seriesModelID, int pointModelID) {

		// Highlight the Y Panel Grid
		m_pfj.setSelection (m_identObj2);
		// Selection uses only the right-wall grid, m_identObj2, not the left-wall one.
		if (m_identObj2.equals (m_pfj.getSelectionID()))
			return true;
		else
			return false;
	}

        /**
	 * Returns the name of the component.
	 */
	protected String getComponentName(){return "YPanelGrid";}
}
