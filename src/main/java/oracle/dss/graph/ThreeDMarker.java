/*
 * Marker for 3D graphs that adds nothing to BaseDataComponent beyond passing it the graph and
 * ident object.
 */
package oracle.dss.graph;

import oracle.dss.graph.pfj.draw.IdentObj;

/**************************************************************************
This class represents the ThreeD marker.
**************************************************************************/
public class ThreeDMarker extends  BaseDataComponent {
   
   public  ThreeDMarker(Graph graph, IdentObj id) {
      super(graph, id);
     }


}
