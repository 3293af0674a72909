/*
 * Floor panel of a 3D graph: binds to the engine's cube floor object, loads fill and border
 * defaults from GraphDefaultValues, and selects itself whatever indices are passed.
 */
package oracle.dss.graph;

public class ThreeDFloor extends Base3DPanel implements UIBase3DPanel {

  public ThreeDFloor(Graph graph) {
    super(graph);
    m_identObj = m_pfj.getCubeFloor();
    fillColor = hexStringToInt(GraphDefaultValues.get3DFloorFillColor());
    fillTransparent = GraphDefaultValues.is3DFloorFillTransparent();
    borderColor = GraphDefaultValues.get3DFloorBorderColor();
    borderTransparent =  GraphDefaultValues.get3DFloorBorderTransparent();
  }



  public boolean selectObject(int i, int i1) {
    m_pfj.setSelection(m_identObj);
    if (m_identObj.equals(m_pfj.getSelectionID())) {
      return true;
    }
    return false;
  }
  
  
  @Override
  protected String getComponentName() {
    return "ThreeDFloor";
  }
  
  /**
   * Forwards grouping of the 3D panels to the graph and raises override flag 4 on this component.
   */
  protected void setGroup3DPanels(boolean b) {
    m_graph.setGroup3DPanels(b);
    setPropertyOverrideFlags(4);
  }

}
