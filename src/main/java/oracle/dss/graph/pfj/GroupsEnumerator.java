package oracle.dss.graph.pfj;

/**
 *  An enumeration of the groups of the viewable data range.
 */

public class GroupsEnumerator  {

    /** Group numbers, in enumeration order. */
    int m_groupArray[];

    /** Simple forward iterator over groups.  */
    int m_index;

    /** Constants for the dataSet parameter */
    static final boolean FORWARD = true;
    static final boolean REVERSE = false;

    /**
     * Constructor for GroupsEnumerator. Groups, unlike series, are never turned off, so every
     * group of the viewable data range is enumerated.
     *
     * @param perspectiveObj  parent Perspective object
     * @param iAccess access object that supplies the viewable data range
     * @param dataSet  enumerate groups in forward or reverse order
     *
     **/
    public GroupsEnumerator(Perspective perspectiveObj, Access iAccess, boolean dataSet)
    {
        // Group data range
        DataRange dataRange = iAccess.getViewableDataRangeSG(perspectiveObj);
        int groupStart = dataRange.getColStart();
        int groupStop = dataRange.getColStop();
        // The range is inclusive: start 2 and stop 5 give 4 groups.
        int groupBound = groupStop - groupStart + 1;
        m_index = 0; // iteration index

        // A stop exactly one below the start already gives a size of 0. This test keeps a stop
        // further below from making a negative array size, which would throw
        // NegativeArraySizeException.
        if( groupBound < 0 )
        {
            // set to empty array
            m_groupArray = new int[0];
            return;
        }
        m_groupArray = new int[groupBound];
        for( int i = 0; i < groupBound; i++ )
        {
            // In reverse, start 2 and stop 5 give 5, 4, 3, 2.
            m_groupArray[i] = (dataSet == FORWARD) ? groupStart + i : groupStop - i;
        }
    }


    /**
     * Get the group at a given index.
     *
     * @param index index into the group array. 0-based.
     *
     * @return group, or -1 if none
     **/
    public int getAbsoluteGroup(int index)
    {
        // The index counts in enumeration order, so in reverse index 0 is the highest group.
        return groupAt( index );
    }

    /**
     * Get the first group.
     *
     * @return group, or -1 if none
     **/
    public int getFirstGroup()
    {
        return groupAt( 0 );
    }

    /**
     * Get the last group.
     *
     * @return group, or -1 if none
     **/
    public int getLastGroup()
    {
        // On an empty array this asks for index -1 and so returns -1.
        return groupAt( m_groupArray.length-1 );
    }

    /**
     * Get number of groups
     *
     * @return number of groups
     **/
    public int getNumGroups()
    {
        // 0 for an empty range.
        return m_groupArray.length;
    }

    /**
     * Get Index of given group.  This is a slow linear search of the array.
     *
     * @param group The absolute group to find the index of in the
     * array.
     *
     * @return The index in the array or -1 if group not found.
     **/
    public int getRelativeGroup(int group)
    {
        // The array holds consecutive numbers, so a group occurs at most once.
        for( int i = 0; i < m_groupArray.length; i++ )
        {
            if( m_groupArray[i]==group )
            {
                return i;
            }
        }

        return -1;
    }

    /**
     * Return true if there are more groups.
     *
     * @return true/false
     **/
    public boolean hasMoreElements()
    {
        return m_index<m_groupArray.length;
    }

    /**
     *  Return next group and advance iterator.
     *
     * @return next group
     **/
    public int nextGroup()
    {
        // There is no bounds check, so calling this past the end throws
        // ArrayIndexOutOfBoundsException; check hasMoreElements first.
        return m_groupArray[m_index++];
    }

    /**
     *  Get the group at the given index.
     *
     * @param index index into array
     * @return group, or -1 if index is out of bounds
     **/
    public int groupAt( int index )
    {
        // Any out-of-range index, negative included, returns -1 instead of throwing.
        try
        {
            return m_groupArray[index];
        }
        catch( ArrayIndexOutOfBoundsException e )
        {
            return -1;
        }
    }

    /**
     *  Peek at next group.
     *
     * @return group, or -1 if none there
     **/
    public int peekAtNextGroup()
    {
        // Peeking does not move m_index.
        return groupAt( m_index );
    }

    /**
     *  Peek at group after given group.
     *
     * @param group Absolute group number
     * @return next group, or -1 if none there or if this group was not in the array
     **/
    public int peekAtGroupAfter(int group )
    {
        int index = getRelativeGroup( group );

        // On the last group, index + 1 lies past the end and groupAt gives -1.
        return index<0? -1 : groupAt( index+1 );
    }

    /**
     *  Peek at group before the given group.
     *
     * @param group Absolute group number
     * @return previous group, or -1 if none there or if this group was not in the array
     **/
    public int peekAtGroupBefore( int group )
    {
        int index = getRelativeGroup( group );

        // index < 1 covers both a group that is not found and the first group, which has no
        // predecessor.
        return index<1? -1 : groupAt( index-1 );
    }


    /**
     *  Reset iterator to start from beginning.
     *
     **/
    public void reset()
    {
        // The array is not rebuilt, so the groups stay those of the range at construction.
        m_index = 0;
    }

}
