package oracle.dss.graph.pfj;

import java.util.Vector;

/**
 *  Test implementation of nested group labels: quarters nested under years.
 */


public class TDGTestNestedGroupLabels implements TDGNestedLabel
{
	public TDGTestNestedGroupLabels( Perspective p )
    {
        m_Perspective = p;
        // Shown-state arrays exist only after calc, so it runs before any query.
        calc();
    }
    
    
    /**
     * Rebuilds the shown flags, per-level counts and grouping counts from the perspective's
     * current group offset and viewable count. The code indexes level 1 directly, so it needs
     * exactly two levels.
     */
    public void calc()
    {
        // recalculated on every call
             
        int nNumLevels  = getNumLevels();
        // Every combination of lower labels: 4 quarters × 3 years = 12.
        int nNumFirstLevelLabels  = getNumLabelsAvailOnLevel( 0 );

        // range of first level labels that are shown
        int nDiv = m_Perspective.getEffectiveViewableGroups();
        int nGOffset = m_Perspective.getEffectiveGroupOffset();
        
        // number of first level labels under one second level label
        int nFirstLevelDiv = m_Labels[0].length;

        // producing: Array [Level][All lower level Labels (before being shown or not]
        m_raShown = new boolean[nNumLevels][nNumFirstLevelLabels];
        
        m_raShownPerLevel = new int[getNumLevels()];
        
        // A row per level: the top level groups nothing, so its counts stay 0 and only lower
        // levels are counted.
        m_raGrouping = new int[nNumLevels][nNumFirstLevelLabels];
        
        for ( int i=0; i<nNumFirstLevelLabels; i++ )
        {
            // For example, offset 2 and 5 viewable show quarters 2..6, and their parents, years 0
            // and 1.
            if ( (i >= nGOffset) && (i < (nGOffset + nDiv)) )
            {
                m_raShown[0][i] = true;
                
                // the parent of a shown label is shown as well
                int nParent = i/nFirstLevelDiv;
                m_raShown[1][nParent] = true;
            }
        }
            
        // count the shown labels on each level
        for (int currentlevel = 0; currentlevel < nNumLevels; currentlevel++)
        {
            for (int j=0;j<nNumFirstLevelLabels; j++)
            {
                 if ( m_raShown[currentlevel][j] )
                 {
                     m_raShownPerLevel[currentlevel]++;
                 }
            }
        }
        
        for (int currentlevel = 0; currentlevel < nNumLevels-1; currentlevel++)
        {
            for (int j=0;j<nNumFirstLevelLabels; j++)
            {
                // The block of nFirstLevelDiv lower labels that j falls in. Each position gets the
                // shown count of its whole block. With the example above, positions 0..3 get 2 and
                // positions 4..7 get 3.
                int nLowLevelTotalInMom = j/nFirstLevelDiv;
                for ( int k=nLowLevelTotalInMom*nFirstLevelDiv;
                          k <nLowLevelTotalInMom*nFirstLevelDiv+nFirstLevelDiv;
                          k++ )
                {
                    if ( m_raShown[currentlevel][k] )
                        m_raGrouping[currentlevel][j]++;
                }
            }
        }
    }
    
    
	public int getNumLevels()
    {
        return m_Labels.length;
    }
    
    
	public int getNumLabelsOnLevel( int nCurrentLevel )
    {
        PfjAssert.pfjAssert( nCurrentLevel >= 0 && nCurrentLevel < m_Labels.length );
        calc();
        return m_raShownPerLevel[nCurrentLevel];
    }
    

    // the number of labels the label program can make for all of the labels on this level
    // assumes all of a given level label is shown - get the actual number of labels if you want to
    // know what is being shown.

    protected int getNumLabelsAvailOnLevel( int nCurrentLevel )
    {
        // Product of label counts from this level upward. Level 0 gives 12 and level 1 gives 3.
        PfjAssert.pfjAssert( nCurrentLevel >= 0 && nCurrentLevel < m_Labels.length );
        int nNumOnLevel = 1;
        int nNumLevels = getNumLevels();
        int i=nCurrentLevel;
        while ( i<nNumLevels )
            nNumOnLevel *= m_Labels[i++].length;

        return nNumOnLevel;
    }
    
    
	public Vector getAllLabels( int nCurrentLevel )
    {
        PfjAssert.pfjAssert( nCurrentLevel >= 0 && nCurrentLevel < m_Labels.length );
        calc();
        int nNumLabels = getNumLabelsOnLevel( nCurrentLevel );
        Vector vResults = new Vector( nNumLabels );
        
        for ( int i=0; i<nNumLabels; i++ )
        {
            String strLab = getLabel( i, nCurrentLevel );
            // Labels not found come back null and are left out, so the vector may be shorter than
            // the count.
            if ( strLab != null )
                vResults.addElement( strLab );
        }
        return vResults;
    }
    
    
	public String getLabel( int nLabelIndex, int nCurrentLevel )
    {
        PfjAssert.pfjAssert( nCurrentLevel >= 0 && nCurrentLevel < m_Labels.length );
        PfjAssert.pfjAssert( nLabelIndex >= 0 );
        calc();
        int nCurrentLabelNumber = -1;
        int i=0;
        int nNumLabels = getNumLabelsAvailOnLevel( 0 );
        
        // Walks every position and stops at the nLabelIndex-th shown one on this level.
        for ( ; i<nNumLabels; i++ )
        {
            if ( m_raShown[nCurrentLevel][i] )
                nCurrentLabelNumber++;
            
            if ( nCurrentLabelNumber == nLabelIndex )
                break;
        }

        PfjAssert.pfjAssert( nCurrentLabelNumber >= 0 );   // should at least have found it, else bad input param
        // Reached only when nothing on the level is shown.
        if ( nCurrentLabelNumber < 0 )
        	return null;
        
        // Positions cycle through the level's labels. For example, position 6 on level 0 maps to 6
        // % 4 = 2, which is "Q3".
        int nLabIndx = i % m_Labels[nCurrentLevel].length;
        return m_Labels[nCurrentLevel][nLabIndx];
    }
    
    
	public int getLabelGrouping( int nLabelIndex, int nCurrentLevel )
    {
        PfjAssert.pfjAssert( nCurrentLevel >= 0 && nCurrentLevel < m_Labels.length );
        PfjAssert.pfjAssert( nLabelIndex >= 0 );
        calc();
        // nLabelIndex is a position among all lower-level labels, not among the shown ones.
        return m_raGrouping[nCurrentLevel][nLabelIndex];
    }

    
    
	public int getParentIndex( int nChildLabelIndex, int nCurrentLevel )
    {
        return -1;
    }

    protected Perspective m_Perspective;       // parent perspective that owns this chart.
    protected String[][] m_Labels = { {"Q1", "Q2", "Q3", "Q4"}, {"1997", "1998", "1999"} };  // first index is level, second is label
    protected boolean[][] m_raShown;
    protected int[] m_raShownPerLevel;
    protected int[][] m_raGrouping;
}
