package oracle.dss.dataSource.common;

import java.text.MessageFormat;

import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.olapi.data.cursor.CompoundCursor;
import oracle.olapi.data.cursor.Cursor;
import oracle.olapi.data.cursor.NoDataAvailableException;
import oracle.olapi.data.cursor.PositionOutOfBoundsException;

/**
 * This class helps me use a generalized n-layer cursor to do positioning 
 * against a virtual h-pos. It contains n cursors.
 */
public class SplitPageCursorContainer		
    extends PageCursorContainer
{
  /**
   * A cache of the extent for each layer.
   */
  protected long[] m_extent = null;
	
	/**
	 * If I were to create a n-dimensional array of all my cursors,
   * this constructor takes all the cursors from startPos to (startPos + length).
   * @param hposcursors the HPos cursors
   * @param startPos the position
   * @param length the length
   * @param edge 0 for horizontal, 1 for vertical
   * @param q the Query
   * @param cubeCursor the CubeCursor
	 */
	public SplitPageCursorContainer(
      Cursor[] hposcursors, 
      int startPos, 
      int length, 
      int edge, 
      Query q,
      CubeCursor cubeCursor)
	{
		// The superclass receives the full array. The slice below then replaces m_cursor, so this
		// container sees only cursors startPos to startPos+length-1. That range must lie within
		// hposcursors.
		super(hposcursors, edge, q, cubeCursor);
    if (hposcursors != null)
    {
      Cursor[] cs = new Cursor[length];
      for (int i = startPos; i < startPos + length; i++)
      {
        cs[ i-startPos ] = hposcursors[ i ];
      }
      m_cursor = cs;
      // -1 marks a layer extent not yet computed, since a product of extents is never negative.
      // With a null hposcursors, m_extent stays null.
      m_extent = new long[m_cursor.length];
      for (int i = 0; i < m_extent.length; i++)
        m_extent[i] = -1;
    }
}

/**
 * Determine the extent of the flattened cursor matrix.
 * @return the extent
 */
  public long getExtent() 
{
    if (hasCursor()) {
      return _getExtentAboveLayer(0);
	}
    else
	{
		return 0;
	}
}

  /**
   * Returns the product of the extents of layers from layer to the last. layer == length gives 1,
   * so the innermost stride is 1. Example with extents 3, 4, 5: above(0)=60, above(1)=20,
   * above(2)=5, above(3)=1.
   */
  private long _getExtentAboveLayer(int layer) 
{
    if (layer == m_cursor.length)
      return 1;
    long extent = 1;
    if (m_extent[layer] > -1)
      return m_extent[layer];

    for (int i = layer; i < m_cursor.length; i++)
    {
      extent *= (m_cursor[i].getExtent());
    }							

    // The cached value is kept for the lifetime of this container, so it does not follow later
    // changes in cursor extents.
    m_extent[layer] = extent;
    return m_extent[layer];
  }

  /**
   * Determine the dimension count. This is the extent of the compound cursor for this layer.
   * @param layer the index of the dimension
   * @return the dimension count, that is, the number of members of the dimension on this axis.
   */
  public long getDimensionCount(int layer) 
  {
    if(!(m_cursor[layer] instanceof CompoundCursor))
    {
      return 0;
    }
    CompoundCursor dimCursor = (CompoundCursor)(m_cursor[layer]);
    try
    {
      return dimCursor.getExtent(); 
    }
    catch(NoDataAvailableException nda)
    {
      return 0;
    }
  }
  
  /**
   * See the description of this method in PageCursorContainer. This returns an array
   * with only as many entries as there are cursors for this container.
   * @return an array of h-pos indices on each axis
   */
  public long[] getHPosPosition()
  {
  	long[] pos = new long[m_cursor.length];
    for( int i=0; i<m_cursor.length; i++ )
    {
    	// Cursor positions are 1-based and the returned h-pos indices are 0-based.
    	pos[i] = m_cursor[i].getPosition() - 1;
    }
    return pos;
  }

/**
 * Get the postion in the flattened cursor matrix.
 * @return the position
 */
  public long getPosition() 
{
   	long position = 0;
    for( int i=0; i<m_cursor.length; i++ )
    {
      // Mixed-radix flattening. With extents 3, 4, 5 and 1-based positions 2, 3, 1: 1*20 + 2*5 +
      // 0*1 = 30.
      position += (m_cursor[i].getPosition() - 1) * _getExtentAboveLayer(i+1);
    }
    return position;
  }

  /**
   * Get the position of the dimension for the specified layer.
   * @param layer the index of the dimension
   * @return the position, 0-based
   */
  public long getDimensionPosition(int layer) 
  {
    if(!(m_cursor[layer] instanceof CompoundCursor))
    {
      return 0;
    }
    CompoundCursor dimCursor = (CompoundCursor) (m_cursor[layer]);
    return ((dimCursor.getPosition()) - 1);
  }

  /**
   * Set the position in the flattened cursor matrix.
   * @param layer the index of the dimension, -1 to use only the position
   * @param pos the position
   * @return a SetPositionReturn
   * @exception LayerOutOfRangeException if the layer data is beyond the range of layers
   * @see oracle.dss.dataSource.common.SetPositionReturn
   */
  public SetPositionReturn setPosition(int layer, long pos) throws LayerOutOfRangeException
  {
    if (m_cursor == null)
      return null;
    Cursor dimCursor = null;
    // With layer -1 only the positioning is done, and the returned SetPositionReturn holds a null
    // cursor.
    if (layer > -1)
    {
      try
      {
        dimCursor = m_cursor[ layer ];
      }
      catch (ArrayIndexOutOfBoundsException e)
      {
        String dimm = layer + "";
        String edge = m_edge + "";
        String text = MessageFormat.format(m_query.getResourceString("Dimension out of range in metadata cursor for edge, dimension: "), new String[]
        {
          edge,
          dimm
        });
        throw new LayerOutOfRangeException(text);
      }
    }

    long val = -1; //>> val and position are both 0-based
    long position = -1;

    // This reverses getPosition, outermost layer first. For pos 30 with extents 3, 4, 5: 30/20=1
    // with remainder 10, then 10/5=2 with remainder 0, then 0/1=0. Callers map a
    // PositionOutOfBoundsException to SliceOutOfRangeException.
    for (int i = 0; i < m_cursor.length; ++i)
    {
      position = pos;
      val = position / _getExtentAboveLayer(i+1);
      Cursor cursor = m_cursor[i];
      _setPosition(cursor, i, val, null);
      pos -= (val * _getExtentAboveLayer(i+1)); 
    }

    return new SetPositionReturn(dimCursor, null);
  }

  /**
   * Get the start index of the dimension for the specified h-pos position. If the cube cursor
   * is not based on a compound cursor, we simply return 0 (for a 0-based index).
   * @param layer the index of the dimension
   * @param position the position of the dimension (0-based)
   * @return the 0-based index of the start of the dimension
   * @throws <code>LayerOutOfRangeException</code> if the layer is out of range
   * @throws <code>SliceOutOfRangeException</code> if the position specified is out of range
   * @see oracle.dss.util.LayerOutOfRangeException
   * @see oracle.dss.util.SliceOutOfRangeException
   */
  public long getDimensionSpanStartIndex(int layer,	long position) throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    // Only the first cursor is tested for CompoundCursor, whatever layer is asked for.
    if (!(m_cursor[ 0 ] instanceof CompoundCursor))
      return 0;

    Cursor cursor = null;
    try
    {
      cursor = m_cursor[ layer ];
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
      throw new LayerOutOfRangeException(layer, m_cursor.length);
    }


    try
    {
        // All layers are positioned at the flattened position first, so that getParentStart
        // reflects that h-pos.
        setPosition(-1, position);
    }
    catch (PositionOutOfBoundsException e)
    {
        throw new SliceOutOfRangeException(position, this.getExtent());
    }

    long parents = cursor.getParentStart(); //-- 1-based
    return  (parents - 1); //-- 0-based
  }  

  /**
 * Get the span of the dimension at the specified h-pos position.
   * @param layer the index of the dimension
   * @param position the position, 0-based
   * @return the span, or 0 if no cursor has been set
   * @throws <code>LayerOutOfRangeException</code> if layer is out of range for the dimensionality of the query
   * @throws <code>SliceOutOfRangeException</code> if position is out of range for the dimension
   * @see oracle.dss.util.LayerOutOfRangeException
   * @see oracle.dss.util.SliceOutOfRangeException
 */
  public long getDimensionSpan(int layer,	long position) throws LayerOutOfRangeException, SliceOutOfRangeException
{
    if (!(m_cursor[ 0 ] instanceof CompoundCursor))
      return 0;

    Cursor cursor = null;
    try
    {
      cursor = m_cursor[ layer ];
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
      throw new LayerOutOfRangeException(layer, m_cursor.length);
    }

    try
  {
        setPosition(-1, position);
    }
    catch (PositionOutOfBoundsException e)
    {
        throw new SliceOutOfRangeException(position, this.getExtent());
    }
    
    long parentStart = cursor.getParentStart();
    long parentEnd = cursor.getParentEnd();
    // Parent start and end are both inclusive. For example, start 4 and end 6 give a span of 3.
    return (parentEnd - parentStart + 1);
  }
  
/**
.* Get the HPos indices for the specified layers, given a 0-based h-pos absolute.
.* @param maxLayer the last layer to get information from
.* @param pos the 0-based absolute h-pos index
.* @return an array of indices with as many entries as there are layers asked for (maxLayer + 1)
.* @throws <code>LayerOutOfRangeException</code> if layer is out of range for the dimensionality of the query
.* @throws <code>SliceOutOfRangeException</code> if position is out of range for the dimension
.* @see oracle.dss.dataSource.common.PageCursorContainer#setPosition
.* @see oracle.dss.util.LayerOutOfRangeException
.* @see oracle.dss.util.SliceOutOfRangeException
.*/
  public long[] getContextFromAbsolute(int maxLayer, long pos) throws LayerOutOfRangeException, SliceOutOfRangeException
{

    long[] context = new long[ maxLayer + 1 ];

    // An empty container or a non-compound first cursor yields -1 for every requested layer.
    if ((m_cursor.length != 0) && (m_cursor[ 0 ] != null) && (m_cursor[ 0 ] instanceof CompoundCursor))
    {
        setPosition(-1, pos);

        for (int i = 0; i < m_cursor.length; i++)
        {
        	
          Cursor crs = m_cursor[ i ];
          // Layers beyond maxLayer are ignored. If maxLayer+1 exceeds the cursor count, the
          // trailing entries stay 0.
          if (i >= context.length)
            break;
          //----- Find the crs position.
          context[ i ] = (crs.getPosition()-1);
        }
    }
		else
    {
      
      for (int i = 0; i < context.length; ++i)
      {
        context[i] = -1;
      }
    }
    
		return context;
  }

  /**
   * Set the position and return the absolute index of the flattened cursor matrix.
   * @param context the h-pos position on each layer (0-based)
   * @param maxLayer the last index of the context array to use (0-based)
   * @return the position in the flattened cursor matrix (0-based)
   * @throws <code>LayerOutOfRangeException</code> if layer is out of range for the dimensionality of the query
   * @throws <code>SliceOutOfRangeException</code> if position is out of range for the dimension
   * @see oracle.dss.util.LayerOutOfRangeException
   * @see oracle.dss.util.SliceOutOfRangeException
   */
  public long getAbsoluteFromContext(long[] context, int maxLayer) throws LayerOutOfRangeException, SliceOutOfRangeException
	{

    if (!(m_cursor[ 0 ] instanceof CompoundCursor))
			return 0;
		
    // context must hold at least maxLayer+1 entries.
    for (int i = 0; i <= maxLayer; i++)
    {
      Cursor cursor = m_cursor[ i ];
      _setPosition(cursor, i, context[ i ], null);
    }

    //----Set the position of the other cursors to 0 in order to avoid errors in calculating the position.
    for (int i = (maxLayer + 1); i < m_cursor.length; i++)
    {
    	
      Cursor cursor = m_cursor[ i ];
      // getExtent serves only as a probe. Only cursors whose extent lookup throws are reset to 0;
      // the others keep their current position.
      try
      {
        long extent = cursor.getExtent();
      }
      catch (Exception e)
    {
        _setPosition(cursor, i, 0, null);
      }
    }
		
		// The result therefore also depends on the current positions of the layers after maxLayer.
		return getPosition();
  }

/**
   * Set the position for a real cursor.
   * @param layer the index of the dimension
   * @param position the position, 0-based
   * @return the used cursor
   * @throws <code>LayerOutOfRangeException</code> if layer is greater than the dimensionality of the query
   * @throws <code>SliceOutOfRangeException</code> if the position is greater than the number of members on the dimension
   * @see oracle.dss.util.LayerOutOfRangeException
   * @see oracle.dss.util.SliceOutOfRangeException
   */
  protected Cursor setHPosPositionExact(int layer, long position) throws LayerOutOfRangeException, SliceOutOfRangeException
{

    Cursor cursor = null;
    try
    {
      cursor = m_cursor[ layer ];
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
      throw new LayerOutOfRangeException(layer, m_cursor.length);
    }

    // The inner layers are reset to 0, last to first, before the requested layer is positioned.
    for (int i = m_cursor.length - 1; i >= layer + 1; i--)
    {
      cursor = m_cursor[ i ];
      try
    {
        _setPosition(cursor, i, 0, null);
      }
      catch (PositionOutOfBoundsException e)
      {
        throw new SliceOutOfRangeException(0, cursor.getExtent());
      }
    }

    try
    {
      _setPosition(m_cursor[ layer ], layer, position, null);
    }
    catch (PositionOutOfBoundsException e)
    {
      // An out-of-range position falls back to 0 instead of throwing.
      _setPosition(m_cursor[ layer ], layer, 0, null);
      }
    return m_cursor[layer];
  }

  /**
   * Set the position of the cursor. This method assumes the target cursor is a "real" (not PaddingCursor)
   * cursor.
   * @param context the h-pos position on each layer, 0-based
   * @param layer the index of the dimension, 0-based
   * @param position the position relative to the index specified
   * @return the cursor that was designated by layer
   * @throws <code>LayerOutOfRangeException</code> if layer is greater than the dimensionality of the query
   * @throws <code>SliceOutOfRangeException</code> if the position is greater than the number of members on the dimension
   * @see oracle.dss.util.LayerOutOfRangeException
   * @see oracle.dss.util.SliceOutOfRangeException
   * @see oracle.dss.cube.CubeCursor#setPosition
   */
  protected Cursor setHPosPosition(long[] context, int layer, long position) throws LayerOutOfRangeException, SliceOutOfRangeException
  {

    // Every layer is reset to 0, innermost first, before the context is applied.
    for (int i = m_cursor.length - 1; i >= 0; i--)
    {
      try
      {
        _setPosition(m_cursor[ i ], i, 0, null);
      }
      catch (PositionOutOfBoundsException e)
    {
        throw new SliceOutOfRangeException(0, m_cursor[i].getExtent());
      }
    }

    Cursor cursor = null;
    for (int i = 0; i < layer; i++)
    {
      try
      {
        cursor = m_cursor[ i ];
      }
      catch (ArrayIndexOutOfBoundsException e)
    {
        throw new LayerOutOfRangeException(i, m_cursor.length);
      }
      try
      {
       _setPosition(cursor, i, context[ i ], null);
      }
      catch (PositionOutOfBoundsException e)
      {
        throw new SliceOutOfRangeException(context[i], cursor.getExtent());
      }
    }

    int ptr = layer;
    // A negative position leaves this layer at the 0 set above. ptr then still points at it, so
    // the probe loop below covers it.
    if (position > -1)
    {
      try
      {
        _setPosition(m_cursor[ layer ], layer, position,  null);
        ++ptr;
      }
      catch (ArrayIndexOutOfBoundsException e)
      {
        throw new LayerOutOfRangeException(layer, m_cursor.length);
      }
      catch (PositionOutOfBoundsException e)
      {
        throw new SliceOutOfRangeException(position, m_cursor[layer].getExtent());
      }
    }

    //----Set the position of the other cursors to 0 in order to avoid errors in calculating the position.
    for (int i = ptr; i < m_cursor.length; i++)
    {
      cursor = m_cursor[ i ];
      try
      {
      	long extent = cursor.getExtent();
      }
      catch (Exception e)
      {
        _setPosition(cursor, i, 0,  null);
      }
    }

    return m_cursor[layer];
  }
	
}
