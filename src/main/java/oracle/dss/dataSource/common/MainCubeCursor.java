package oracle.dss.dataSource.common;

import java.util.Hashtable;
import java.util.Vector;

import oracle.dss.selection.Selection;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * Cube cursor for the main query. It caches per-layer tuple counts so countTupleChanges can skip
 * full enumeration.
 */
public class MainCubeCursor extends CubeCursor
{
	/**
	 * Maps "edge,layer" keys to a Long tuple count, or to -1 when the layer must be counted by
	 * enumeration. initExtent replaces it.
	 */
	protected Hashtable m_asymTracker = new Hashtable();
	
	public MainCubeCursor( boolean baseCatchUp, QDR baseQDR, QueryManager parent )
			throws QueryException
	{
		super( baseCatchUp, baseQDR, parent );
	}

	public String getCubeCursorTypeName()
	{
		return ( "Main" );
	}

	public Object clone( QueryManager newQueryParent )
			throws CloneNotSupportedException
	{
		MainCubeCursor result = ( MainCubeCursor )super.clone( newQueryParent );
		return ( cloneImpl( result ) );
	}

	public Object clone()
			throws CloneNotSupportedException
	{
		MainCubeCursor result = ( MainCubeCursor )super.clone();
		return ( cloneImpl( result ) );
	}

	protected Object cloneImpl( MainCubeCursor result )
			throws CloneNotSupportedException
	{
		return ( super.cloneSetup( result, null ) );
	}
	
    /* optimized version of this.... we don't keep all the tuples 
     * just figure out what they is..
     */
	private long _countTuples( int edge, int start, int end, long[] cvals)
	throws EdgeOutOfRangeException
	{
		// Counts tuples recursively. cvals[0..start-1] hold the member picked at each earlier
		// layer, and the count at layer start depends on them. If layer 0 has 2 members, each with
		// 3 members at layer 1, end 1 gives 3 + 3 = 6.
		long limit = 0;
		try
		{
			limit = super.getSpecificDimensionCount( edge, cvals, start );
		}
		catch( LayerOutOfRangeException ex )
		{
			// Layer and slice errors are rethrown as QueryRuntimeException so only
			// EdgeOutOfRangeException stays declared.
			throw new QueryRuntimeException( ex.getMessage(), ex );
		}
		catch( SliceOutOfRangeException sx )
		{
			throw new QueryRuntimeException( sx.getMessage(), sx );
		}
		
		// At the last layer the member count is itself the tuple count. cvals[end] is never
		// written, so cvals needs only end slots.
		if( start == end )
		{
			return( limit );
		}
		
		
		long count = 0;
		
		// countall the tuples here with current tuples
		for( int i=0; i < limit; i++ )
		{
			cvals[ start] = i;
			count += this._countTuples( edge, start + 1, end, cvals );
		}
		return( count );
	}
	
	protected long countTupleChanges( int edge, int layer)
		throws EdgeOutOfRangeException, LayerOutOfRangeException,
		SliceOutOfRangeException
	{
		if( layer < 0 )
	    {
	    	// always only 1 row, col etc.
	    	return( 1 );
	    }

		/*asymetrical optimization*/
		long dimCnt = this.isLayerAsymmetric( edge, layer);
		// A cached or computed count avoids enumeration. -1 falls through to _countTuples.
		if( dimCnt > -1 )
		{
			return( dimCnt );
		}
		// One slot per layer before the target. Layer 0 gives an empty array and returns layer 0's
		// member count directly.
		long[] cvals = new long[ layer ];
		return( this._countTuples( edge, 0,layer, cvals ) );
	}
	
	protected String _buildAsymTrackKey(int edge, int layer)
	{
		// Edge 1, layer 12 gives "1,12", and edge 11, layer 2 gives "11,2". The comma keeps such
		// keys distinct.
		return new String( edge + "," + layer );
	}
	
	public void initExtent( int extent )
	{
		super.initExtent( extent );
		// A new extent discards cached counts that may no longer match.
		m_asymTracker = new Hashtable();
	}
	
	protected boolean edgeHasTupleSelections( int edge, SelectionList selList  )	
	throws EdgeOutOfRangeException, LayerOutOfRangeException
	{
		/* if any of the qual dimensions are in a tuple selection then no go */
		String[] dims = new String[ this.getLayerCount( edge )];
		for( int i=0; i < dims.length; i++ )
		{
			dims[ i ] = ( String )getDimensionMetadata( edge, i, "dimName" );
		}
		
		/* dims[ i ] is a string dim name for the edgei...
		 * now can we find each in the selList?
		 */

		if( selList != null )
		{
			// A null selList counts as having no tuple selections.
			for( Selection thisSel : ( Iterable<Selection> )selList )
			{
				if( thisSel.isTupleSelection())
				{
					Vector vdims = thisSel.getDimensions();
					if( vdims != null )
					{
						for( int i=0; i < dims.length; i++ )
						{
							if( vdims.contains( dims[ i ]))
							{
								return( true );
							}
						}
					}
				}
			}
		}
		return( false );
	}
	
	/*
	 * check for asymmetrical dimensions
	 * Optimize if possible, resulting in the tuple count
	 * return -1 if Asymetrical else # of tuples.
	 */
	protected long isLayerAsymmetric( int edge, int layer)
	throws EdgeOutOfRangeException, LayerOutOfRangeException,
		SliceOutOfRangeException
	{
		/*check to see if you have it in the cache...*/
		String keynew = this._buildAsymTrackKey(edge, layer );
		// Cached -1 results are returned as well, so a layer judged asymmetric stays that way
		// until initExtent.
		Long myLong = (Long)m_asymTracker.get( keynew );
		if( myLong != null )
		{
			return( myLong.longValue() );
		}
		else
		{
			/*nope, have not checked this one yet...
			 * only an edge without suppression can be optimized
			 */
			if( this.getQuery().getSuppressionState( edge ) == 0 )				
			{	
				/*if the edge has tuple selections, set the layer Asymetrical always...*/
			
				if( this.edgeHasTupleSelections( edge, this.m_sels ) == false )
				{
					// Multiplies the member counts of layers 0..layer that have a selection.
					// Counts 3, 4 and 5 give 60.
					long tupCount = 1;
				
					for( int d = 0; d <= layer; d++ )
					{
						String dimName = (String)getDimensionMetadata( edge, d, "dimName" );
						if( dimName != null )
						{
							Selection sel = m_sels.find( dimName );
							if( sel != null )
							{
								// compare values of selection with question
								if( d > 0 )
								{
									// Layer 0 never forces -1. From layer 1 on, an asymmetric
									// drill or an asymmetric main query forces enumeration.
									if( sel.hasAsymmetricDrill() || sel.isMainQueryAsymmetric())
									{
										keynew = this._buildAsymTrackKey(edge, layer );
										m_asymTracker.put( keynew, new Long( -1 ));
										return( -1 );
									}
								}
								tupCount = tupCount * this.getDimensionCount( edge, d, 0 );
							}
						}
					}
					keynew = this._buildAsymTrackKey(edge, layer );
					m_asymTracker.put( keynew, new Long( tupCount ));
					return( tupCount );
				}
			}
		}
		// Suppressed edges and edges with tuple selections are recorded as -1 and counted by
		// enumeration.
		keynew = this._buildAsymTrackKey(edge, layer );
		m_asymTracker.put( keynew, new Long( -1 ));
		return( -1 );
	}
}
