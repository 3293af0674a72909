/*
 * Data marker component whose size lives in the PFJ layer's default marker size. The markerSize
 * field only keeps the default from GraphDefaultValues for resetStyle, and style XML reads and
 * writes the same value under the markerSize property.
 */
package oracle.dss.graph;

import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public  class DataMarker extends BaseDataComponent {
  protected static final int ATTR_MARKERSIZE = 0;
  protected static final int ATTR_STYLE_MAXID = 1;

  
  public DataMarker(Graph graph, IdentObj id) {
    super(graph, id);
  }

  protected int markerSize=GraphDefaultValues.getDataMarkerSize();
  
  public int getMarkerSize() {
    return m_pfj.getMarkerSizeDefault();
  }                                    
  
  public void setMarkerSize(int value) {
    // Accepts 0 to 100 inclusive; anything else is logged and ignored. Accepted values set the
    // override flag, so getStyleXML exports them.
    if ( (value < 0) || (value > 100) )
    {
      m_graph.getErrorHandler().log( "invalid size",
              "oracle.dss.graph.DataMarker",
              "setMarkerSize(int size)" );
    }
    else
    {
      m_pfj.setMarkerSizeDefault(value);
      setPropertyOverrideFlags(ATTR_MARKERSIZE);
    }
  }

  protected int getStylePropertyCount() {
    return 1;
  }

  protected String getComponentName() {
   return "DataMarker";   
  }
  

  protected boolean getStyleXML(boolean forceExport, ObjectNode node) {
    boolean style = super.getStyleXML(forceExport, node);

    if ( forceExport || isUserOverrideFlag( ATTR_MARKERSIZE ) )
    {
      node.addProperty( "markerSize", getMarkerSize() );
      style = true;
    }
    return style;
  }

  protected void setStyleXML( ObjectNode node ) {
    super.setStyleXML(node);

    // A missing property leaves the size unchanged; a present value goes through setMarkerSize, so
    // an out-of-range one is logged and dropped.
    PropertyNode prop = node.getProperty( "markerSize" );
    if ( prop != null )
      setMarkerSize( prop.getValueAsInteger() );
  }

 protected void resetStyle() {
    // Going through setMarkerSize also sets the override flag for the restored default.
    setMarkerSize( markerSize );
    super.resetStyle();
  }

 
}
