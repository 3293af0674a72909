/*
 * Right wall panel of a 3D graph, bound to the engine's cube right wall, with fill and border
 * defaults from GraphDefaultValues; the fill color is parsed from a hex string.
 */
package oracle.dss.graph;

/**************************************************************************
This class represents the right wall in 3D graphs
**************************************************************************/
public class ThreeDRightWall extends Base3DPanel {
   
   public ThreeDRightWall(Graph graph) {
      super(graph);
      m_identObj = m_pfj.getCubeRightWall();
      fillColor = hexStringToInt(GraphDefaultValues.get3DRightWallFillColor());
      borderColor = GraphDefaultValues.get3DRightWallBorderColor();
      borderTransparent =  GraphDefaultValues.get3DRightWallBorderTransparent();
      fillTransparent = GraphDefaultValues.get3DRightWallFillTransparent();
    }


   /**
    * Both indices are ignored: the wall asks the engine to select it and returns true only when
    * the engine's selection then equals its ident object.
    */
   public boolean selectObject(int j, int k) {
     m_pfj.setSelection(m_identObj);
     if (m_identObj.equals(m_pfj.getSelectionID())) {
       return true;
     }
     return false;
   }


   @Override
   protected String getComponentName() {
     return "ThreeDRightWall";
   }

}
