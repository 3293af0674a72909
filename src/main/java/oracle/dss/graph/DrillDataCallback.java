package oracle.dss.graph;

import oracle.dss.graph.pfj.DrillCallback;

/**
 * This class implements the DrillCallback interface in the PFJ layer
 */
class DrillDataCallback implements DrillCallback {
    
    /**
     * Constructs a DrillDataCallback with the specified graph instance
     *
     * @param Graph g - Graph instance
     */
    public DrillDataCallback(Graph g) {
        m_graph = g;        
    }
    
    /**
     * This method saves the drill state when the user is about to edit or set 
     * any drilling properties
     */
      public void saveDrillState(){        
        // save the dril state information if a drill view is not set        
        if (m_graph.isDrillStateClear())    
        {            
            // Saves only when no drill state is held, so a state saved earlier is not overwritten
            // by later edits.
            m_graph.saveDrillState();        
        }
    }    
    
    /**
     * This method checks if an element specfied by drill - type is 
     * drillable 
     *
     * @param int drillableElement - Clickable element 
     * @param int seriesID - Series ID
     * @param int groupID - Group ID
     */
    public boolean isDrillable( int drillableElement, int seriesID, int groupID ){
        boolean drillable = false;
        
        //isDrillable -- the drillable state depends upon the bHighLow and 
        //getDrillState and the type Row, Column
        if( !m_graph.isDrillingEnabled() || !m_graph.isDrillingSupported())
        {            
            // Nothing is drillable unless drilling is both enabled and supported.
            return drillable;        
        }        
        
        boolean bHighLow = m_graph.getPFJ().getSeriesAreRows();        
        // Codes 14 and 274 are checked against the series ID, and 270 and 296 against the group
        // ID. Any other code gives false.
        switch ( drillableElement ){            
        case 14:            
        case 274:            
            {
            //if hl, column == series                
            int column = bHighLow ? 1 : 0;                
            drillable = m_graph.getDrillState( column , seriesID );                
            break;            
            }        
        case 270:            
        case 296:            
            {                
            int column = bHighLow ? 0 : 1;
            drillable = m_graph.getDrillState( column, groupID );                
            break;            
        }        
   }        
   return drillable;    
}    

/**
 * This method checks if drilling is both enabled and supported by the graph
 */
public boolean isDrillingEnabled()
{    
 boolean drillingEnabled = false;    
 // The same condition that guards isDrillable and getDrillUpLabel.
 if( m_graph.isDrillingEnabled() && 	m_graph.isDrillingSupported() )
 {        
  drillingEnabled = true;	    
 }    
 return drillingEnabled;
}

/**
 * This method retrieves the menu label from the Drill Consumer
 *
*/    
 public String getDrillUpLabel(int drillableElement) 
 {       
  // Returns null when drilling is off or the element code is not one of those listed.
  String label = null;        
  if( m_graph.isDrillingEnabled() && m_graph.isDrillingSupported() ){        
   boolean bHighLow = m_graph.getPFJ().getSeriesAreRows();            
   switch (drillableElement)
   {
   case 14:
   case 274:                
    {                    
    //if hl, column == series
    int column = bHighLow ? 1 : 0; 
    label = m_graph.getDrillUpLabel(column);
    break;
    }
    case 270:
    case 296:                
     {                    
     int column = bHighLow ? 0 : 1;
     label = m_graph.getDrillUpLabel( column );                    
     break;
     }            
     }   //end switch
    }  //end if                                                                        
    return label;   
 }
    
   protected Graph m_graph=null;
}
