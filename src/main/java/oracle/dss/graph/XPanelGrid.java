package oracle.dss.graph;

/**
 * An object to control the appearance of the X Panel Grid.
 *
 *@see Graph
 */
public class XPanelGrid extends PanelGrid {

	/**
	 * The constructor for a XPanelGrid component
	 */
	public XPanelGrid(Graph graph) {
		super (graph);

		visible = GraphDefaultValues.isXPanelGridVisible();
		color = GraphDefaultValues.getXPanelGridColor();

		// X Panel Grid has two IdentObj, one for the floor and one for the right wall
		m_identObj = m_pfj.getCubeFloorGridX();
		m_identObj2 = m_pfj.getCubeRightWallGridX();
	}

	/**
	 * Selects/Highlights the X Panel Grid
	 */
	public boolean selectObject (int seriesModelID, int pointModelID) {
		// Selection always targets the right wall grid; both arguments are ignored and the floor
		// grid object is never selected here.
		m_pfj.setSelection (m_identObj2);
		return m_identObj2.equals (m_pfj.getSelectionID());
	}

	/**
	 * Returns the name of the component.
	 */
	protected String getComponentName(){return "XPanelGrid";}
}
