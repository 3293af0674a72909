package oracle.dss.dataSource.common;

import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Hashtable;

import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.DrillLevelStep;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.Utility;

/**
 * <code>EdgeCursor</code> is an extension of <code>QueryCursor</code>
 * that provides metadata about the dimensions and values of one edge of a query.
 */

public class EdgeCursor extends QueryCursor
{
	/**
	 * Debug flag.
	 */
	public static final boolean DEBUG =  false;

	protected Hashtable m_minIndentVals = new Hashtable();

	protected transient Hashtable m_sliceCache = new Hashtable();
	protected transient SliceCacheKey [] m_sliceKeyPool = new SliceCacheKey[10];

	protected transient Hashtable m_hPosCache = new Hashtable();
	protected transient hPosCacheKey [] m_hPosKeyPool = new hPosCacheKey[10];

	protected CursorInterface m_cursorInt = null;

	/**
	* Construct an instance of <code>EdgeCursor</code>.
	* @param id The id to use to identify the edge pertaining to this cursor.
	* @param cursor Cursor that this cursor is related to.
	* @param c The cursor interface that supplies the edge data.
	*/
	public EdgeCursor( int id, CubeCursor cursor, CursorInterface c)
	{
		super( id, cursor );
		m_cursorInt = c;
		// The pools must be filled before the first getValue or getSpecificDimValue call.
		setupCacheKeyPool();
	}


	  /**
	   * Gets the number of members that can be navigated with the cursor.
	   * @return The number of members that can be navigated with this cursor.
	   */
	public long getRowCt()
	{
		return m_cursorInt.getElementCount(this);
	}

	  /**
	   * Gets the number of the pages for the cursor. Always 0 for an edge cursor.
	   * @return 0
	   */
	public long getPageCount( )
	{
  		return 0;
	}


	/**
	* Returns the number of hierarchy nodes in the <code>EdgeCursor<code>.
	* @return the number of hierarchy nodes in the <code>EdgeCursor<code>.
	*/
	public int getDepth( )
	{
		return m_cubeCursor.getDimensionTree().getNodeCount( getId());
	}

	/**
	 * Returns the number of members of the dimension at the given layer.
	 * @param index The layer to obtain the count from.
	 * @param digit Not used.
	 * @return The number of members at the given layer.
	 * @exception oracle.dss.util.LayerOutOfRangeException Thrown if the layer is out of range.
	 * @exception oracle.dss.util.SliceOutOfRangeException Thrown if a slice value is out of range.
	 */
	public long getCount(int index, long digit) throws LayerOutOfRangeException, SliceOutOfRangeException
	{
		// The page is all zeros, and digit plays no part in the count.
		long[] page = new long[index+1];
		return m_cursorInt.getSpecificDimensionCount(this, page, index);
	}

	/**
	 * Sets the relative position of the cursor on a specific row or page.
	 * @param index The position at which the cursor is to be set.
	 * @return A CursorInfo object corresponding to the relative position of the cursor on a specific row or page.
	 * @exception oracle.dss.util.SliceOutOfRangeException Thrown if the slice value entered is out of range.
	 * @exception oracle.dss.dataSource.common.NoDataException Thrown if there is no data for the specified cursor.
	 */
	public CursorInfo setPosition( long index )
		throws SliceOutOfRangeException, NoDataException
	{
		return m_cursorInt.setPosition(this, index);
	}

	public CursorInfo setPosition( long [] page )
		throws SliceOutOfRangeException, NoDataException
	{
		return m_cursorInt.setPosition(this, page);
	}

	public void setPosition( int index, long depth )
		throws LayerOutOfRangeException, SliceOutOfRangeException
	{
		m_cursorInt.setPosition(this, index, depth);
	}

	/**
	 * This method returns the position of the relative row or column index.
	 * @return The position of the relative row or column index.
	 */
	public long getPosition( )
	{
	  return m_cursorInt.getPosition(this);
	}

	public long[] getHPosPosition( )
	{
	  return m_cursorInt.getHPosPosition(this);
	}

        /**
         * This method returns the relative index for a specific dimension.
         * @return The relative index for a specific dimension.
         */
	public long getPosition( int index )
	{
  		return m_cursorInt.getDimensionPosition(this, index);
	}

	private Object _convertToInteger(Object value, String type) {

		// Only the numeric types convert, and only from Double. The fraction is truncated, so 2.9
		// becomes 2.
		if (_isNumericType(type)) {
			if (value instanceof Double) {
				// logical levels and ChildCount should be converted to Integer
				return (Object) new Integer(((Double)value).intValue());
			}
		}
		return value;
	}

	/*
	 * Key pools for the slice and hpos caches. A key is pulled out of the pool
	 * and used; when it is released, it is checked back into the pool.
	 */

	protected void setupCacheKeyPool()
	{
		int i;

		// Both pools start full with 10 empty keys each.
		for ( i = 0; i < m_sliceKeyPool.length; i++ )
		{
			m_sliceKeyPool[i] = new SliceCacheKey();
		}

		for ( i = 0; i < m_hPosKeyPool.length; i++ )
		{
			m_hPosKeyPool[i] = new hPosCacheKey();
		}
	}


	protected SliceCacheKey getSliceCacheKeyFromPool( long [] pos, int depth, long index, String type )
	{
		SliceCacheKey key = null;

		// This takes the first key present and empties its slot, so a key is never handed out
		// twice while checked out.
		for ( int i = 0; i < m_sliceKeyPool.length; i++ )
		{
			if ( null != m_sliceKeyPool[i] )
			{
				key = m_sliceKeyPool[i];
				m_sliceKeyPool[i] = null;
				key.setKeyValues( pos, depth, index, type );
				return key;
			}
		}

		// When every pooled key is checked out, a new one is allocated, and it joins the pool on
		// return if a slot is free.
		return new SliceCacheKey( pos, depth, index, type );
	}

	protected void returnSliceCacheKeyToPool( SliceCacheKey key )
	{
		if ( null == key )
			return;

		// A key goes into the first empty slot. When all 10 are full, it is simply dropped.
		for ( int i = 0; i < m_sliceKeyPool.length; i++ )
		{
			if ( null == m_sliceKeyPool[i] )
			{
				m_sliceKeyPool[i] = key;
				return;
			}
		}
		// if we get here the key pool must be full and we don't want the key anyway
	}

	protected hPosCacheKey gethPosCacheKeyFromPool( long [] pos, long [] hPos, int depth, long index, String type )
	{
		hPosCacheKey key = null;

		for ( int i = 0; i < m_hPosKeyPool.length; i++ )
		{
			if ( null != m_hPosKeyPool[i] )
			{
				key = m_hPosKeyPool[i];
				m_hPosKeyPool[i] = null;
				key.setKeyValues( pos, hPos, depth, index, type );
				return key;
			}
		}

		// Same rules as the slice pool: a new key is allocated when the pool is empty.
		return new hPosCacheKey( pos, hPos, depth, index, type );
	}

	protected void returnhPosCacheKeyToPool( hPosCacheKey key )
	{
		if ( null == key )
			return;

		for ( int i = 0; i < m_hPosKeyPool.length; i++ )
		{
			if ( null == m_hPosKeyPool[i] )
			{
				// A key is dropped when every slot is full.
				m_hPosKeyPool[i] = key;
				return;
			}
		}
		// if we get here the key pool must be full and we don't want the key anyway
	}

	/**
	* Has no effect.
	*/
	public void initExtent( int extent )
	{
	}


    /**
     *  Clears all the caches associated with this object.
     */
	public void clearAllCaches( )
	{
		// The key pools are left as they are.
		m_minIndentVals.clear();
		m_sliceCache.clear();
		m_hPosCache.clear();
	}


    /**
     * Returns the layer at which this member starts; for this cursor this is
     * always the given layer.
     * @param pos The page to obtain layer information from. It may be null.
     * @param index The layer to obtain index information from.
     * @param depth The position of the member.
     * @return The given layer.
     * @exception oracle.dss.util.EdgeOutOfRangeException Thrown if the edge value specified is out of range.
     * @exception oracle.dss.util.LayerOutOfRangeException Thrown if a layer value is out of range.
     * @exception oracle.dss.util.SliceOutOfRangeException Thrown if a slice value is out of range.
     */
	public int getMemberStartLayer( long [] pos, int index, long depth )
		throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	{
		return index;
	}


	public int getMemberDepth( long [] pos, int index, long depth )
		throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	{
		return 1;
	}

	protected boolean isParentType(String type) {
		if (type != null) {
			return type.equals("drillParentLongName") ||
					type.equals("drillParentMediumName") ||
					type.equals("drillParentShortName") ||
					type.equals("drillParentDate") ||
					type.equals("drillParentDateSpan");
		}
		return false;
	}

	protected Object getParentType(String dimension, String type) {
		Selection sel = m_cubeCursor.m_sels.find(dimension);
		DrillLevelStep step;

		if (sel != null && type != null) {
			int count = sel.getDrillLevelStepCount();
			if (count > 0) {
				// Only the last drill step is consulted. The result is null when there are no
				// steps or the type is not a parent type.
				step = sel.getDrillLevelStep(count - 1);
				// unlikely we should need to check for null, but to be safe...
				if (step != null) {
					if (type.equals("drillParentLongName")) {
						return step.getParentLongLabel();
					}
					if (type.equals("drillParentMediumName")) {
						return step.getParentMediumLabel();
					}
					if (type.equals("drillParentShortName")) {
						return step.getParentShortLabel();
					}
					if (type.equals("drillParentDate")) {
						return step.getParentDate();
					}
					if (type.equals("drillParentDateSpan")) {
						return step.getParentDateSpan();
					}
				}
			}
		}
		return null;
	}

	public Object getValue(long[] pos, long index, long depth, String type)
		throws RowOutOfRangeException, ColumnOutOfRangeException
	{
		// A key is drawn from the pool at the start. Every return below hands it back, and
		// anything put in the cache is key.clone(), because the pooled key is overwritten on its
		// next use. Here index is the layer and depth is the member position; the key stores them
		// in that order under its depth and index fields.
		Object value = null;
		//find data from the cache
		SliceCacheKey key = getSliceCacheKeyFromPool( pos, (int) index, depth, type );

		// A cached NullMarker stands for a cached null result, so it is turned back into null.
		if ( m_cubeCursor.cachingOn() )
		{
			Object cachedResult = m_sliceCache.get( key );

			if ( null != cachedResult )
			{
				returnSliceCacheKeyToPool( key );

				if ( cachedResult instanceof CubeCursor.NullMarker )
				{
					return null;
				}
				else
				{
					return cachedResult;
				}
			}
		}
		//now get data from DIM cursor
		//Work out which layer we need to get from
		CursorInterfaceReturn ciReturn ;
		String dimension;
		Object o ;

			//check for type isTotal
		if (type.equals("isTotal"))
		{
			Boolean retBool = new Boolean(false);
			if ( m_cubeCursor.cachingOn() )
			{
				// isTotal is always false on this cursor. The answer is cached like any other
				// value.
				m_cubeCursor.putCache( m_sliceCache, key.clone(), retBool, m_cubeCursor.getDataDirector() );
			}
			returnSliceCacheKeyToPool( key );
			return retBool;
		}
        
        try {
			dimension = ( String ) m_cubeCursor.getDimensionMetadata(getId(), (int)index,
				"dimName" );
			// Handle drilldown parent objects.
			if (isParentType(type)) {
				// Drill-parent types are answered from the selection's drill steps. They bypass
				// the data, setPage and the cache.
				returnSliceCacheKeyToPool( key );
				return (getParentType(dimension,type));
			}
			int layer = m_cubeCursor.getMetadataLayer(getId(), ( int ) index, convertType( type ));

            // Edge 2 sets its own page, so setPage runs only for the other edges. This must happen
            // before any edge value is read below.
            if( getId() != 2 )
            	m_cubeCursor.setPage( pos ); // slicer handles this internally

			//Go try to get the member id from the results
            if (isMeasure(dimension) && isLabelType(type)) {
				//this is an olapi database, they only have the value type, so go get it from the outline
				o = getDBObject( pos, dimension, (int) index, depth, type, true );
				// When no label is found on the measure, the layer 0 value is returned in its
				// place, after the same ID and integer conversions.
				if (o == null)
				{
					value = _convertToInteger(_convertIDs(m_cursorInt.getEdgeValue(this, (int) index, depth, 0,
						m_cubeCursor.getTypeForDataLayer(0, dimension, type)).getValue(),(int)index,type),type);
					if ( m_cubeCursor.cachingOn() )
					{
						m_cubeCursor.putCache( m_sliceCache, key.clone(), value, m_cubeCursor.getDataDirector() );
					}
					returnSliceCacheKeyToPool( key );
					return value;
				} else
				{
					if ( m_cubeCursor.cachingOn() )
					{
						m_cubeCursor.putCache( m_sliceCache, key.clone(), o, m_cubeCursor.getDataDirector() );
					}
					returnSliceCacheKeyToPool( key );
					return o;
				}
			}
			else if (type.equals("dataType"))
			{
				o = getDBObject( pos, dimension, (int) index, depth, type, false );
				if ( m_cubeCursor.cachingOn() )
				{
					m_cubeCursor.putCache( m_sliceCache, key.clone(), o, m_cubeCursor.getDataDirector() );
				}
				returnSliceCacheKeyToPool( key );
				return o;
			}
			ciReturn = m_cursorInt.getEdgeValue(this,(int) index, depth, layer,
				m_cubeCursor.getTypeForDataLayer( layer, dimension, type ));

			// only convert through the PSR map for the "value" property
            Object vMemberIdx = null;
            // ciReturn may be null here. In that case vMemberIdx stays null, and a later
            // ciReturn.hasValue() call throws into the catch at the end.
            if ( ciReturn != null ) {
                vMemberIdx = ciReturn.getValue();
                // On this path the PSR map is applied before _convertIDs. getSpecificDimValue
                // applies them in the opposite order.
                if( type.equals("value") ) {
					// Go get PSR if we want the value type
					Hashtable psrMap = (Hashtable)m_cubeCursor.getQuery().getMetadataManager().
					getMDRoot().getObjPropertyValue( "aw2psr" );
					if ( null != psrMap ) {
						if(vMemberIdx instanceof String){
							vMemberIdx = Utility.convertIDs(vMemberIdx.toString(), psrMap);
						}
					}
               }
        	}
			if (type.equals("drillState")) {
				// hPos is the context of this absolute position at the innermost layer.
				// hPos[index] is then the member's position within layer index.
				long [] hPos = getContextFromAbsolute(pos, getDepth() -1, depth);
				value = _alternateDrillState(pos, dimension, (int) index, hPos, hPos[(int)index]);
				if ( m_cubeCursor.cachingOn() )
				{
					m_cubeCursor.putCache( m_sliceCache, key.clone(), value, m_cubeCursor.getDataDirector() );
				}
				returnSliceCacheKeyToPool( key );
				return value;
			}
			else if (isLevelType(type))
			{
				// The outer key stays checked out during this nested hierLevel lookup, so the
				// nested call draws a different pooled key. Results for both types are cached
				// separately.
				Integer hierLevel = (Integer) getValue(pos, index, depth, "hierLevel");
				if (hierLevel != null) {
					MDLevel [] levels = _getLevels(dimension);
					int hLevel = hierLevel.intValue();
					// A level index outside the levels array gives null. A negative index throws
					// into the catch, which also gives null, since level types are not numeric.
					if (levels != null && levels.length > hLevel) {
						value = null;
						if (type.equals("levelName")) {
							value = levels[hLevel].getName();
						} else if (type.equals("levelLabel")) {
							value = levels[hLevel].getShortLabel();
						} else {
							value = levels[hLevel].getUniqueID();
						}
						if ( m_cubeCursor.cachingOn() ) {
							m_cubeCursor.putCache( m_sliceCache, key.clone(), value, m_cubeCursor.getDataDirector() );
						}
						returnSliceCacheKeyToPool( key );
						return value;
					}
				}
				returnSliceCacheKeyToPool( key );
				return null;
			}
			else if (type.equals("relIndent"))
			{
				Integer hierLevel = (Integer)getValue(pos, index, depth, "hierLevel");
				// If hierLevel is null, unboxing it for _getMinIndent throws. The catch below then
				// returns 0, because relIndent is numeric.
				Integer minIndent = _getMinIndent(pos, dimension, (int)index, hierLevel);
				// For example, hierLevel 3 with a minimum indent of 1 gives a relIndent of 2.
				value = new Integer(hierLevel.intValue() - minIndent.intValue());
				if ( m_cubeCursor.cachingOn() ) {
					m_cubeCursor.putCache( m_sliceCache, key.clone(), value, m_cubeCursor.getDataDirector() );
				}
				returnSliceCacheKeyToPool( key );
				return value;
			}

			//here is where we actually get the data from
            else if (layer == -1)
            {
				// There is no metadata layer for this type. Numeric types get 0 and others get
				// null, and neither result is cached.
				returnSliceCacheKeyToPool( key );
                if (_isNumericType(type)) {
                    return new Integer(0);
                } else {
                    return null;
                }
            }
			else if (ciReturn.hasValue())
			{
				value = _convertIDs(vMemberIdx,(int)index,type);
					// if we need to convert a value to an Integer, do it now
				value = _convertToInteger(value, type);
					// change java.util.Date to java.sql.Date
				if (value instanceof Date) {
					// A java.util.Date is replaced by a java.sql.Date holding the same millisecond
					// time. Other values pass through unchanged.
					value = (Object) new java.sql.Date(((Date) value).getTime());
				}
				if ( m_cubeCursor.cachingOn() )
				{
					m_cubeCursor.putCache( m_sliceCache, key.clone(), value, m_cubeCursor.getDataDirector() );
				}
				returnSliceCacheKeyToPool( key );

				return value;
			}
			else
			{
				// With no value, labels fall back to the layer 0 edge value. Non-label types drop
				// through to the final return null.
				if (isLabelType(type))
				{
					o = getDBObject( pos, dimension, (int) index, depth, type, true );
					if (o == null)
					{
						value = _convertToInteger(_convertIDs(m_cursorInt.getEdgeValue(this, (int) index, depth, 0,
							m_cubeCursor.getTypeForDataLayer(0, dimension, type)).getValue(),(int)index,type),type);
						if ( m_cubeCursor.cachingOn() )
						{
							m_cubeCursor.putCache( m_sliceCache, key.clone(), value, m_cubeCursor.getDataDirector() );
						}
						returnSliceCacheKeyToPool( key );
						return value;
					} else
					{
						if ( m_cubeCursor.cachingOn() )
						{
							m_cubeCursor.putCache( m_sliceCache, key.clone(), o, m_cubeCursor.getDataDirector() );
						}
						returnSliceCacheKeyToPool( key );
						return o;
					}
				}
			}
		}
		catch (OutOfBoundsException e) {
			// The message carries the edge id, the layer and the member position, in that order.
			throw new ColumnOutOfRangeException(MessageFormat.format(m_cubeCursor.getQuery().
					getResourceString("Index out of range in metadata cursor for edge, dimension, index: "),
						new String[] { Integer.toString( getId()), Integer.toString((int)index), Long.toString(depth)}));
		} catch (Exception e) {
			// there was an exception; if this was a numeric value, return 0 instead of null
			if (_isNumericType(type)) {
				// Numeric types turn any failure into 0. Other types fall through and return null.
				returnSliceCacheKeyToPool( key );
				return new Integer(0);
			}
		}
		// didn't find the proper type, just send back null.
		returnSliceCacheKeyToPool( key );
		return null;
	}
	protected boolean _hasHierarchy (String dimension) {
		// first off, if there's no hierarchy in the selection, there's no hierarchy
		Selection sel = m_cubeCursor.m_sels.find(dimension);
		// shouldn't happen
		if (sel == null) {
			return false;
		}
		if (sel.getHierarchy() == null) {
			return false;
		}
		return true;
	}
	protected MDLevel [] _getLevels(String dimension) throws InvalidMetadataException {

		// first off, if there's no hierarchy in the selection, there's no hierarchy
		Selection sel = m_cubeCursor.m_sels.find(dimension);
		// shouldn't happen
		if (sel == null) {
			return null;
		}
		String hierarchy = sel.getHierarchy();
		if (hierarchy == null) {
			return null;
		}
		MDHierarchy hier = null;
		try {
			hier = (MDHierarchy) m_cubeCursor.getQuery().getMDObject(
				"Unique ID",
				hierarchy,
				"Hierarchy");
		} catch (MetadataManagerException me) {
			throw new InvalidHierarchyException(MessageFormat.format(
				m_cubeCursor.getQuery().getResourceString("Invalid hierarchy specified"),
				new String[]{hierarchy}), hierarchy, dimension, null, me);
		}
		if (hier == null) {
			// no hierarchy by this name
			return null;
		}

		MDLevel [] levels = null;
		// this has to be a try/catch because it throws an exception
		// if the dimension isn't built right
		try {
			levels = hier.getLevels();
		} catch (MetadataManagerException me) {
			throw new InvalidHierarchyException(
				m_cubeCursor.getQuery().getResourceString("Invalid hierarchy specified"),
				hierarchy, dimension, null, me);
		}
		return levels;
	}
	protected boolean isLabelType(String type) {
		if (type.equals("longName"))
			return true;
		if (type.equals("mediumName"))
			return true;
		if (type.equals("displayName"))
			return true;
		if (type.equals("shortName"))
			return true;
		return false;
	}
	/**
	 * Returns the minimum hierarchy level among the members of the dimension at the given layer.
	 * The result is cached per dimension and is never higher than <code>hierLevel</code>.
	 *
	 * @param pos The page. Can be null.
	 * @param dimension The dimension name.
	 * @param depth The layer of the dimension.
	 * @param hierLevel The hierarchy level of the current member.
	 * @return Minimum indent for the members of the dimension.
	 * @exception oracle.dss.util.EdgeOutOfRangeException Thrown if the edge value specified is out of range.
	 * @exception oracle.dss.util.LayerOutOfRangeException Thrown if a layer value is out of range.
	 * @exception oracle.dss.util.SliceOutOfRangeException Thrown if a slice value is out of range.
	 * @exception oracle.dss.util.ColumnOutOfRangeException Thrown if a column value is out of range.
	 * @exception oracle.dss.util.RowOutOfRangeException Thrown if a row value is out of range.
	 */
	private Integer _getMinIndent(long [] pos, String dimension, int depth, int hierLevel)
		throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException,
			ColumnOutOfRangeException, RowOutOfRangeException, OutOfBoundsException
	{

		// The minimum is cached per dimension name only, not per page or layer. clearAllCaches
		// resets it.
		Integer minIndent = (Integer) m_minIndentVals.get(dimension);
		boolean isRegular = true;
		int betterMin = Integer.MAX_VALUE;

		if (minIndent != null) {
			// A member below the cached minimum lowers the cached value to its own level, so
			// relIndent never goes negative. For example, a cached 2 with hierLevel 1 becomes 1.
			if (hierLevel - minIndent.intValue() < 0) {
				m_minIndentVals.remove(dimension);
				minIndent = new Integer(hierLevel);
				m_minIndentVals.put(dimension, minIndent);
			}
			return minIndent;
		}
		isRegular = !m_cubeCursor.isAsymmetric(dimension);

		if (isRegular) {
			// for regular hierarchy, when we just need to iterate over all dimension items.
			long[] hPos = new long[depth];
			long size = getSpecificDimensionCount(pos, hPos, depth);

			// The scan is capped at the data director's relIndent limit. For example, 1000 members
			// with a limit of 200 scans 200.
			if (m_cubeCursor.getDataDirector() != null) {
				long dirSize = m_cubeCursor.getDataDirector().m_relIndentLimit;
				size = dirSize < size ? dirSize : size;
			}

			for (int i=0 ; i< size; i++)
			{
				Integer currLevel = (Integer) getSpecificDimValue(pos, hPos, depth, i, "hierLevel");
				if (currLevel != null) {
					int aLevel = currLevel.intValue();
					// Level 0 is the lowest possible, so the scan stops and caches it at once.
					if (aLevel == 0) {
						m_minIndentVals.put(dimension, currLevel);
						return currLevel;
					}
					if (aLevel < betterMin) {
						betterMin = aLevel;
					}
				}
			}
		}
		else {
			// asymmetric hierarchy. Cursor is not fixed.
			// start at 0, down to first leaf level. Do not descend. When we get to the first leaf level
			//	then start at 0 again and iterate only till we reach limit.
			int lHierCount = m_cubeCursor.getLayerCount(getId());
			long[] lhPos = new long[lHierCount];
			long beginCount = 0;

			// The walk starts at layer 0, and the target layer depth is passed as the leaf layer.
			// lhPos has one slot per layer of the edge.
			long[] lRet = _findAsymMinIndent(pos, 0, depth, lhPos,
				m_cubeCursor.getDataDirector().m_relIndentLimit, beginCount, betterMin);
			betterMin = (int) lRet[0];
		}

		// If nothing was read, betterMin is still Integer.MAX_VALUE, and the clamp below replaces
		// it with hierLevel. For example, hierLevel 2 then gives a minimum of 2 and a relIndent of
		// 0.
		minIndent = new Integer(betterMin);

		// in case there was an error, make sure minIndent is never higher than hierLevel
		if (hierLevel - betterMin < 0)
			minIndent = new Integer(hierLevel);
		
		m_minIndentVals.put(dimension, minIndent);

		return minIndent;
	}


	/**
	 * _findAsymMinIndent
	 * returns array with 2 members - first is minindent (the value returned)
	 *	 second is number of members already scanned.
	 */
	private long[] _findAsymMinIndent(long[] pos, int depth, int lHierCount,
			long[] lhPos, long iterateLimit, long beginCount, int maxMinIndent)
				throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	{
		long size = 0;
		Integer vMinIndent;
		long currLevel;
		// The walk stops once the scanned count reaches a non-negative limit, or once the minimum
		// is already 0. A limit of -1 disables only this check.
		if ( (iterateLimit > -1 && beginCount >= iterateLimit) ||
			maxMinIndent == 0) {
				long[] lRet = new long[2];
				lRet[0] = maxMinIndent;
				lRet[1] = beginCount;
				return lRet;
		}

		size =getSpecificDimensionCount(pos, lhPos, depth);

		// recursion ends here.
		if (depth == lHierCount) {
			// Only leaf-layer members count toward the limit. beginCount is carried across sibling
			// branches through the returned array.
			for (int i=0 ; i<size && beginCount < iterateLimit; i++) {
				beginCount++;
				vMinIndent = (Integer) getSpecificDimValue(pos, lhPos, lHierCount, i, "hierLevel");
				if (vMinIndent != null) {
					currLevel = vMinIndent.intValue();
					if (currLevel == 0) {
						long[] ret = new long[2];
						ret[0] = 0;
						ret[1] = beginCount;
						return ret; // can't get better
					}
					if (currLevel < maxMinIndent) {
						maxMinIndent = (int) currLevel;
					}
				}
			}
			long[] ret = new long[2];
			ret[0] = maxMinIndent;
			ret[1] = beginCount;
			return ret;
		}

		// process non-leaf levels of hierarchy
		for(int i=0 ; i<size ; i++ ) {
			// lhPos is shared by all levels of the recursion. Slot depth is overwritten for each
			// member before descending.
			lhPos[depth] = i;
				long[] lRet = _findAsymMinIndent(pos, depth+1, lHierCount, lhPos, iterateLimit,
					beginCount, maxMinIndent);
				// if 0 is returned it can't get better, so just propagate and return that value
				if (lRet[0] == 0) {
					// A 0 is final, so it is passed straight up together with its count.
					return lRet;
				}
				// otherwise, setup for the next round
				maxMinIndent = (int) lRet[0];
				// For example, with a limit of 5, a first branch that scans 3 leaves leaves room
				// for only 2 in the next branch.
				beginCount = lRet[1];

				if (iterateLimit > -1 && beginCount >= iterateLimit)
					break;
		}
		long[] ret = new long[2];
		ret[0] = maxMinIndent;
		ret[1] = beginCount;
		return ret;
	}

	private Object _alternateDrillState(long[] pos, String dimension, int depth, long[] hPos, long index)
		throws LayerOutOfRangeException, SliceOutOfRangeException, EdgeOutOfRangeException,
			InvalidMetadataException {

		// is there a hierarchy for this dimension?
		// we need to know
		if (!_hasHierarchy(dimension)) {
			// Without a hierarchy in the selection there is no drill state, and the result is
			// null.
			return null;
		}
		MDLevel [] levels = _getLevels(dimension);

		Integer hierLevel;

		// use the drill state known to the cube cursor, if any
		Object dimMember = getSpecificDimValue(pos, hPos, depth, index, "value");
		// A drill state held by the cube cursor takes precedence over everything derived below.
		Integer drillState =
			m_cubeCursor.getDrillState(dimension, dimMember, getId(), depth, hPos, index);
		if (drillState != null) {
			return drillState;
		}

		// lastLevel stays -1 when the hierarchy has no level list. In that case the ChildCount
		// check is used instead.
		int lastLevel = -1;
		if (levels != null) {
			lastLevel = levels.length - 1;
		}

		Object o = null;
		o = getSpecificDimValue(pos, hPos, depth, index, "hierLevel");

		// this can be a Double, ensure it's an integer
		hierLevel = (Integer) _convertToInteger(o, "hierLevel");

		// fast check for end (a calculated member is treated like an end)
		Boolean isCalc = (Boolean) getSpecificDimValue(pos, hPos, depth, index,
			"isCalculatedMember");
		boolean isCalculated = false;
		if (isCalc != null)
			isCalculated = isCalc.booleanValue();

		// A null hierLevel gives null. With levels known, the last level or a calculated member
		// gives 0. Without levels, a present ChildCount layer with a null ChildCount gives 0.
		if (hierLevel == null) {
			return null;
		}
		else if (lastLevel != -1) {
				if (hierLevel.intValue() == lastLevel || isCalculated) {
					return new Integer(0);
			}
		} else if (m_cubeCursor.getMetadataLayer(getId(), depth, "ChildCount") != -1
				&& ((Integer) _convertToInteger(getSpecificDimValue(pos, hPos, depth, index, "ChildCount"), "ChildCount")) == null) {
			// break on child count null
			return new Integer(0);
		}

		// look for the last item at this position
		// if this is the last element, return 1
		// index is zero based; count is 1 based
		if (index == getSpecificDimensionCount(pos, hPos, depth) - 1) {
			// This check must come before the index+1 lookup below, so the next member is always
			// within the count.
			return new Integer(1);
		}

		// copy of the position, used for the next member
		long[] parenHPos = new long[hPos.length];
		// The next-member lookup gets its own array, so the cache key made for it does not hold
		// hPos itself.
		for (int i=0 ; i<hPos.length ; i++) {
			parenHPos[i] = hPos[i];
		}

		// With no parent layer the next member cannot be compared, and 2 is returned.
		if (m_cubeCursor.getMetadataLayer(getId(), depth, "parent") == -1) {
			// no parent layer
			return new Integer(2);
		}

		Object currDimMember = getSpecificDimValue(pos, hPos, depth, index, "value");
		// If the next member's parent equals this member, the result is 2. Otherwise the next
		// member is not its child, and the result is 1.
		Object parenDimMember = getSpecificDimValue(pos, parenHPos, depth, index+1, "parent");
		if (currDimMember != null && currDimMember.equals(parenDimMember)) {
			// the next member is a child of this one
			return new Integer(2);
		}

		// successor at the same level
		return new Integer(1);
	}

	private Object _convertIDs(Object value, int depth, String type)
		throws LayerOutOfRangeException, EdgeOutOfRangeException, MetadataManagerException,
			InvalidMetadataException {

		if (type.equals("value")) {
			String dimName = (String) m_cubeCursor.getDimensionMetadata(getId(), depth,
				"dimName");
			if (m_cubeCursor.hasRuntimeID(dimName)) {
				// get the member
				MDObject mdMem = m_cubeCursor.getQuery().getMDObject("Olapi Runtime ID",
					m_cubeCursor._makeString(value), "Measure");
				// just in case it's not there, check the output map for the unique ID
				if (mdMem == null && m_cubeCursor.m_outputMap != null) {
					String MMidOfMD = m_cubeCursor.m_outputMap.getMMFromSourceID(m_cubeCursor._makeString(value));
					if (MMidOfMD != null) {
						mdMem = m_cubeCursor.getQuery().getMDObject("Unique ID",
							MMidOfMD,
							"Measure"
							);
					}
				}
				if (mdMem != null) {
					value = mdMem.getUniqueID();
				} else {
					// no match
					value = null;
				}
			}
		}
		return value;
	}

	/**
	 * Returns the dimension metadata property of this edge at the given layer.
	 * @param index The layer to obtain index information from.
	 * @param type The metadata property to obtain. For example, "levelLabel".
	 * @return The dimension metadata property of the edge, or null if there is no cube cursor.
     * @exception oracle.dss.util.LayerOutOfRangeException Thrown if the layer is out of range.
     * @exception oracle.dss.util.EdgeOutOfRangeException Thrown if the edge value is out of range.
     * @see oracle.dss.dataSource.common.QueryCursor#getDimensionMetadata(int,java.lang.String)
	 */
	public Object getDimensionMetadata(int index, String type)
		throws LayerOutOfRangeException, EdgeOutOfRangeException
	{	
		// The result is null when there is no cube cursor.
		return  (m_cubeCursor != null) ? m_cubeCursor.getDimMetadata(getId(), index, type) : null;
	}

        /**
         * Always returns null.
         * @param index int - dimension index
         * @param layer int - layer of dimension value metadata
         * @param pos long - position of the value metadata
         * @param type String - type of dimension metadata
         * @return null
         */
        public Object getDimensionValueMetadata(int index, int layer, long pos, String type)
        {
            return null;
	}

	/**
     * Always returns 0.
     * @param index The layer.
     * @param pos The index of the slice/row/page.
     * @return 0
     * @see oracle.dss.dataSource.common.QueryCursor#getDimensionDepth(int,long)
	 */
        public int getDimensionDepth(int index, long pos)
	{
		return 0;
	}

    /**
     * Returns the layer count of this edge.
     * @param pos The page.
     * @param index The index of a slice/row/column.
     * @return The layer count of this edge.
     * @exception oracle.dss.util.SliceOutOfRangeException Thrown if any values in
     * <code>pos</code> are out of range.
     * @exception oracle.dss.util.EdgeOutOfRangeException Thrown if the edge is out of range.
     */
	public int getDimensionDepth(long[] pos, long index)
		throws EdgeOutOfRangeException, SliceOutOfRangeException
	{
		int depth = 0;
		depth = m_cubeCursor.getLayerCount(getId());
		return depth;
	}

	/**
	 * Get the number of members this set would span for a particular layer.
	 * The innermost layer always spans 1.
	 * @param pos The page. Not used.
     * @param index The index of the desired layer from which the count is to be obtained.
     * @param digit A 0-based index into the layer, corresponding to a member location in a hierarchy.
     * @return The number of members spanned.
     * @exception oracle.dss.util.EdgeOutOfRangeException Thrown if the edge value specified is out of range.
     * @exception oracle.dss.util.LayerOutOfRangeException Thrown if the layer is out of range.
     * @exception oracle.dss.util.SliceOutOfRangeException Thrown if a slice value is out of range.
     * @see oracle.dss.dataSource.common.QueryCursor#getDimensionSpan(long[],int,long)
     */
	public long getDimensionSpan(long[] pos, int index, long digit)
		throws EdgeOutOfRangeException, SliceOutOfRangeException, LayerOutOfRangeException
	{
		// The innermost layer always spans 1 member.
		if (index == getDepth() - 1)
			return 1;
		return m_cursorInt.getDimensionSpan(this, index, digit);
	}

    /**
     * Returns the starting index of the cell set that intersects the index
     * specified. For the innermost layer this is <code>digit</code> itself.
     * @param pos The page. Not used.
     * @param index The layer.
     * @param digit The index of the member within the layer.
     * @return The starting index of the cell set that intersects the <code>index</code> and <code>digit</code>.
     * @exception oracle.dss.util.EdgeOutOfRangeException Thrown if the edge value specified is out of range.
     * @exception oracle.dss.util.LayerOutOfRangeException Thrown if layer values are out of range in the input parameters.
     * @exception oracle.dss.util.SliceOutOfRangeException Thrown if the slice values in input parameters are out of range.
     * @see QueryCursor
     */
	public long getDimensionSpanStartIndex(long[] pos, int index,
		long digit) throws EdgeOutOfRangeException, SliceOutOfRangeException, LayerOutOfRangeException
	{
		// In the innermost layer each member starts its own set, so digit is returned as is.
		if (index == getDepth() - 1)
			return digit;
		return m_cursorInt.getDimensionSpanStartIndex(this, index, digit);
	}

    /**
     * Returns the number of items on a dimension at the given hierarchical
     * position and layer.
     * @param page The page. Not used.
     * @param sliceIdx The hierarchical position.
     * @param depth The layer, starting with 0.
     * @return The number of items on the dimension.
     * @exception oracle.dss.util.LayerOutOfRangeException Thrown if a layer value is out of range.
     * @exception oracle.dss.util.SliceOutOfRangeException Thrown if a slice value is out of range.
     */
	public long getSpecificDimensionCount(long[] page, long[] sliceIdx, int depth)
		throws SliceOutOfRangeException, LayerOutOfRangeException
	{
		return m_cursorInt.getSpecificDimensionCount(this, sliceIdx, depth);
	}

        public long[] getContextFromAbsolute(long [] pos, int index, long digit)
		throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
        {
		return m_cursorInt.getContextFromAbsolute(this, index, digit);
        }

        public long getAbsoluteFromContext(long [] pos, long [] context, int index)
		throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
        {
		return m_cursorInt.getAbsoluteFromContext(this, context, index);
        }

	public void merge(EdgeCursor cursor)
	{
		super.merge(cursor);
	}

	protected boolean isLevelType(String type) {
		if (
			type.equals("level") ||
			type.equals("levelLabel") ||
			type.equals("levelName") ) {
			return true;
		}
		return false;
	}

	/**
	 * Get a specific item at the hierarchical position, layer and index passed in.
	 * Labels of measures are looked up in the metadata manager.
	 * @param page The page.
	 * @param index The hierarchical position.
	 * @param layer The layer of the dimension.
	 * @param pos The 0-relative index into the layer, this is the member location in the hierarchy.
	 * @param type The metadata property to obtain. For example, "value".
	 * @return The item at the position, layer, and index passed in.
	 * @exception oracle.dss.util.LayerOutOfRangeException Thrown if a layer value is out of range.
	 * @exception oracle.dss.util.SliceOutOfRangeException Thrown if a slice value is out of range.
	 * @exception oracle.dss.util.EdgeOutOfRangeException Thrown if the edge value specified is out of range.
	 * @see oracle.dss.dataSource.common.QueryCursor#getSpecificDimValue(long[],long[],int,long,java.lang.String)
	 */

	public Object getSpecificDimValue(long[] page, long[] index, int layer, long pos, String type)
		throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	{
        Object value = null;
        CursorInterfaceReturn ciReturn;
		int mLayer = 0;
		String dimName = null;

		// The same pooling rules apply as in getValue: every return hands the key back, and only
		// key.clone() goes into m_hPosCache.
		hPosCacheKey key = gethPosCacheKeyFromPool( page, index, layer, pos, type );

		if ( m_cubeCursor.cachingOn() )
		{
			Object cachedResult = m_hPosCache.get( key );

			if ( null != cachedResult )
			{
				returnhPosCacheKeyToPool( key );

				if ( cachedResult instanceof CubeCursor.NullMarker )
				{
					return null;
				}
				else
				{
					return cachedResult;
				}
			}
		}

		//check for type isTotal
		if (type.equals("isTotal"))
		{
			Boolean retBool = new Boolean(false);
			if ( m_cubeCursor.cachingOn() )
			{
				m_cubeCursor.putCache( m_hPosCache, key.clone(), retBool, m_cubeCursor.getDataDirector() );
			}
			returnhPosCacheKeyToPool( key );
			return retBool;
		}

        // Any failure in this block is ignored. dimName then stays null and mLayer stays 0, and
        // the lookup continues with those values.
        try {
			dimName = (String) m_cubeCursor.getDimensionMetadata(getId(), layer, "dimName");

			// Handle drilldown parent objects.
			if (isParentType(type)) {
				returnhPosCacheKeyToPool( key );
				return (getParentType(dimName, type));
			}

			//check the type
	       	if (isMeasure(dimName) && isLabelType(type)) {
				//this is an olapi database, they only have the value type, so go get it from the outline
				value = getDBObject( page, dimName, layer, pos, type, false );
				if (value == null) {
					// The key is returned before the recursive call, which may draw and overwrite
					// this same object. So key must not be used after this line, and the label
					// result is not cached under its own type.
					returnhPosCacheKeyToPool( key );
					return getSpecificDimValue(page, index, layer, pos,"value");
				} else {
					if ( m_cubeCursor.cachingOn() )
					{
						m_cubeCursor.putCache( m_hPosCache, key.clone(), value, m_cubeCursor.getDataDirector() );
					}
					returnhPosCacheKeyToPool( key );
					return value;
				}
			}
			else if (type.equals("dataType"))
			{
				value = getDBObject( page, dimName, layer, pos, type, false );
				if ( m_cubeCursor.cachingOn() )
				{
					m_cubeCursor.putCache( m_hPosCache, key.clone(), value, m_cubeCursor.getDataDirector() );
				}
				returnhPosCacheKeyToPool( key );
				return value;
			}
			mLayer = m_cubeCursor.getMetadataLayer(getId(), layer, convertType(type));
        } catch (Exception e) {

		}

        // Edge 2 sets its own page, so only the other edges call setPage before reading.
        if( getId() != 2 )
            m_cubeCursor.setPage( page ); // slicer handles this internally

        try {
			if (type.equals("drillState")) {
				// Here index is the hPos array and pos is the member index within the layer.
				value = _alternateDrillState(page, dimName, layer, index, pos);
				if ( m_cubeCursor.cachingOn() )
				{
					m_cubeCursor.putCache( m_hPosCache, key.clone(), value, m_cubeCursor.getDataDirector() );
				}
				returnhPosCacheKeyToPool( key );
				return value;
			}
			else if (isLevelType(type))
			{
				// The outer key stays checked out while the nested hierLevel lookup draws its own
				// pooled key.
				Integer hierLevel = (Integer)getSpecificDimValue(page, index, layer, pos,
							   "hierLevel");
				if (hierLevel != null) {
					MDLevel [] levels = _getLevels(dimName);
					int hLevel = hierLevel.intValue();
					if (levels != null && levels.length > hLevel) {
						value = null;
						if (type.equals("levelName")) {
							value = levels[hLevel].getName();
						} else if (type.equals("levelLabel")) {
							value = levels[hLevel].getShortLabel();
						} else {
							value = levels[hLevel].getUniqueID();
						}
						if ( m_cubeCursor.cachingOn() ) {
							m_cubeCursor.putCache( m_hPosCache, key.clone(), value, m_cubeCursor.getDataDirector() );
						}
						returnhPosCacheKeyToPool( key );
						return value;
					}
				}
				returnhPosCacheKeyToPool( key );
				return null;
			}
			else if (type.equals("relIndent"))
			{
				Integer hierLevel = (Integer)getSpecificDimValue(page, index, layer, pos,
							   "hierLevel");
				// A null hierLevel throws here. The catch below turns that into 0.
				Integer minIndent = _getMinIndent(page, dimName, layer, hierLevel.intValue());
				value = new Integer(hierLevel.intValue() - minIndent.intValue());
				if ( m_cubeCursor.cachingOn() ) {
					m_cubeCursor.putCache( m_hPosCache, key.clone(), value, m_cubeCursor.getDataDirector() );
				}
				returnhPosCacheKeyToPool( key );
				return value;
			}

			//here is where we actually get the data from
			else if (mLayer == -1)
            {
                if (_isNumericType(type)) {
					returnhPosCacheKeyToPool( key );
					return new Integer(0);
                } else {
					returnhPosCacheKeyToPool( key );
					return null;
                }
            } else{
				ciReturn = m_cursorInt.getSpecificDimValue(this, index, layer, pos,
						mLayer, m_cubeCursor.getTypeForDataLayer( mLayer, dimName, type ));
				if (ciReturn.hasValue()) {			// got a value
					// On this path IDs are converted first and the PSR map is applied after.
					// getValue applies them in the opposite order.
					value = _convertIDs(ciReturn.getValue(),layer,type);
						// if we need to convert a value to an Integer, do it now
					value = _convertToInteger(value, type);
						// change java.util.Date to java.sql.Date
					if (value instanceof Date) {
						value = (Object) new java.sql.Date(((Date) value).getTime());
					}

					if (type.equals("value")) {
						// Go get PSR if we want the value type
						Hashtable psrMap = (Hashtable)m_cubeCursor.getQuery().getMetadataManager().
								getMDRoot().getObjPropertyValue( "aw2psr" );
						if ( null != psrMap ) {
							if(value instanceof String){
								value = Utility.convertIDs(value.toString(), psrMap);
							}
						}
					}
				   	if ( m_cubeCursor.cachingOn() )
					{
						m_cubeCursor.putCache( m_hPosCache, key.clone(), value, m_cubeCursor.getDataDirector() );
					}
					returnhPosCacheKeyToPool( key );
					return value;
				}
				else if (isLabelType(type)) {			// no value; go get label
					 value = getDBObject( page, dimName, layer, pos, type, false );
        			// null is perfectly acceptable for labels
        			if (value == null) {
						// The outer key is still checked out during this recursion. The value
						// found is then cached under the label type.
						value = getSpecificDimValue(page, index, layer, pos,"value");
						if ( m_cubeCursor.cachingOn() )
						{
							m_cubeCursor.putCache( m_hPosCache, key.clone(), value, m_cubeCursor.getDataDirector() );
						}
				   		returnhPosCacheKeyToPool( key );
					    return value;
        			} else {
						if ( m_cubeCursor.cachingOn() )
						{
							m_cubeCursor.putCache( m_hPosCache, key.clone(), value, m_cubeCursor.getDataDirector() );
						}
						returnhPosCacheKeyToPool( key );
						return value;
        			}
    			}
			}
        } catch (Exception e) {
            if (_isNumericType(type)) {
				returnhPosCacheKeyToPool( key );
				return new Integer(0);
            }
        }
		returnhPosCacheKeyToPool( key );
		return null;

	}

	/**
	 * Gets a value indicating whether or not there is a cursor for this axis or dimension.
	 * @return A value indicating whether or not there is a cursor for this axis or dimension.
	 * @exception oracle.dss.util.EdgeOutOfRangeException Thrown if the edge value specified is out of range.
	 */
	protected boolean hasCursor() throws EdgeOutOfRangeException {
		return m_cursorInt.hasCursor(this);
	}
	protected String convertType(String type) {

		// uniquevalue and rawvalue read the value layer, and uniqueParent reads the parent layer.
		if (type.equals( "uniquevalue")) {
			// convert uniquevalue type to value
			return "value";
		}
		else if (type.equals( "uniqueParent")) {
			// convert uniqueParent to parent
			return "parent";
		}
		else if (type.equals( "rawvalue")) {
			// convert rawvalue type to value
			return "value";
		}
		return type;
	}

	protected static boolean _isNumericType(String type) {
		// These four types answer 0 instead of null on failure or missing layers. type must be
		// non-null.
		return (type.equals("drillState") ||
				type.equals("relIndent") ||
				type.equals("hierLevel") ||
				type.equals("ChildCount"));
	}
	

	private static Object getDBMetadataObject( MDObject mo, String propName )
	{
		Object retObject = null;

		if ( null != mo && null != propName )
		{
			if ( propName.equals( "value") )
			{
				retObject = mo.getUniqueID();
			}
			else if ( propName.equals( "longName") )
			{
				retObject = mo.getLongLabel();
			}
			else if ( propName.equals( "mediumName") )
			{
				retObject = mo.getMediumLabel();
			}
			else if ( propName.equals( "shortName") )
			{
				retObject = mo.getShortLabel();
			}
			else if ( propName.equals( "displayName") )
			{
				retObject = mo.getName();
			}
			else if ( propName.equals( "dataType") )
			{
				// the data type is looked up reflectively, as not every object has it
				try {
					// A failed lookup or call leaves the result null.
					Method m = mo.getClass().getMethod("getDataType", null);
					retObject = m.invoke(mo, null);
				}
				catch (Exception e) {
					// not a fatal error; the worst case is that we return null
				}
			}
			else if ( _isNumericType(propName) )
			{
				// Numeric types get 0 from metadata objects.
				retObject = new Integer(0);
			}
		}
		return retObject;
	}

	/**
     * Returns whether the given dimension is the Measure dimension.
     * Throws <code>InvalidMetadataException</code> if metadata is invalid.
     * @param dimName The name of the dimension.
	 * @see oracle.dss.dataSource.common.QueryCursor#isMeasure(java.lang.String)
	 */
    public boolean isMeasure(String dimName)
        throws InvalidMetadataException {

        boolean bReturn = false;
        if (null != dimName) {
			// this throws an exception
	        if (m_cubeCursor.getQuery().getMeasureDim().getUniqueID().equals(dimName)) {
                bReturn = true;
	        }
        }

        return(bReturn);
    }

	private Object getMeasureDBObject( long [] pos, String dimName, int depth, long index, String type, boolean isEdge )
							throws MetadataManagerException, InvalidMetadataException
	{
		Object dimValue;
		MDObject mdMem;
		if (isMeasure(dimName)) {
			// we have a Measure(s) edge/dimension/whatever
			try {
				m_cubeCursor.getMetadataLayer(getId(), depth, "value");

				// look up the measure object by its value
				if (isEdge)
					dimValue = getValue(pos, depth, index, "value" );
				else {
					// Only the last slot is set, to index. Earlier slots are 0.
					long [] hPos = new long[depth+1];
					hPos[depth] = index;
					dimValue = getSpecificDimValue(pos, hPos, depth, index,"value");
				}
				// Any failure from here on, including no matching measure, gives null.
				mdMem = m_cubeCursor.getQuery().getMDObject("Unique ID", m_cubeCursor._makeString(dimValue), "Measure");
				return getDBMetadataObject(mdMem, type);
			} catch (Exception e) {
				// perfectly okay for no match here
			}
		}
		return null;
	}

	private Object getDimensionDBObject( long [] pos, String dimName, int depth, long index, String type, boolean isEdge )
	{
		if ( null != dimName && null != type )
		{
			if ( type.equals( "dataType" ) )
			{
				MDObject mdMem;
				// For a dimension, dataType is read from the dimension object itself.
				try {
					// look up the dimension object
                    mdMem = m_cubeCursor.getQuery().getMDObject("Unique ID", dimName, "Object");
                    return getDBMetadataObject(mdMem, type);
                } catch ( Exception e ) {
					// silently ignore the error
			    }
            }
			else if ( type.equals( "longName" )
					|| type.equals( "mediumName" )
					|| type.equals( "shortName" ) )
			{
				// Dimensions give no labels here, so the callers fall back to the member value.
				return null;
            }
			else if ( _isNumericType(type) )
			{
				return new Integer(0);
            }
		}

   		return null;
	}

	private Object getDBObject( long [] pos, String dimName, int depth, long index, String type, boolean isEdge )
							throws MetadataManagerException, InvalidMetadataException
	{
		Object value;
		// Measures are looked up per member. Other dimensions use the dimension object.
		if (isMeasure(dimName)) {
			// we have a Measure(s) edge/dimension/whatever
			value = getMeasureDBObject( pos, dimName, depth, index, type, isEdge );
		} else {
			// Dimension(s) one way or another
			value = getDimensionDBObject( pos, dimName, depth, index, type, isEdge );
		}
		return value;
	}

	/**
	 * Key for m_sliceCache: page, layer, member position and type.
	 */
	protected class SliceCacheKey
	{

		protected hPosKey m_page = new hPosKey();
		protected int m_depth = -1;
		protected long m_index = -1;
		protected String m_type = null;

		public SliceCacheKey() {
		}

		public SliceCacheKey( long [] pos, int depth, long index, String type )
		{
			this();
			setKeyValues( pos, depth, index, type );
		}

		public SliceCacheKey( hPosKey pos, int depth, long index, String type )
		{
			this();
			setKeyValues( pos, depth, index, type );
		}

		/**
		 * Used only by clone. The new key shares this key's hPosKey object instead of copying it;
		 * that is safe because the public setKeyValues always assigns a fresh hPosKey and never
		 * changes the shared one.
		 */
		private void setKeyValues( hPosKey m_page, int m_depth, long m_index, String m_type )
		{
			this.m_page = m_page;
			this.m_depth = m_depth;
			this.m_index = m_index;
			this.m_type = m_type;
		}

		public void setKeyValues( long [] pos, int depth, long index, String type )
		{
			// A new hPosKey is built on every reuse of a pooled key. Clones already stored in
			// m_sliceCache may still hold the previous hPosKey, so it must never be mutated in
			// place.
			m_page = new hPosKey( pos );
			m_depth = depth;
			m_index = index;
			m_type = type;
		}

		public Object clone()
		{
			return new SliceCacheKey( m_page, m_depth, m_index, m_type );
		}

		public boolean equals( Object obj )
		{
			if ( obj instanceof SliceCacheKey )
			{
				SliceCacheKey key = (SliceCacheKey) obj;

				// m_type must be non-null on this key, or equals throws NullPointerException.
				// m_page is compared with hPosKey.equals.
				return m_index == key.m_index
							&& m_depth == key.m_depth
							&& m_page.equals( key.m_page )
							&& m_type.equals( key.m_type );
			} else
			{
				return false;
			}
		}

		public int hashCode()
		{
			// The hash is the plain sum of the parts, truncated to int. For example, a page hash
			// of 10, depth 2, index 5 and type hash 100 give 117. Keys that differ but have equal
			// sums share a bucket and are told apart by equals.
			return ((int) (m_page.hashCode() + m_depth + m_index + m_type.hashCode()));
		}
	}

	/**
	 * Key for m_hPosCache: page, context array, layer, index within the layer and type.
	 */
	protected class hPosCacheKey
	{
		protected hPosKey m_page = new hPosKey();
		protected long [] m_hPos = null;
		protected int m_memberLayer = -1;
		protected long m_hIndex = -1;
		protected String m_type = null;

		public hPosCacheKey() {
		}

		public hPosCacheKey( hPosKey pos, long [] hPos, int memberLayer, long hIndex, String type )
		{
			this();
			setKeyValues( pos, hPos, memberLayer, hIndex, type );
		}

		public hPosCacheKey( long [] pos, long [] hPos, int memberLayer, long hIndex, String type )
		{
			this();
			setKeyValues( pos, hPos, memberLayer, hIndex, type );
		}

		private void setKeyValues( hPosKey m_page, long [] m_hPos, int m_memberLayer, long m_hIndex, String m_type )
		{
			this.m_page = m_page;
			// The hPos array is copied, so later changes by the caller do not reach this key or
			// any clone placed in m_hPosCache.
			this.m_hPos = ( null == m_hPos ) ? null : m_hPos.clone();
			this.m_memberLayer = m_memberLayer;
			this.m_hIndex = m_hIndex;
			this.m_type = m_type;
		}

		public void setKeyValues( long [] pos, long [] hPos, int memberLayer, long hIndex, String type )
		{
			setKeyValues( new hPosKey( pos ), hPos, memberLayer, hIndex, type );
		}

		public Object clone()
		{
			// The clone gets its own copy of the hPos array, separate from this key and the
			// caller.
			return new hPosCacheKey( m_page, m_hPos, m_memberLayer, m_hIndex, m_type );
		}

		private boolean _compareArrays( long [] arr1, long [] arr2 )
		{
			// Two null arrays count as equal, but a null and a non-null array do not.
			if ( null == arr1 && null == arr2 )
			{
				return true;
			} else if ( null == arr1 || null == arr2 )
			{
				return false;
			}

			if ( arr1.length != arr2.length )
			{
				return false;
			}

			for ( int i = 0; i < arr1.length; i++ )
			{
				if ( arr1[i] != arr2[i] )
				{
					return false;
				}
			}

			return true;
		}

		public boolean equals( Object obj )
		{
			if ( obj instanceof hPosCacheKey )
			{
				hPosCacheKey key = (hPosCacheKey) obj;

				return m_hIndex == key.m_hIndex
							&& m_memberLayer == key.m_memberLayer
							&& m_page.equals( key.m_page )
							&& m_type.equals( key.m_type )
							&& _compareArrays( m_hPos, key.m_hPos );
			} else
			{
				return false;
			}
		}

		public int hashCode()
		{
			long sumHPos = 0;

			// m_hPos must be non-null here, although _compareArrays in equals accepts null arrays.
			for ( int i = 0; i < m_hPos.length; i++ )
			{
				sumHPos += m_hPos[i];
			}

			return ((int) (m_page.hashCode() + m_memberLayer + sumHPos + m_hIndex + m_type.hashCode()));
		}
	}
}
