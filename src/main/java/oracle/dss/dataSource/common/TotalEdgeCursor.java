/*
 * Presents an edge of a cube cursor with total (subtotal and grand total) members merged in among
 * the ordinary members, answering the layout questions an edge cursor gets: member depth and start
 * layer, spans, sibling counts, context/absolute conversion and member values. Most queries follow
 * one pattern: borrow a pooled key, look in a per-query Hashtable when caching is on, and defer to
 * the superclass when the cube cursor reports no totals for this edge. Otherwise they position a
 * per-depth TotalIterator and read from whichever cursor it lands on. Computed results go into the
 * cache under a cloned key and the borrowed key goes back to its pool. clearAllCaches empties
 * every cache and initExtent discards the iterators so they are rebuilt lazily.
 */
package oracle.dss.dataSource.common;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Vector;

import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * Must be built with a MainWithTotalCubeCursor, because getCubeCursor casts the inherited cube
 * cursor to that type on every call.
 */
public class TotalEdgeCursor extends EdgeCursor {

  // Cache for getValue
  protected transient Hashtable m_totalSliceCache;
  // Cache for span
  protected transient Hashtable m_totalSpanCache;
  // Cache for span start
  protected transient Hashtable m_totalSpanStartCache;
  // Cache for member depth
  protected transient Hashtable m_totalMemberDepthCache;
  // Cache for edge depth
  protected transient Hashtable m_totalDepthCache;
  // Cache for member start layer
  protected transient Hashtable m_totalMemberStartCache;
  // Cache for getSpecificDimensionCount
  protected transient Hashtable m_totalSiblingCountCache;
  // Cache for getContextFromAbsolute
  protected transient Hashtable m_totalContextCache;
  // Cache for getAbsoluteFromContext
  protected transient Hashtable m_totalSliceContextCache;
  // Cache for getSpecificDimValue
  protected transient Hashtable m_totalhPosCache;

  /**
   * Cache key for queries identified by a page hPos and one slice index, used by
   * getDimensionDepth.
   */
  protected class IndexKey  {
    protected hPosKey m_page;
    protected long m_index;

    public IndexKey() {
      m_page = new hPosKey();
      m_index = -1;
    }

    public IndexKey(long[] hPos, long slice) {
        this();
        setKeyValues(hPos, slice);
    }
    public IndexKey(hPosKey page, long slice) {
        this();
        setKeyValues(page, slice);
    }

    /**
     * Assigns a new hPosKey rather than changing the existing one, so a clone already stored in a
     * cache, which shares the old hPosKey, is not altered when this pooled key is reused.
     */
    private void setKeyValues(hPosKey page, long slice)
    {
        m_page = page;
        m_index = slice;
    }

    public void setKeyValues(long[] hPos, long slice) {
        hPosKey page = new hPosKey(hPos);
        setKeyValues(page, slice);
    }

    /**
     * The clone shares the same hPosKey object, which is harmless only because setKeyValues always
     * replaces m_page instead of mutating it.
     */
    public Object clone() {
      return new IndexKey(m_page, m_index);
    }

    public boolean equals(Object o) {
      if (o instanceof IndexKey) {
        IndexKey key = (IndexKey) o;
        return ((m_index == key.m_index) && (m_page.equals(key.m_page)));
      }
      return false;
    }
    /**
     * Sum of the truncated index and the page hash, so keys differing only by index land in
     * different buckets, e.g. index 3 with page hash 10 gives 13.
     */
    public int hashCode() {
      return (int)m_index + m_page.hashCode();
    }
  }

  /**
   * Up to ten reusable IndexKey objects; a null slot means that key is currently borrowed.
   */
  protected transient IndexKey[] m_indexKeyPool = new IndexKey[10];

  /**
   * Cache key made of a page hPos, a layer depth and a slice index, shared by the depth,
   * start-layer, span and context caches.
   */
  protected class DepthKey {
    protected hPosKey m_page;
    protected int m_depth;
    protected long m_index;

    public DepthKey() {
      m_page = new hPosKey();
      m_depth = -1;
      m_index = -1;
    }

    public DepthKey(long[] hPos, int depth, long slice) {
        this();
        setKeyValues(new hPosKey(hPos), depth, slice);
    }
    public DepthKey(hPosKey page, int depth, long slice) {
        this();
        setKeyValues(page, depth, slice);
    }

    private void setKeyValues(hPosKey page, int depth, long slice)
    {
        m_depth = depth;
        m_index = slice;
        m_page = page;
    }

    public void setKeyValues(long[] hPos, int depth, long slice) {
        setKeyValues(new hPosKey(hPos), depth, slice);
    }

    public Object clone() {
      return new DepthKey(m_page, m_depth, m_index);
    }

    public boolean equals(Object o) {
      if (o instanceof DepthKey) {
        DepthKey key = (DepthKey) o;
        return ((m_index == key.m_index) &&
                (m_depth == key.m_depth) &&
                (m_page.equals(key.m_page)));
      }
      return false;
    }
    public int hashCode() {
      return m_depth + (int)m_index + m_page.hashCode();
    }
  }

  protected transient DepthKey[] m_depthKeyPool = new DepthKey[10];

  /**
   * Cache key made of an hPos array and a member layer, used for sibling counts and
   * context-to-absolute lookups. Equality and hashing consider only m_hPos and m_memberLayer;
   * m_page is carried along but not compared.
   */
  protected class UniquehPosCacheKey {
    protected hPosKey m_page;
    protected long[] m_hPos;
    protected int m_memberLayer;

    public UniquehPosCacheKey() {
      m_page = new hPosKey();
      m_hPos = null;
      m_memberLayer = -1;
    }

    public UniquehPosCacheKey(long[] page, long[] slice, int memlayer) {
        this();
        setKeyValues(page, slice, memlayer);
    }
    public UniquehPosCacheKey(hPosKey page, long[] slice, int memlayer) {
        this();
        setKeyValues(page, slice, memlayer);
    }

    private void setKeyValues(hPosKey page, long[] hpos, int memlayer)
    {
        m_hPos = hpos;
        m_memberLayer = memlayer;
        m_page = page;
    }

    public void setKeyValues(long[] hPos, long[] slice, int memlayer) {
        setKeyValues(new hPosKey(hPos), slice, memlayer);
    }

    public Object clone() {
      return new UniquehPosCacheKey(m_page, m_hPos, m_memberLayer);
    }

    /**
     * Element-by-element comparison where two null arrays are equal and a null against a non-null
     * array is not; arrays of different length never match.
     */
    private boolean _compareArrays(long[] a,
                                   long[] b)
    {
      if (a == null && b == null)
        return true;
      if (a == null || b == null)
        return false;

      if (a.length != b.length)
        return false;
      for (int i = 0; i < a.length; ++i)
      {
        if (a[i] != b[i])
          return false;
      }
      return true;
    }

    public boolean equals(Object o) {
      if (o instanceof UniquehPosCacheKey) {
        UniquehPosCacheKey key = (UniquehPosCacheKey) o;
        return ((m_memberLayer == key.m_memberLayer) &&
                (_compareArrays(m_hPos, key.m_hPos)));
      }
      return false;
    }
    /**
     * Adds every hPos entry to the layer, e.g. hPos {1, 2} at layer 0 hashes to 3; a long sum
     * keeps intermediate overflow out until the final cast to int.
     */
    public int hashCode() {
      long hash = 0;
      if (m_hPos != null)
        for (int i = 0; i < m_hPos.length; ++i)
          hash += m_hPos[i];
      return m_memberLayer + (int)hash;
    }
  }

  protected transient UniquehPosCacheKey[] m_uniquehPosKeyPool =
    new UniquehPosCacheKey[10];

  /**
   * Hands out the first pooled key found and nulls its slot so it cannot be handed out twice; when
   * all slots are empty a fresh key is created instead.
   */
  protected IndexKey getIndexCacheKeyFromPool(long[] hPos, long slice)
  {
    for (int i = 0; i < m_indexKeyPool.length; ++i)
    {
      if (m_indexKeyPool[i] != null)
      {
        IndexKey key = m_indexKeyPool[i];
        m_indexKeyPool[i] = null;
        key.setKeyValues(hPos, slice);
        return key;
      }
    }
    return (new IndexKey(hPos, slice));
  }

  /**
   * Puts the key in the first empty slot; if all ten slots are full the key is simply dropped and
   * left for garbage collection.
   */
  protected void returnIndexCacheKeyToPool(IndexKey key)
  {
    if (key == null)
      return;
    for (int i = 0; i < m_indexKeyPool.length; ++i)
    {
      if (m_indexKeyPool[i] == null)
      {
        m_indexKeyPool[i] = key;
        return;
      }
    }
  }

  /**
   * Same borrow scheme as getIndexCacheKeyFromPool, for DepthKey objects.
   */
  protected DepthKey getDepthCacheKeyFromPool(long[] hPos, int depth,
                                              long slice)
  {
    for (int i = 0; i < m_depthKeyPool.length; ++i)
    {
      if (m_depthKeyPool[i] != null)
      {
        DepthKey key = m_depthKeyPool[i];
        m_depthKeyPool[i] = null;
        key.setKeyValues(hPos, depth, slice);
        return key;
      }
    }
    return (new DepthKey(hPos, depth, slice));
  }

  protected void returnDepthCacheKeyToPool(DepthKey key)
  {
    if (key == null)
      return;
    for (int i = 0; i < m_depthKeyPool.length; ++i)
    {
      if (m_depthKeyPool[i] == null)
      {
        m_depthKeyPool[i] = key;
        return;
      }
    }
  }

  /**
   * Same borrow scheme for UniquehPosCacheKey; the slice array is stored by reference in the key,
   * not copied.
   */
  protected UniquehPosCacheKey getUniquehPosCacheKeyFromPool(long[] hPos,
                                                             long[] slice,
                                                             int memlayer)
  {
    for (int i = 0; i < m_uniquehPosKeyPool.length; ++i)
    {
      if (m_uniquehPosKeyPool[i] != null)
      {
        UniquehPosCacheKey key = m_uniquehPosKeyPool[i];
        m_uniquehPosKeyPool[i] = null;
        key.setKeyValues(hPos, slice, memlayer);
        return key;
      }
    }
    return (new UniquehPosCacheKey(hPos, slice, memlayer));
  }

  protected void returnUniquehPosCacheKeyToPool(UniquehPosCacheKey key)
  {
    if (key == null)
      return;
    for (int i = 0; i < m_uniquehPosKeyPool.length; ++i)
    {
      if (m_uniquehPosKeyPool[i] == null)
      {
        m_uniquehPosKeyPool[i] = key;
        return;
      }
    }
  }
  
  /**
   * Caches are created before the pools are filled; until setupThisCacheKeyPool runs, every pool
   * slot is null and borrowing would allocate new keys.
   */
  public TotalEdgeCursor(int edge,
                         MainWithTotalCubeCursor cubeCursor,
                         CursorInterface dcursor)
  {
    super(edge, cubeCursor, dcursor);
    m_totalSliceCache = new Hashtable();
    m_totalSpanCache = new Hashtable();
    m_totalSpanStartCache = new Hashtable();
    m_totalMemberDepthCache = new Hashtable();
    m_totalDepthCache = new Hashtable();
    m_totalMemberStartCache = new Hashtable();
    m_totalSiblingCountCache = new Hashtable();
    m_totalContextCache = new Hashtable();
    m_totalSliceContextCache = new Hashtable();
    m_totalhPosCache = new Hashtable();
    setupThisCacheKeyPool();
  }

  /**
   * Fills all three pools with blank keys so the first ten borrowings of each kind reuse objects
   * instead of allocating.
   */
  protected void setupThisCacheKeyPool()
  {
    for (int i = 0; i < m_indexKeyPool.length; ++i)
      m_indexKeyPool[i] = new IndexKey();
    for (int i = 0; i < m_depthKeyPool.length; ++i)
      m_depthKeyPool[i] = new DepthKey();
    for (int i = 0; i < m_uniquehPosKeyPool.length; ++i)
      m_uniquehPosKeyPool[i] = new UniquehPosCacheKey();
  }

  /**
   * One TotalIterator per layer, created on demand by getTotalIterator and discarded as a whole by
   * initExtent.
   */
  protected TotalIterator[] m_ti = null;

  protected MainWithTotalCubeCursor getCubeCursor() {
     return (MainWithTotalCubeCursor)m_cubeCursor; 
  }

  /**
   * Allocates the array sized by the superclass depth on first call, then builds the iterator for
   * the requested depth once from the cube cursor's total cursors and main cursor. An
   * EdgeOutOfRangeException from construction is rethrown unchecked as QueryRuntimeException.
   */
  protected TotalIterator getTotalIterator(int depth)
  {
    if (m_ti == null)
    {
      m_ti = new TotalIterator[super.getDepth()];
    }

    if (m_ti[depth] == null) 
      {
	try 
	  {
         m_ti[depth] = new TotalIterator(getId(),
                                        depth,
                                        getCubeCursor().getTotalCursors(),
                                        getCubeCursor().getMainCursor(),
                                        getCubeCursor());
         } 
         catch (EdgeOutOfRangeException e) 
	   {
	       throw new QueryRuntimeException(e.getMessage(), e);
	   }
       } 
      return m_ti[depth];
   }

 /**
  * Returns how many layers the member at this slice spans: the superclass answer when there are no
  * totals, otherwise the span worked out from the total iterator.
  */
 public int getMemberDepth(long[] hPos, int layer, long index) throws
        EdgeOutOfRangeException, LayerOutOfRangeException,
        SliceOutOfRangeException
  {
    Object o = null;
    // Check  cache first
    DepthKey key =
       getDepthCacheKeyFromPool(hPos, layer, index);
    // A cached value that is not an Integer yields -1 instead of a cast error.
    if (getCubeCursor().cachingOn())
    {
      o = m_totalMemberDepthCache.get(key);
      if (o != null)
      {
        returnDepthCacheKeyToPool(key);
        return (o instanceof Integer) ? ((Integer) o).intValue() : -1;
      }
    }

    int ret = -1;

  if (!getCubeCursor().getTotalCursors().anyTotals(getId(), getCubeCursor()))
    {
      ret = super.getMemberDepth(hPos, layer, index);
    }
   else
    {
      // Positions the iterator for this layer on the slice so getCurrentCursor reports whether the
      // slice falls on a total or on a main-cursor member.
      TotalIterator ti = getTotalIterator(layer);
      ti.goToSlice(layer, index);
      
      if (ti.getCurrentCursor() instanceof TotalCubeCursor)
       {
	 // A total member covers every layer from its total layer to the last, so the count is
	 // layerCount minus totalLayer; with 4 layers and a total at layer 1 that gives 3.
	 ret = m_cubeCursor.getLayerCount(getId()) - 1 - ti.getTotalLayer() + 1;
       }
      else
      {
        // A slice served by the main cursor occupies just its own layer when totals are present.
        ret = 1;
      }
    }
    
    // put into cache for next time
    if (getCubeCursor().cachingOn())
      CubeCursor.putCache(
        m_totalMemberDepthCache,
        key.clone(),
        new Integer(ret),
       m_cubeCursor.getDataDirector());
    returnDepthCacheKeyToPool(key);
    return ret;
  }

  /**
   * Mirrors getMemberDepth: a total member starts at the iterator's total layer, any other member
   * starts at the requested depth.
   */
  public int getMemberStartLayer(long[] cellContext, int depth,
           long dimensionIndex) throws EdgeOutOfRangeException,
           LayerOutOfRangeException, SliceOutOfRangeException {
       
    Object o = null;
    // use this for cache key
    DepthKey key =
       getDepthCacheKeyFromPool(cellContext, depth, dimensionIndex);
 
    // see if the value is already in the cache
    if (getCubeCursor().cachingOn())
    {
      o = m_totalMemberStartCache.get(key);
      if (o != null)
      {
        returnDepthCacheKeyToPool(key);
        return (o instanceof Integer) ? ((Integer) o).intValue() : -1;
      }
    }

    // get the value
    int index = -1;
    if (!getCubeCursor().getTotalCursors().anyTotals(getId(), getCubeCursor())) {
      index =
    super.getMemberStartLayer(cellContext, depth, dimensionIndex);
    } else {
        // get the total cursor and extent corresponding to that depth
        TotalIterator ti = getTotalIterator(depth);
        ti.goToSlice(depth, dimensionIndex);
        if (ti.getCurrentCursor() instanceof TotalCubeCursor) {
            // member must extend from the total layer (ti.getTotalLayer()) to the depth
            index = ti.getTotalLayer();
        } else {
            index = depth;
        }
        }
        // put into cache for next time
         if (getCubeCursor().cachingOn())
           CubeCursor.putCache(
            m_totalMemberStartCache,
            key.clone(),
            new Integer(index),
            m_cubeCursor.getDataDirector());
        returnDepthCacheKeyToPool(key);
        return index;

    }   // end getMemberStartLayer()

  /**
   * Counts siblings at a depth with totals merged in. A context position equal to a layer's real
   * member count points at that layer's total slot. Only the no-totals result is cached here; the
   * other paths compute afresh on every call.
   */
  public long getSpecificDimensionCount(long[] hPos,
                                      long[] contextHPos, int depth)
    throws SliceOutOfRangeException, LayerOutOfRangeException
    {
      Object o = null;
      // use this for cache key
      UniquehPosCacheKey key =
        getUniquehPosCacheKeyFromPool(hPos, contextHPos, depth);

    // see if the value is already in the cache
      if (getCubeCursor().cachingOn())
      {
        o = m_totalSiblingCountCache.get(key);
        if (o != null)
        {
          returnUniquehPosCacheKeyToPool(key);
          return (o instanceof Long) ? ((Long) o).longValue() : -1;
        }
      }

    // get the value
      long ret = -1L;
    if (!getCubeCursor().getTotalCursors().anyTotals(getId(), getCubeCursor()))
      {
        ret =
          super.getSpecificDimensionCount(hPos, contextHPos, depth);

        // put into cache for next time
        if (getCubeCursor().cachingOn())
          CubeCursor.putCache(
            m_totalSiblingCountCache,
            key.clone(),
            new Long(ret),
            m_cubeCursor.getDataDirector());
        returnUniquehPosCacheKeyToPool(key);
        return ret;
      }

    // A null cursor for this edge has no siblings to count.
    if (m_cursorInt.isCursorNull(this))
    {
      returnUniquehPosCacheKeyToPool(key);
      return 0L;
    }

    // in this case, the cell probably contains data, but it might
    // not if it matches a total's hPos.  Check to see if it matches
    // a total hPos.
    // If this is the case, then invoke the sibling count on the context
    // with one less at this depth. Add one for the total.
    // Otherwise, return just the sibling count.
    boolean isTotal = false;
    // Walks the layers from the outermost to the requested depth, checking each layer that has a
    // total for whether the context sits on its total slot.
    for (int i = 0; i <= depth; ++i)
    {
      if (getCubeCursor().getTotalCursors().hasTotal(getId(), i))
      {
        // figure context count up to this depth
        long ctxCount = -1;
        ctxCount =
          m_cursorInt.getSpecificDimensionCount(this, contextHPos, i); 
        long maxCtx = -1;
        // Without a context entry for this layer there is nothing to compare, so the search stops
        // and the normal path is used.
        if (contextHPos == null || i >= contextHPos.length)
          break;
        maxCtx = contextHPos[i];
        // With 3 real members ctxCount is 3, so a context value of 3 is the total slot just past
        // them; a value of 4 exceeds even that and raises SliceOutOfRangeException.
        if (maxCtx == ctxCount)
        {
          isTotal = true;
          break;
        }
        else if (maxCtx > ctxCount)
        {
          returnUniquehPosCacheKeyToPool(key);
          throw new SliceOutOfRangeException(maxCtx, ctxCount);
        }
      }
    }
    // On a total slot the count is taken from the position one before it; a context of -1 at this
    // depth means no position, so there are no siblings.
    if (isTotal)
    {
      // sibling back down stream
      if (contextHPos[depth] == -1)
      {
        returnUniquehPosCacheKeyToPool(key);
        return 0L;
      }
      long[] ctx = new long[contextHPos.length];
      for (int i = 0; i < contextHPos.length; ++i)
      {
        ctx[i] = contextHPos[i];
      }
      // Stepping back one position at this depth turns the total slot into the last real member,
      // which the superclass can count normally.
      ctx[depth] = ctx[depth] - 1;
      long baseCnt = 0L;
      // If stepping back leaves -1 the base count stays 0 rather than querying with an invalid
      // position.
      if (ctx[depth] > -1)
        baseCnt = super.getSpecificDimensionCount(hPos, ctx, depth);

      // The total itself is one more sibling when this depth carries one, e.g. 3 real members plus
      // the total gives 4.
      if (getCubeCursor().getTotalCursors().hasTotal(getId(), depth))
        ret = baseCnt + 1;
      else
        ret = baseCnt;
    }
    else  // normal case -- sibling count from this hPos must merge totals
    {
      // Ordinary position: the superclass count plus one for the total slot at this depth, if any.
      ret = super.getSpecificDimensionCount(hPos, contextHPos, depth);
      if (getCubeCursor().getTotalCursors().hasTotal(getId(), depth))
      {
        ++ret;
      }
    }

    returnUniquehPosCacheKeyToPool(key);
    return ret;         
}

  /**
   * Returns how many slices the member at this depth and index spans, taken from the total
   * iterator when totals are present.
   */
  public long 
    getDimensionSpan(long[] contextHPos, int depth, long index)
    throws EdgeOutOfRangeException, SliceOutOfRangeException,
           LayerOutOfRangeException
  {
    // The last layer answers 1 directly and never touches the cache or the iterator.
    if (depth == getDepth() - 1)
      return 1L;  // measure
    Object o = null;
    // use this for cache key
    DepthKey key =
      getDepthCacheKeyFromPool(contextHPos, depth, index);

    // see if the value is already in the cache
    if (getCubeCursor().cachingOn()) 
    {
      o = m_totalSpanCache.get(key);
      if (o != null) {
        returnDepthCacheKeyToPool(key);
        return (o instanceof Long) ? ((Long) o).longValue() : -1;
      }
    }

    // get the value
    long ret = -1;
    if (!getCubeCursor().getTotalCursors().anyTotals(getId(), getCubeCursor()))
      {
      ret = super.getDimensionSpan(contextHPos, depth, index);
    }
    else
      {
        TotalIterator ti = getTotalIterator(depth);
        ti.goToSlice(depth, index);
        // The iterator, already positioned on the slice, works out the span across both total and
        // main cursors.
        ret = ti.getDimensionSpan(getId(), depth);
      }

    // put into cache for next time
    if (getCubeCursor().cachingOn())
      CubeCursor.putCache(
        m_totalSpanCache,
        key.clone(),
        new Long(ret),
        m_cubeCursor.getDataDirector());
    returnDepthCacheKeyToPool(key);
    return ret;
  }
  
    /**
     * Returns the first slice of the span that contains the given index; on the last layer each
     * slice starts its own span, so the index is returned unchanged.
     */
    public long getDimensionSpanStartIndex(long[] hPos, int depth, long index)
            throws EdgeOutOfRangeException, SliceOutOfRangeException,
            LayerOutOfRangeException {

        if (depth == getDepth() - 1)
            return index; // measure
        Object o = null;
        // use this for cache key
        DepthKey key =
        getDepthCacheKeyFromPool(hPos, depth, index);

        // see if the value is already in the cache
        if (getCubeCursor().cachingOn()) {
            o = m_totalSpanStartCache.get(key);
            if (o != null) {
                returnDepthCacheKeyToPool(key);
                return (o instanceof Long) ? ((Long) o).longValue() : -1;
            }
        }

        // get the value
        long ret = -1;

        if (!getCubeCursor().getTotalCursors().anyTotals(getId(), getCubeCursor())) {
            ret = super.getDimensionSpanStartIndex(hPos, depth, index);
        } else {
            TotalIterator ti = getTotalIterator(depth);
            ti.goToSlice(depth, index);
            // Reads the start index from the iterator after positioning it on the slice.
            ret = ti.getDimensionSpanStartIndex(getId(), depth, index);
        }

        // put into cache for next time
        if (getCubeCursor().cachingOn())
            CubeCursor.putCache(
                    m_totalSpanStartCache,
                    key.clone(),
                    new Long(ret),
                    m_cubeCursor.getDataDirector());
        returnDepthCacheKeyToPool(key);
        return ret;
    }  // end getDimensionSpanStartIndex()

      /**
       * Converts an absolute slice index at a depth into a context hPos array.
       */
      public long[] getContextFromAbsolute(long[] hPos, int depth, long index)
        throws EdgeOutOfRangeException, LayerOutOfRangeException,
    SliceOutOfRangeException {

        Object o = null;
        // use this for cache key
        DepthKey key =
         getDepthCacheKeyFromPool(hPos, depth, index);

        // see if the value is already in the cache
        if (getCubeCursor().cachingOn())
        {

         o = m_totalContextCache.get(key);
         if (o != null)  {
            returnDepthCacheKeyToPool(key);
            // The cached array itself is returned, so the caller and the cache hold the same array
            // instance.
            return (long[]) o;
        }
        }

        // get the value
        long[] ret = null;
        if (!getCubeCursor().getTotalCursors().anyTotals(getId(), getCubeCursor()))
            ret = super.getContextFromAbsolute(hPos, depth, index);
        else {
            // get the total cursor and extent corresponding to that depth
            TotalIterator ti = getTotalIterator(depth);
            ti.goToSlice(depth, index);
            // After positioning, the iterator's current hPos is the context for this slice.
            ret = ti.getHPos();
         }
        // put into cache for next time
        if (getCubeCursor().cachingOn())
            CubeCursor.putCache(
                m_totalContextCache,
                key.clone(),
                ret,
                m_cubeCursor.getDataDirector());
        returnDepthCacheKeyToPool(key);
        return ret;    
    }


    /**
     * Converts a context hPos into an absolute slice index at a depth; returns -1 when the context
     * cannot be located.
     */
    public long getAbsoluteFromContext(long[] hPos, long[] context, int depth)
            throws EdgeOutOfRangeException, LayerOutOfRangeException,
            SliceOutOfRangeException {

        Object o = null;
        // use this for cache key
        UniquehPosCacheKey key =
            getUniquehPosCacheKeyFromPool(hPos, context, depth);

        // get the value from the cache, if it's there
       if (getCubeCursor().cachingOn())
        {
            o = m_totalSliceContextCache.get(key);
            if (o != null) {
                returnUniquehPosCacheKeyToPool(key);
                return (o instanceof Long) ? ((Long) o).longValue() : -1;
            }
        }

        // get the value
        long ret = -1;
        if (!getCubeCursor().getTotalCursors().anyTotals(getId(), getCubeCursor())) {
            ret = super.getAbsoluteFromContext(hPos, context, depth);
        } else {
            // get the total cursor and extent corresponding to that depth
            TotalIterator ti = getTotalIterator(depth);
            // A context the iterator cannot reach gives -1 and is not cached, so a later call
            // tries again.
            if (ti.gotoHPos(context, depth))
                ret = ti.getSlice();
            else 
            {
                returnUniquehPosCacheKeyToPool(key);
                return -1;
            }
        }
        // put into cache for next time
        if (getCubeCursor().cachingOn())
            CubeCursor.putCache(
                m_totalSliceContextCache,
                key.clone(),
                new Long(ret),
                m_cubeCursor.getDataDirector());
        returnUniquehPosCacheKeyToPool(key);
        return ret; 
    }  // end getAbsoluteFromContext()


   /**
    * Returns how many members make up the dimension at this slice, counting a spanning total as
    * one member.
    */
   public int getDimensionDepth(long[] hPos, long index)
        throws EdgeOutOfRangeException, SliceOutOfRangeException {

        Object o = null;
        // use this for cache key
        IndexKey key =
            getIndexCacheKeyFromPool(hPos, index);
        if (getCubeCursor().cachingOn()) {

          // see if the value is already in the cache
          o = m_totalDepthCache.get(key);
            if (o != null) {
                returnIndexCacheKeyToPool(key);
                return (o instanceof Integer) ? ((Integer) o).intValue() : -1;
            }
        }
        // get the value from the cursor
        int ret = -1;
        if (!getCubeCursor().getTotalCursors().anyTotals(getId(), getCubeCursor())) {
            ret = super.getDimensionDepth(hPos, index);
        }
        else {
            // count the members by stepping over each member's layers
            int layerSize = m_cubeCursor.getLayerCount(getId());
            ret = 0;
            int currentDepth = 0;
            try {
        // Advances by each member's layer count until all layers are covered; with 3 layers and
        // members spanning 1 and then 2 layers, currentDepth goes 0, 1, 3 and the result is 2.
        while (currentDepth < layerSize) {
                currentDepth += getMemberDepth(hPos, currentDepth, index);
                ++ret;
        }
        }
            catch (LayerOutOfRangeException e) {
                throw new QueryRuntimeException(e.getMessage(), e);
            }
        }
        // put into cache for next time
        if (getCubeCursor().cachingOn())
          CubeCursor.putCache(
            m_totalDepthCache,
            key.clone(),
            new Integer(ret),
            m_cubeCursor.getDataDirector());
        returnIndexCacheKeyToPool(key);
        return ret;
    }
  
  /**
   * Returns a property of the member at a context position, answering isTotal, value, label and
   * numeric properties itself for total members and delegating the rest to the cursor that owns
   * the slice.
   */
  public Object getSpecificDimValue(long[] hPos, long[] contextHPos, int depth, long index, String dimProp) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {

        Object o = null;
        hPosCacheKey key = gethPosCacheKeyFromPool(hPos, contextHPos, depth, index, dimProp);
        if (getCubeCursor().cachingOn())
        {

            // see if the value is already in the cache
            o = m_totalhPosCache.get(key);
            if (o != null) {
                returnhPosCacheKeyToPool(key);
                // A NullMarker in the cache stands for a stored null result, distinguishing it
                // from a cache miss.
                return ((o instanceof CubeCursor.NullMarker) ? null : o);
            }
        }

        if (!getCubeCursor().getTotalCursors().anyTotals(getId(),
                                                         getCubeCursor())) {
            returnhPosCacheKeyToPool(key);
            return super.getSpecificDimValue(hPos, contextHPos, depth, index, dimProp);
        }

        // Builds the position to visit from the context prefix up to this depth, entries beyond
        // the context's length left at 0, with the last entry replaced by index.
        long[] goTohPos = new long[depth + 1];
        for (int i = 0; i < goTohPos.length; ++i)
        {
          if (i < contextHPos.length)
            goTohPos[i] = contextHPos[i];
        }
        // E.g. contextHPos {2, 5, 7}, depth 1 and index 4 give {2, 4}.
        goTohPos[goTohPos.length - 1] = index;

        // get the value from the cursor
        TotalIterator ti = getTotalIterator(depth);
        // An unreachable position yields null without caching.
        if (!ti.gotoHPos(goTohPos, depth)) {
            returnhPosCacheKeyToPool(key);
            return null;
        }

        CubeCursor cc = ti.getCurrentCursor();
        long currIndex = ti.getCurrentCursorSlice();
        try {
            if (cc instanceof TotalCubeCursor) {
                TotalCubeCursor tc = (TotalCubeCursor) cc;

                // For a total member: isTotal is true, value is an ID built from the iterator's
                // absolute slice, label types get the total label for the absolute slice of this
                // position, and numeric types get 0.
                if (dimProp.equals("isTotal")) {
                    o = new Boolean(true);
                } else if (dimProp.equals("value")) {
                    o = _constructTotalID(tc, ti.getSlice());
                } else if (isLabelType(dimProp)) 
                  o = getTotalLabel(tc, depth, getAbsoluteFromContext(hPos,
                                                                      goTohPos, depth));
                 else if (_isNumericType(dimProp)) 
                  o = new Integer(0);
            } else {
                // For a main-cursor member, metadata is read at the iterator's slice within that
                // cursor, not at the edge-wide index.
                if (dimProp.equals("isTotal"))
                    o = new Boolean(false);
                else
                   o =
                   cc.getDimensionValueMetadata(getId(), depth, currIndex, dimProp);
            }

            // put into cache for next time
            if (getCubeCursor().cachingOn())
              CubeCursor.putCache(
                    m_totalhPosCache,
                     key.clone(),
                    o,
                   m_cubeCursor.getDataDirector());
            returnhPosCacheKeyToPool(key);
            return o;
        } catch (Exception e) {
            returnhPosCacheKeyToPool(key);
            throw new QueryRuntimeException(e.getMessage(), e);
        }
    }


 /**
  * Asks the total step for its parsed label, passing the level info when this depth has any. With
  * no label it falls back to the Grand Total resource string at depth 0, or the Subtotal pattern
  * filled with the layer's dimLongName at deeper layers.
  */
 private String getTotalLabel(TotalCubeCursor tc,
                             int depth,
                             long index)
      throws InvalidMetadataException, EdgeOutOfRangeException,
       LayerOutOfRangeException,
       SliceOutOfRangeException
  {
    Vector[] levelInfo = getLevelInfo(depth);
    String totalLabel = null;
    if (levelInfo != null && levelInfo.length > 0)
      totalLabel = tc.getTotalStep().getParsedTotalLabel(m_cubeCursor.getDataAccess(),
    getId(),
    depth,
    (int)index,
    levelInfo);
    else
      totalLabel = tc.getTotalStep().getParsedTotalLabel(m_cubeCursor.getDataAccess(),
    getId(),
    depth,
    (int)index,
    null);
    if (totalLabel == null)
    {
      if (depth == 0)
        totalLabel =
          m_cubeCursor.getQuery().getResourceString("Grand Total");
      else
        totalLabel = MessageFormat.format(
                                    m_cubeCursor.getQuery().getResourceString("Subtotal"),
                                    new String[] { (String)m_cubeCursor.getDataAccess().getLayerMetadata(getId(),
                                                                depth,
                                                           "dimLongName") });
    }
    return totalLabel;
  }

  /**
   * Builds the member ID through the query's constructTotalMemberID, using the total cursor's own
   * layer and the given slice.
   */
  private String _constructTotalID(TotalCubeCursor tc, long index)
  {
    return (tc.getQuery().constructTotalMemberID(tc.getTotalStep(),
                                                       m_cubeCursor.getDataAccess(),
                                                       getId(),
                                                       tc.getLayer(),
                                                       (int)index));
  }

  /**
   * Per-layer level tables built by getLevelInfo, each holding three Vectors.
   */
  protected transient Vector[][] m_levelInfo = null;
  
  /**
   * Lazily builds and caches, per layer, the unique IDs, long labels and short labels of the
   * layer's dimension levels, in level order, at positions 0, 1 and 2.
   */
  private Vector[] getLevelInfo(int depth)
          throws EdgeOutOfRangeException,
                     LayerOutOfRangeException,
                     InvalidMetadataException
   {

     // cache level info for this dimension
     if (m_levelInfo == null)
        m_levelInfo = new Vector[m_cubeCursor.getLayerCount(getId())][];
     // A depth beyond the table, or one already filled, skips the metadata lookup.
     if (depth < m_levelInfo.length &&
        m_levelInfo[depth] == null)
      {
        MDLevel[] levels =
          _getLevels((String) m_cubeCursor.getDimensionMetadata(getId(), depth, 
                                                               "dimName"));
        // When the dimension yields no levels the table is replaced by one only depth entries
        // long, so the final check returns null for this depth.
        if (levels != null)
        {         
          m_levelInfo[depth] = new Vector[3];
          for (int k = 0; k < m_levelInfo[depth].length; ++k)
          {
            m_levelInfo[depth][k] = new Vector();
          }

          for (int k = 0; k < levels.length; ++k)
          {                    
            m_levelInfo[depth][0].addElement(levels[k].getUniqueID());
            m_levelInfo[depth][1].addElement(levels[k].getLongLabel());
            m_levelInfo[depth][2].addElement(levels[k].getShortLabel());
          }
        }
        else
          m_levelInfo = new Vector[depth][0];
      }
     
     if (m_levelInfo != null && depth < m_levelInfo.length)
      return m_levelInfo[depth];
     return null;
  }

    
    /**
     * Same property rules as getSpecificDimValue, but reached by absolute slice index instead of
     * by context.
     */
    public Object getValue(long[] hPos, long depth, long index,
        String dimProp) throws RowOutOfRangeException, ColumnOutOfRangeException {
    
        Object o = null;
        // use this for cache key
        SliceCacheKey key =
          getSliceCacheKeyFromPool(hPos, (int)depth, index, dimProp);
        // see if the value is already in the cache
        if (getCubeCursor().cachingOn()) {
            o = m_totalSliceCache.get(key);
            if (o != null) {
                returnSliceCacheKeyToPool(key);
                return ((o instanceof CubeCursor.NullMarker) ? null : o);
            }
        }
        if (!getCubeCursor().getTotalCursors().anyTotals(getId(),
                                                         getCubeCursor())) {
            returnSliceCacheKeyToPool(key);
            return super.getValue(hPos, depth, index, dimProp);
        }

        // get the value from the cursor
        TotalIterator ti = getTotalIterator((int)depth);
        try {
            // Any failure while positioning is rethrown unchecked as QueryRuntimeException.
            ti.goToSlice((int)depth, index);
        } catch (Exception e) {
            throw new QueryRuntimeException(e.getMessage(), e);
        }

        CubeCursor cc = ti.getCurrentCursor();
        long currIndex = ti.getCurrentCursorSlice();
        try {
            if (cc instanceof TotalCubeCursor) {
                TotalCubeCursor tc = (TotalCubeCursor) cc;

                if (dimProp.equals("isTotal")) {
                    o = new Boolean(true);
                } else if (dimProp.equals("value")) {
                    // Here the total ID and label use the caller's absolute index directly.
                    o = _constructTotalID(tc, index);
                } else if (isLabelType(dimProp)) 
                  o = getTotalLabel(tc, (int)depth, index);
                 else if (_isNumericType(dimProp)) 
                  o = new Integer(0);
            } else {
                if (dimProp.equals("isTotal"))
                    o = new Boolean(false);
                else
                    o = cc.getDimensionValueMetadata(getId(), (int)depth, currIndex, dimProp);
            }

            // put into cache for next time
            if (getCubeCursor().cachingOn()) {
                CubeCursor.putCache(
                    m_totalSliceCache,
                    key.clone(),
                    o,
                    m_cubeCursor.getDataDirector());
            }
            returnSliceCacheKeyToPool(key);
            return o;
        } catch (Exception e) {
            throw new QueryRuntimeException(e.getMessage(), e);
        }
    }


/**
 * Empties the superclass caches and all ten total caches; the key pools and total iterators are
 * kept.
 */
public void clearAllCaches()
{
  super.clearAllCaches();
  m_totalSliceCache.clear();
  m_totalSpanCache.clear();
  m_totalSpanStartCache.clear();
  m_totalMemberDepthCache.clear();
  m_totalDepthCache.clear();
  m_totalMemberStartCache.clear();
  m_totalSiblingCountCache.clear();
  m_totalContextCache.clear();
  m_totalSliceContextCache.clear();
  m_totalhPosCache.clear();
}

// Drops the total iterators so they are rebuilt on next use
public void initExtent(int depth)
{
  m_ti = null;
}  

}
