package oracle.dss.graph;

import oracle.dss.graph.pfj.draw.IdentObj;

/**
 *  This class extends the BaseLegendMarker attributes.
 */
public class DrillMarker extends BaseLegendMarker
{
    /**
     *  Don't use this.
     *  @exclude
     */
    public DrillMarker(Graph graph)
    {
        super(graph);
        // The marker's ident comes from PFJ's drill marker at construction.
        m_identObj = m_pfj.getDrillMarker();
    }

    /**
     * This method selects a drill marker by returning a true if the
     * specified event is consumed else false.
     *
     */
 public boolean selectObject(int eventType, int identifier )
 {
     boolean retVal = false;

     // Only event type 0 selects. The event counts as consumed only if PFJ's selection afterwards
     // equals this marker's ident.
     if ( eventType == 0 )
     {
      IdentObj i = m_identObj;
      m_pfj.setSelection(i);
      if (i.equals(m_pfj.getSelectionID()))
      {
       retVal = true;
      }
     }

     return retVal;
 }

 protected String getComponentName() {
  return "DrillMarker";
 }

}
