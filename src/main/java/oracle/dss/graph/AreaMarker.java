package oracle.dss.graph;

import oracle.dss.graph.pfj.draw.IdentObj;

/**
 * AreaMarker is the data component for an area marker on a graph.
 */
public class AreaMarker extends BaseDataComponent {
  /**
   * Constructor
   *
   * @param g		the graph of the BaseGraphComponent
   * @param identObj   	the identifying object of the BaseGraphComponent
   */
  public AreaMarker(Graph g, IdentObj identObj)
  {
    super(g, identObj);
  }
  
  /**
   * Selects the marker for series serIndex; valIndex is not used. Returns true only if the
   * selection then reported equals this marker's identifier.
   */
  public boolean selectObject(int serIndex, int valIndex)
  {
    if(serIndex >= 0)
    {    	
      m_identObj.setSeriesID(serIndex);
      // check if object is selectable
      m_pfj.setSelection(m_identObj);
      Object obj = m_pfj.getSelectionID();
      if(m_identObj.equals(obj))
        return true;
    }
    
    return false;
  }

}
