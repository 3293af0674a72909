package oracle.dss.graph;

/**
 * An object to control the appearance of the ZPanelGrid.
 * 
 *<P><BR><B><I>API Type / Required Package</I></B>
 *<UL>
 *<LI>Java Bean
 *<LI>oracle.dss.graph
 *</UL><P>
 *
 *@see Graph
 */
public class ZPanelGrid extends PanelGrid {

	/**
	 * The constructor for a ZPanelGrid component
	 */
	public ZPanelGrid(Graph graph) {
		super (graph);

		// ZPanelGrid has two IdentObjs 
		m_identObj = m_pfj.getCubeFloorGridZ();
		// Floor grid and left-wall grid; selectObject highlights only the floor grid.
		m_identObj2 = m_pfj.getCubeLeftWallGridZ();
		
		// Set ZPanelGrid-specific defaults...
		visible = GraphDefaultValues. isZPanelGridVisible();
		color = GraphDefaultValues.getZPanelGridColor();

	}

	/**
	 * Selects/Highlights the ZPanelGrid
	 */
	public boolean selectObject (int seriesModelID, int pointModelID) {
		// Highlight the ZPanelGrid
		m_pfj.setSelection (m_identObj);
		// True only if the renderer reports the floor grid as selected.
		if (m_identObj.equals (m_pfj.getSelectionID()))
			return true;
		else
			return false;
	}

        /**
	 * Returns the name of the component.
	 */
	protected String getComponentName(){return "ZPanelGrid";}
}
