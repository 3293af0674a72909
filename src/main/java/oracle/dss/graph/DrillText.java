package oracle.dss.graph;

import oracle.dss.graph.pfj.draw.IdentObj;

/**
 * This class extends the BaseLegendText attributes.
 */
public class DrillText extends BaseLegendText
{
    /**
     *  Don't use this.
     *  @exclude
     */
    public DrillText(Graph graph)
    {
        super(graph);
    }


    /**
     * Selects the drill text object.
     *
     * @param   eventType    event type
     * @param   identifier   any flags.
     * @return  <tt>true</tt>   if the object was selected; otherwise <tt>false</tt>
     */
    public boolean selectObject(int eventType, int identifier )
    {
        boolean retVal = false;

        if ( eventType == 0 )
        {
            // A copy of the ident is handed to PFJ. The result is true only if PFJ's selection
            // afterwards equals that copy.
            IdentObj p = new IdentObj(m_identObj);
            m_pfj.setSelection(p);
         
            if ( p.equals( m_pfj.getSelectionID() ) )
            {
                retVal = true;
            }
        }
        return retVal;
    }

    protected String getComponentName() {
        return "DrillText";
    }
}
