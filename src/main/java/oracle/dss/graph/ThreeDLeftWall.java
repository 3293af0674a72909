/*
 * Left wall panel of a 3D graph, bound to the engine's cube left wall; the fill color default is
 * parsed from a hex string.
 */
package oracle.dss.graph;

public class ThreeDLeftWall extends Base3DPanel {

  public ThreeDLeftWall(Graph graph) {
    super(graph);
    m_identObj = m_pfj.getCubeLeftWall();
    fillColor = hexStringToInt(GraphDefaultValues.get3DLeftWallFillColor());
    borderColor = GraphDefaultValues.get3DLeftWallBorderColor();
    borderTransparent =  GraphDefaultValues.get3DLeftWallBorderTransparent();
    fillTransparent = GraphDefaultValues.get3DLeftWallFillTransparent();
  }

  /**
   * Both indices are ignored; returns true only if the engine then reports this wall as selected.
   */
  public boolean selectObject(int i, int i1) {
    m_pfj.setSelection(m_identObj);
    if (m_identObj.equals(m_pfj.getSelectionID())) {
      return true;
    }
    return false;
  }

  @Override
  protected String getComponentName() {
    return "ThreeDLeftWall";
  }

}
