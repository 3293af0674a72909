/*
 * Supplies a single flat level of group labels, one per perspective group, each made from the
 * localized "GROUP" resource text followed by the group index. Every label has a grouping count of
 * 1, and no label has a parent.
 */
package oracle.dss.graph.pfj;

import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Simple implementation of the TDGNestedLabel interface that creates the list of 
 * group labels in a non-nested manner.
 * 
 * @see TDGNestedLabel 
 */

public class TDGSimpleGroupLabels implements TDGNestedLabel
{

	public TDGSimpleGroupLabels( Perspective p )
	{
        m_Perspective = p;
	}
    
	public int getNumLevels()
    {
        return 1;
    }
    
    
	public int getNumLabelsOnLevel( int nCurrentLevel )
    {
        return m_Perspective.getNumGroups();
    }
    
        
	public Vector getAllLabels( int nCurrentLevel )
    {
        int nNumGroups = m_Perspective.getNumGroups();
        Vector vResults = new Vector( nNumGroups );

        // The level argument is ignored, so 3 groups always give the labels for indices 0, 1 and
        // 2.
        for ( int i=0; i<nNumGroups; i++ )
            vResults.addElement( getLabel(i, nCurrentLevel) );
        return vResults;
    }


	public String getLabel( int nLabelIndex, int nCurrentLevel )
    {
        // The resource bundle is loaded on the first label request and cached on the perspective
        // for later calls.
        if ( m_Perspective.PFJRes == null )
        {
            m_Perspective.PFJRes = ResourceBundle.getBundle(
                "oracle.dss.graph.pfj.TDGResources", m_Perspective.getLocale() );
        }    	                            	                            		                	
        return m_Perspective.PFJRes.getString("GROUP") + " " + nLabelIndex;
    }


	public int getLabelGrouping( int nLabelIndex, int nCurrentLevel )
    {
        return 1;
    }


	public int getParentIndex( int nChildLabelIndex, int nCurrentLevel )
    {
        // Returns -1 because the single level has no parent level.
        return -1;
    }

    protected Perspective m_Perspective;  
}
