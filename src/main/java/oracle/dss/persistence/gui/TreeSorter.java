package oracle.dss.persistence.gui;

/**
 * Implement a sorter to order tree nodes alphabetically.
 */
public class TreeSorter
{

    /*------------------------------------------------------------------------
     * F I E L D S
     *------------------------------------------------------------------------*/

	/**
	 * The model.
	 */
    private SortableTreeModel m_model;

    /*------------------------------------------------------------------------
     * C O N S T R U C T O R
     *------------------------------------------------------------------------*/

	/**
	 * Construct a tree sorter instance.
	 * 
	 * @param smod the model
	 */
    public TreeSorter ( SortableTreeModel smod )
    {
	m_model = smod;
    }

    /*------------------------------------------------------------------------
     * P U B L I C  M E T H O D S
     *------------------------------------------------------------------------*/

    public void sort ( Object parent, boolean order )
    {
	// An in-place selection sort of the index array the model returns for parent. Ascending when
	// order is true, descending otherwise, and not stable.
	int nnodes =
	    m_model.getChildCount( parent );

	int[] indexes =
	    m_model.getIndexes( parent );

	//
	// Do a quick and dirty selection sort!
	//
	for ( int i = 0; i < nnodes - 1; i++ )
	{
	    int min = i;
	    for ( int j = i + 1; j < nnodes; j++ )
	    {
		if ( order )
		{
		    if ( compare( parent, j, min ) < 0 )
			min = j;
		}
		else
		{
		    if ( compare( parent, j, min ) > 0 )
			min = j;
		}
	    }

	    // Swapping entries in indexes reorders the children the model reports. The nodes
	    // themselves are never moved.
	    int swap =
		indexes[i];

	    indexes[i] =
		indexes[min];

	    indexes[min] =
		swap;
	}
    }

    /**
     * Nulls sort first. Other children are compared by toString ignoring case, so "b" and "B" tie.
     */
    public int compare ( Object parent, int row1, int row2 )
    {
	Object val1 =
	    m_model.getChild( parent, row1 );

	Object val2 =
	    m_model.getChild( parent, row2 );

	if ( val1 == null && val2 == null )
	{
	    return( 0 );
	}
	else if ( val1 == null )
	{
	    return( -1 );
	}
	else if ( val2 == null )
	{
	    return( 1 );
	}

	//
	// Currently we only sort strings.
	//
	String str1 =
	    val1.toString();

	String str2 =
	    val2.toString();

	return( str1.compareToIgnoreCase( str2 ) );
    }

    /**
     * Compares through doubleValue, so a NaN ties with every value.
     */
    public int compare ( Number num1, Number num2 )
    {
	double d1 = num1.doubleValue();
	double d2 = num2.doubleValue();

	if ( d1 < d2 )
	    return( -1 );
	else if ( d1 > d2 )
	    return( 1 );
	else
	    return( 0 );
    }

    /**
     * false sorts before true.
     */
    public int compare ( Boolean val1, Boolean val2 )
    {
	boolean b1 = val1.booleanValue();
	boolean b2 = val2.booleanValue();
	if ( b1 == b2 )
	{
	    return( 0 );
	}
	else
	{
	    if ( b1 == true )
		return( 1 );   
	    else
		return( -1 );   
	}
    }

}  // TreeSorter
