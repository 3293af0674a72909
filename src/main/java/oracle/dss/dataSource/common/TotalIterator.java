package oracle.dss.dataSource.common;

import java.util.Hashtable;
import java.util.Vector;

import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

// --------------------------------------------------------------------
// internal class for walking data cursor and totals
// --------------------------------------------------------------------
public class TotalIterator implements Cloneable
{
  /**
   * Fields read by _reset are set first; _reset is handed the data cursor directly because
   * getDataCursor reads m_layerCursor, which _reset builds.
   */
  public TotalIterator(int edge, int layer, TotalCursors totals, MainCubeCursor tucc, MainWithTotalCubeCursor mwtcc)
    throws EdgeOutOfRangeException
  {
    m_edge = edge;
    m_totals = totals;
    m_main = mwtcc;
    _reset(tucc, layer);
    setupCacheKeyPool();
  }

  protected void setupCacheKeyPool()
  {
    // Fills all ten slots so the first ten concurrent lookups reuse keys instead of allocating.
    for (int i = 0; i < m_elsKeyPool.length; i++)
      m_elsKeyPool[i] = new ELSKey();
  }

  /**
   * Hands out a pooled key and empties its slot; the caller owns it until it is returned. Keys
   * stored in a cache must be clones, since pooled instances are overwritten on reuse.
   */
  protected ELSKey getELSCacheKeyFromPool(int edge, int layer, long slice)
  {
    // find available key from pool
    for (int i = 0; i < m_elsKeyPool.length; i++)
    {
      if (m_elsKeyPool[i] != null)
      {
        ELSKey key = m_elsKeyPool[i];
        m_elsKeyPool[i] = null;
        key.setKeyValues(edge, layer, slice);
        return key;
      }
    }

    // out of keys, allocate new (can't grow pool!)
    return new ELSKey(edge, layer, slice);
  }

  protected void returnELSCacheKeyToPool(ELSKey key)
  {
    if (key == null)
      return;

    // When every slot is already full the returned key is simply dropped.
    for (int i = 0; i < m_elsKeyPool.length; i++)
    {
      if (m_elsKeyPool[i] == null)
      {
        m_elsKeyPool[i] = key;
        return;
      }
    }
  }

  protected long getSymmetricDataDimCount(int edge, int layer) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	{
		// Reading slice 0 relies on the layers being symmetric, where a layer's member count does
		// not depend on the slice.
		return getDataCursor().getDimensionCount(edge, layer, 0);
	}

  // span of a slice in a layer when the layers are symmetric, cached per edge/layer/slice
  protected long getSymmetricDimensionSpan(int edge, int layer, long slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	{
		if (isSymmetricTotalSlice(edge, layer, slice).isTotal())
			return 1;
		long span = 0, multiple = 1;
		int edgelayers = getDataCursor().getLayerCount(edge);
		// The innermost layer has no children, so each of its slices spans only itself.
		if (layer == (edgelayers - 1))
			return 1;
		Long spanCache = null;
    ELSKey cacheKey = getELSCacheKeyFromPool(edge, layer, slice);
    if (m_main.cachingOn())
    {
      spanCache = (Long) m_symSpan.get(cacheKey);
      if (spanCache != null)
      {
        returnELSCacheKeyToPool(cacheKey);
        return spanCache.longValue();
      }
    }

		// Counts data tuples under one member plus one total per member of each layer above a
		// total layer. Example with 2, 3 and 4 members, layer=0 and a total on layer 2: multiple
		// 3*4 = 12, span 3, result 15; a total on layer 1 as well adds 1, giving 16.
		for(int i = layer+1; i < edgelayers; i++)
		{
			multiple *= getSymmetricDataDimCount(edge, i);
			if (hasTotal(edge, i))
			{
				// if the layer in question has a total, then count
				// the span up to the next total layer or end of layer
				long totalLayerSpan = 1;
				for(int j = i-1; j > layer; j--)
					totalLayerSpan *= getSymmetricDataDimCount(edge, j);
				span += totalLayerSpan;
			}
		}
		spanCache = new Long(multiple + span);
		if (m_main.cachingOn())
      CubeCursor.putCache(m_symSpan, cacheKey.clone(), spanCache, m_main.getDataDirector());
    returnELSCacheKeyToPool(cacheKey); // okay to put cacheKey instance in pool cause clone() above
		return spanCache.longValue();
	}

  /**
   * Position one past testslice, less the totals of outer total layers that precede it; for layer
   * 0 the divisor is the whole edge extent.
   */
  private long getShiftedSlice(int edge, int layer, long testslice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	{
		// initialize right-side slice to discount for passed slice+1
		long shiftedslice = testslice + 1;
		for(int i = layer - 1; i >= 0; --i)
		{
			// check the layers above to the left of layer
			// if they're total layers, we must subtract off the shifted slice
      // with a slice of 0
			if (hasTotal(edge, i))
				shiftedslice -= (testslice / getSymmetricLeftSpan(edge, i - 1, 0));
		}
		return shiftedslice;
	}

  private long getSymmetricLeftSpan(int edgenumber, int seg, long slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	{
		long leftspan = 0;
		// A negative seg means the level above layer 0, whose span is the whole edge.
		if (seg >= 0)
			leftspan = getSymmetricDimensionSpan(edgenumber, seg, slice);
		else
			leftspan = m_main.getEdgeExtent(edgenumber);
		return leftspan;
	}

  // returns a SliceLayer of (-1, -1) if the passed slice isn't a total slice
  // if it is, returns the total layer it's in
  protected SliceLayer isSymmetricTotalSlice(int edge, int layer, long slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    SliceLayer totSliceLayer = null;
    ELSKey cacheKey = getELSCacheKeyFromPool(edge, layer, slice);
    if (m_main.cachingOn())
		{
		  totSliceLayer = (SliceLayer) m_slCache.get(cacheKey);
		  if (totSliceLayer != null)
      {
        returnELSCacheKeyToPool(cacheKey);
        return totSliceLayer;
      }
		}

		// start from top and go down, so check all the layers!
		for(int seg = 0; seg <= layer; ++seg)
		{
			// The outermost total layer that claims the slice wins, since the loop returns on the
			// first match.
			if (hasTotal(edge, seg))
			{
				// deal with left side first

				// initialize the shifted slice
				// first blank lines - each one add to the shifted slice
				long shiftedslice = getShiftedSlice(edge, seg, slice);

				// get the spanned count of the seg-1 layer
				long leftspan = getSymmetricLeftSpan(edge, seg - 1, slice);
        // Example with 2 members on layer 0, 3 on layer 1 and a total on layer 1 (A1 A2 A3 AT B1
        // B2 B3 BT): slice 7 gives shiftedslice 8 and leftspan 4, so SliceLayer(1, 1); slice 3
        // gives SliceLayer(1, 0).
        if ((shiftedslice % leftspan) == 0)
        {
  				// set with shifted slice divided by leftspan (repeat count for the total layer)
          // and -1, then we have the index into leftspan for the X.1 integer
          totSliceLayer = new SliceLayer(seg, ((shiftedslice / leftspan) - 1));

          if (m_main.cachingOn())
            CubeCursor.putCache(m_slCache, cacheKey.clone(), totSliceLayer, m_main.getDataDirector());
          returnELSCacheKeyToPool(cacheKey);
			    return totSliceLayer;
      }
		}
		}

    // not a total slice
    totSliceLayer = new SliceLayer(-1, -1);
    // Non-total answers are cached too, so repeated misses skip the layer scan.
    if (m_main.cachingOn())
      CubeCursor.putCache(m_slCache, cacheKey.clone(), totSliceLayer, m_main.getDataDirector());
    returnELSCacheKeyToPool(cacheKey); // okay to put cacheKey instance in pool cause clone() above
	  return totSliceLayer;
  }

  // given the slice (const.slice) in the top layer, calc the right side total offset total
  protected long _getSymmetricDataSlice(int edgenumber, int seg, long slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	{
		Long dind = null;
    ELSKey cacheKey = getELSCacheKeyFromPool(edgenumber, seg, slice);
    if (m_main.cachingOn())
		{
		  dind = (Long) m_symSlice.get(cacheKey);
		  if (dind != null)
      {
        returnELSCacheKeyToPool(cacheKey);
        return dind.longValue();
      }
		 }

		// Removes the total slices that precede slice to get the data cursor offset. Same layout:
		// slice 5 (B2) has nshift 6/4 = 1 at layer 1, so the result is 4.
		long offset = 0, dslice = slice, edgelayers = getDataCursor().getLayerCount(edgenumber);
		// start with i at layer 1 cause we want to do the check above it not at the overall bottom layer
		for(int i = 1; i < edgelayers; ++i)
		{
			if (hasTotal(edgenumber, i))
			{
				long nshift = (dslice + 1) / getSymmetricLeftSpan(edgenumber, i - 1, 0);
				offset +=  nshift;
				dslice -= nshift;
			}
		}
		dind = new Long(slice - offset);
    if (m_main.cachingOn())
      CubeCursor.putCache(m_symSlice, cacheKey.clone(), dind, m_main.getDataDirector());
    returnELSCacheKeyToPool(cacheKey);
		return dind.longValue();
	}


  // start index of the span containing the slice when the layers are symmetric;
  // a total slice is its own start index
  private long _getSymmetricDimensionStartIndex(int edge, int seg, long slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    if (isSymmetricTotalSlice(edge, seg, slice).isTotal())
        return slice;
    // for the edge, for the segment and the slice,
    // get the true start index spot for a particular slice
    // scan the layers for a total above it
    // if there are any, subtract off the spanned total indices in the slice-1 dimension
    long offset = 0;
    for(int i = 0; i <= seg; i++)
    {
      // if it has a total, count the total slices before this slice
      if (hasTotal(edge, i))
      {
        offset += slice / getSymmetricLeftSpan(edge, i-1, slice);
      }
    }
    // now offset is the number of previous total slices;
    // round the remaining data slices down to the nearest interval for the dimension span
    long edgespan = getSymmetricDimensionSpan(edge, seg, slice);
    // Same layout, seg 0, slice 5: no totals above, edgespan 4, so the start index is (5/4)*4 = 4,
    // the slot of B1.
    offset = ((slice-offset)/(edgespan)) * edgespan + offset;
    return offset;
  }

  protected boolean hasTotal(int edgenumber, int seg)
  {
    return m_totals.get(edgenumber, seg) != null;
  }

  public void reset(int layer) throws EdgeOutOfRangeException
  {
    _reset(getDataCursor(), layer);
  }

  private void _reset(MainCubeCursor tucc, int cc) throws EdgeOutOfRangeException
  {

    int layer = tucc.getLayerCount(m_edge);
    // Iterating an outer layer: the arrays stop at slot cc + 1, which holds the data cursor, and
    // steps cover whole spans.
    if (cc < layer)
    {
      m_increment = -1;
      layer = cc + 1;
    }
    else
    {
      m_increment = 1;
    }
    m_currentSlice = 0;
    m_incrementTable = new Hashtable();
    m_spanTable = new Hashtable();
    m_maxLayer = cc;
    m_layerCursor = new CubeCursor[layer + 1];
    m_layerIndex = new long[layer + 1];
    // Slots of layers without a total keep a null cursor; _increment skips them.
    for (int i = 0; i < layer; i++)
    {
      TotalCubeCursor tcc = m_totals.get(m_edge, i);
      m_layerCursor[i] = tcc;
      m_layerIndex[i] = -1;
    }
    // The last slot always holds the data cursor; getDataCursor and getDataOffset rely on this.
    m_layerCursor[layer] = tucc;
    m_layerIndex[layer] = 0;
    m_totalMode = false;
    m_totalGoal = -1;
    m_totalLayer = -1;
  }

  public int getTotalLayer()
  {
    return m_totalLayer;
  }
  public Object clone() throws CloneNotSupportedException
  {
    TotalIterator copy = (TotalIterator)super.clone();
    // The position moves in place, so the copy gets its own.
    copy.m_layerIndex = (long[])m_layerIndex.clone();
    return copy;
  }

  private  boolean _equals(long[] indices, int layer) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    long[] hpos = getHPos();
    for(int i=0;i <= layer;i++)
    {
      if (indices[i] != hpos[i])
        return false;
    }
    return true;
  }

  /**
   * Lexicographic compare of the target against the current position, outermost layer first; equal
   * positions are not less.
   */
  private boolean _lessThan(long[] indices, int layer) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    long[] hpos = getHPos();
    for(int i=0;i<= layer;i++)
    {
      if (indices[i] < hpos[i])
        return true;
      else if (indices[i] > hpos[i])
        return false;
    }
    return false;
  }

  private int getLayerCount() throws EdgeOutOfRangeException
  {
    return getDataCursor().getLayerCount(m_edge);
  }

  public boolean gotoHPos(long[] indices, int layer) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    int m_edgelayers = getLayerCount();
    if (layer == -1)
      layer = m_edgelayers - 1;

    // In this branch the target slice is computed straight from the spans instead of walking.
    if (getDataCursor().isLayerAsymmetric(m_edge, m_edgelayers-1) != -1)
    {
      // if asym layers are present, then skip right to the slice!
      long dslice = 0;
      // Entries of -1 add nothing to the slice.
      for(int i=0;i < indices.length && i <= layer;i++)
        if (indices[i] != -1)
          dslice += indices[i] * getSymmetricDimensionSpan(m_edge, i, indices[i]);
      goToSlice(layer, dslice);
      return true;
    }

    // The walk below only moves forward, so it restarts when the target lies behind or the layer
    // changed.
    if (layer != m_maxLayer || _lessThan(indices, layer))
      reset(layer);
    m_main.getEdgeExtent(m_edge);
    boolean ok = false;
    while(! ok)
    {
      // At the end, report whether the last position happens to be the target.
      if ( atEnd() )
      {
        ok = _equals(indices, layer);
        break;
      }
      if (_equals(indices, layer))
      {
        ok = true;
        break;
      }
      increment();
    }
    return ok;
  }

  public void goToSlice(int layer, long slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    int m_edgelayers = getLayerCount();
    if (layer == -1)
      layer = m_edgelayers - 1;

    if (getDataCursor().isLayerAsymmetric(m_edge, m_edgelayers-1) != -1)
    {
      // if asymmetric layers are present, then skip right to the slice!
      m_currentSlice = slice;
      // if in total, set currenttotallayer
      SliceLayer sl = isSymmetricTotalSlice(m_edge, layer, slice);
      if (! sl.isTotal() )
      {
        m_totalMode = false;
        m_totalLayer = m_layerCursor.length-1;
        m_layerIndex[m_totalLayer] = _getSymmetricDataSlice(m_edge, m_edgelayers - 1, slice);
      }
      else
      {
        m_totalMode = true;

        m_totalLayer = sl.getLayer();
        // A total's data offset is taken from the slice just before it.
        m_layerIndex[m_layerCursor.length-1] = _getSymmetricDataSlice(m_edge, m_edgelayers - 1, slice-1);
        m_layerIndex[m_totalLayer] = sl.getSlice();
      }

      return;
    }

    // Same forward-only walk as gotoHPos: restart when the target is behind or the layer changed.
    if ((slice < getSlice()) || (layer != m_maxLayer))
      reset(layer);
    long currslice = getSlice();
    boolean wasend = false;
    // final condition in here cause if last slice is a total slice, below test isn't good enough
    while((currslice + _innerIndexIncrement()) <= slice && !wasend)
    {
      wasend = increment();
      currslice = getSlice();
    }
  }

  // return true if we're at the end of the list
  public boolean increment() throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    // At the end nothing moves and true is returned.
    if (atEnd())
      return true;
    // One: move the slice pointer
    m_currentSlice += _innerIndexIncrement();

    // Two: move the index pointer
    _increment();
    return false;
  }

  private long _innerIndexIncrement() throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    // Total slices and innermost-layer iteration advance one slice; outer-layer data steps cover
    // the whole span of the current leaf, cached by leaf index.
    if (m_totalMode)
      return 1;
    else if (m_increment == 1)
      return 1;
    Long keyobj = new Long(m_layerIndex[m_layerCursor.length-1]);
    Long outobj = (Long) m_incrementTable.get(keyobj);
    if (outobj != null)
      return outobj.longValue();
    else
    {
      long span = getDimensionSpan(m_edge, m_maxLayer, m_layerIndex[m_layerCursor.length-1]);
      CubeCursor.putCache(m_incrementTable, keyobj, new Long(span), m_main.getDataDirector());
      return span;
    }
  }

  public long getDimensionSpan(int edgenumber, int seg) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    int m_edgelayers = getLayerCount();
    if (getDataCursor().isLayerAsymmetric(m_edge, m_edgelayers-1) != -1)
      // if symmetric layers are present, then get the symmetric span
      return getSymmetricDimensionSpan(m_edge, seg, getSlice());
    if (m_totalMode)
      return 1;
    String keyobj = _spanKey(edgenumber, seg, getSlice());
    Long outobj = (Long) m_spanTable.get(keyobj);

    if (outobj == null)
    {
      long span = getDimensionSpan(edgenumber, seg, m_layerIndex[m_layerIndex.length-1]);
      CubeCursor.putCache(m_spanTable, keyobj, new Long(span), m_main.getDataDirector());
      return span;
    }
    return outobj.longValue();
  }

  private long getDimensionSpan(int edgenumber, int seg, long leaf_index) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    CubeCursor cc = getDataCursor();
    int idepth = cc.getDimensionDepth(edgenumber, leaf_index);

    // A leaf that ends at this layer spans only itself.
    if (idepth == (seg+1))
      return 1;

    long span = cc.getDimensionSpan(edgenumber, seg, leaf_index);
    long tupled[] = cc.getContextFromAbsolute(edgenumber, idepth - 1, leaf_index);

    // Add the total directly under this member, then every nested total further down.
    if (hasTotal(edgenumber, seg+1))
      span++;
    span += _accumulateTotals(edgenumber, seg+1, tupled, cc);
    return span;
  }

  // for total layers, it's easy
  public long getDimensionSpanStartIndex(int edgenumber, int seg, long baseindex) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    int edgelayers = getLayerCount();
    if (getDataCursor().isLayerAsymmetric(m_edge, edgelayers-1) != -1)
      // if symmetric layers are present, then get the symmetric span
      return _getSymmetricDimensionStartIndex(edgenumber, seg, baseindex);

    long slice = getSlice();
    if (m_totalMode)
      return slice;

    // Walks span by span with goToSlice, so it moves the iterator and may reset it to layer seg.
    long index = 0;
    long count = 0;
    while(count < slice )
    {
      goToSlice(seg, count);
      long tmpindex = getDimensionSpan(edgenumber, seg);
      if (count + tmpindex > slice)
        break;
      index += tmpindex;
      count += tmpindex;
    }
    return index;
  }

  public long[] getHPos() throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    // can use getContextFromAbsolute cause we're at a leaf!
    CubeCursor cc = getDataCursor();
    long indices[] = cc.getContextFromAbsolute(m_edge, cc.getLayerCount(m_edge) - 1, m_layerIndex[m_layerCursor.length-1]);

    // A total following member k shows index k + 1 on its layer; the layers inside it get -1.
    if (m_totalMode)
    {
      indices[m_totalLayer] += 1;

      for(int i=m_totalLayer + 1;i <= m_maxLayer;i++)
        // hpos needs the greatest index possible for the heurdimext compare
        indices[i] = -1;
    }

    return indices;
  }

  // this is the kept information about the tree's span
  // which is probably pretty heavy, but ideally the cacheing reduces the runtime
  protected transient Hashtable m_incrementTable = new Hashtable();
  protected transient Hashtable m_slCache = new Hashtable();
  protected transient Hashtable m_symSpan = new Hashtable();
  protected transient Hashtable m_symSlice = new Hashtable();
  protected transient Hashtable m_spanTable = new Hashtable();
  protected transient ELSKey m_elsKeyPool[] = new ELSKey[10];

  private String _spanKey(int ed, int seg, long leaf_index)
  {
    StringBuffer key = new StringBuffer();
    key.append(ed);
    key.append(',');
    key.append(seg);
    key.append(',');
    key.append(leaf_index);
    return key.toString();
  }

  private long _accumulateTotals(int ed, int seg, long[] tupled, CubeCursor cc)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    // The innermost layer contributes no totals.
    if (seg == (cc.getLayerCount(ed) - 1))
      return 0;
    long total = 0;
    long count = cc.getSpecificDimensionCount(ed, tupled, seg);
    for (long i=0; i<count; i++)
    {
      // tupled is overwritten in place; on return its entries from seg down hold the last member
      // visited.
      tupled[seg] = i;
      // test to see if the total layer below has a total coordinates - if it does, we count a cross section!
      if (hasTotal(ed, seg+1))
        // the next layer down has a total, so count the coordinates and the total of each X.1, too
        total += 1 + _accumulateTotals(ed, seg+1, tupled, cc);
      else
        total += _accumulateTotals(ed, seg+1, tupled, cc);
    }
    return total;
  }

  // move the index pointer: step over data spans, and walk up the total layers
  // whenever the outer members change or the data runs out
  private void _increment() throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    if (!m_totalMode)
    {
      int last = m_layerCursor.length - 1;
      long span = m_layerCursor[last].getDimensionSpan(m_edge, m_maxLayer, m_layerIndex[last]);
      if (m_layerCursor[last].getEdgeExtent(m_edge) <= m_layerIndex[last] + span)
      {
        // past the last data tuple: emit the remaining totals
        m_totalMode = true;
        // Goal 0 runs the totals all the way up to layer 0.
        m_totalGoal = 0;
        m_totalLayer = last;
        _increment();
        return;
      }
      // Compares the current leaf with the first leaf of the next span on the outer layers only.
      long diff = new Tuple(m_layerCursor[last], m_layerIndex[last])
        .differentUpToLayer(new Tuple(m_layerCursor[last], m_layerIndex[last] + span), last - 2);
      if (diff == -1)
      {
        m_layerIndex[last] += span;
        return;
      }
      m_totalMode = true;
      // Totals are emitted for the layers inside the outermost changed one, innermost first.
      m_totalGoal = diff + 1;
      // m_totalLayer starts at the data slot so the first decrement lands on the innermost total
      // layer.
      m_totalLayer = last;
      _increment();
      return;
    }

    if (m_totalLayer - 1 < m_totalGoal)
    {
      // done with the totals, back to the data
      int last = m_layerIndex.length - 1;
      long span = m_layerCursor[last].getDimensionSpan(m_edge, m_maxLayer, m_layerIndex[last]);
      m_layerIndex[last] += span;
      m_totalMode = false;
      m_totalGoal = -1;
      m_totalLayer = -1;
      return;
    }
    if (m_totalLayer - 1 < 0)
      throw new RuntimeException("INCREMENT ASSERTION: TOTALLAYER WANTS TO BE NEGATIVE!");
    m_totalLayer--;
    // no total on this layer, skip to the next one up
    if (m_layerCursor[m_totalLayer] == null)
    {
      _increment();
      return;
    }
    // Each total layer's index counts the totals emitted on it so far.
    m_layerIndex[m_totalLayer] += 1;
  }

  private class Tuple
  {
    protected Vector m_members = new Vector();

    public Tuple(CubeCursor cc, long leaf_index) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
    {
      // One member string per level of the leaf's depth; missing metadata stays null.
      int depth = cc.getDimensionDepth(m_edge, leaf_index);
      for(int i = 0;i < depth;i++)
      {
        Object o = cc.getDimensionValueMetadata(m_edge, i, leaf_index, "value");
        String s = o == null ? null : o.toString();
        m_members.addElement(s);
      }
    }

    public int getMemberCount()
    {
      return m_members.size();
    }

    public String getMember(int layer)
    {
      if (layer < m_members.size())
        return (String) m_members.elementAt(layer);
      return null;
    }

    // returns the outermost layer up to totallaysofar where the tuples differ, or -1
    public int differentUpToLayer(Tuple possiblymine, int totallaysofar)
    {
      if (possiblymine == null)
        return 0;
      // Tuples of different depth count as differing at layer 0.
      if (possiblymine.getMemberCount() != getMemberCount())
        return 0;

      int result = 1+ totallaysofar;
      for(int i=totallaysofar;i >= 0;i--)
      {
        String first = getMember(i);
        String second = possiblymine.getMember(i);
        // Two nulls match; a null against a value differs.
        if (first != null || second != null)
        {
          if (first == null)
          {
            if (i < result)
              result = i;
          }
          else if (! first.equals(second))
          {
            if (i < result)
              result = i;
          }
        }
      }

      if (result <= 1 + totallaysofar)
        return result;
      return -1;
    }

  }

  private boolean atEnd() throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    // The end is judged by where the next step would land, not by the current slice.
    return (m_currentSlice + _innerIndexIncrement()) >= m_main.getEdgeExtent(m_edge);
  }

  public int getLayer()
  {
    return m_maxLayer;
  }

  public long getDataOffset()
  {
    return m_layerIndex[m_layerCursor.length - 1];
  }

  public MainCubeCursor getDataCursor()
  {
    return (MainCubeCursor) m_layerCursor[m_layerCursor.length-1];
  }

  public CubeCursor getCurrentCursor()
  {
    // In total mode m_totalLayer names a slot holding a total cursor, since null slots are
    // skipped.
    return m_totalMode ? m_layerCursor[m_totalLayer] : getDataCursor();
  }

  public long getCurrentCursorSlice()
  {
    return m_totalMode ? m_layerIndex[m_totalLayer] : getDataOffset();
  }

  public long getSlice()
  {
    return m_currentSlice;
  }

  /**
   * Mutable key: an instance placed in a Hashtable must not change afterwards, hence the clones
   * stored in the caches.
   */
  protected class ELSKey
  {
    protected int m_edge = -1;
    protected int m_layer = -1;
    protected long m_slice = -1;

    public ELSKey()
    {

    }

    public ELSKey(int edge, int layer, long slice)
    {
      this();
      setKeyValues(edge, layer, slice);
    }

    public void setKeyValues(int edge, int layer, long slice)
    {
      m_edge = edge;
      m_layer = layer;
      m_slice = slice;
    }

    public Object clone()
    {
      return new ELSKey(m_edge, m_layer, m_slice);
    }

    public boolean equals(Object obj)
    {
      if (obj instanceof ELSKey)
      {
        ELSKey key = (ELSKey) obj;
        return ((m_edge == key.m_edge) && (m_layer == key.m_layer)
                && (m_slice == key.m_slice)) ? true : false;
      }
      return false;
    }

    public int hashCode()
    {
      // Distinct keys can share a hash, e.g. (0, 1, 5) and (1, 0, 5); equals separates them.
      return (int) (m_edge + m_layer + m_slice);
    }
  }


  protected class SliceLayer
  {
    private int m_layer = -1;
    private long m_slice = -1;

    public SliceLayer(int layer, long slice)
    {
      m_layer = layer;
      m_slice = slice;
    }

    public int getLayer()
    {
      return m_layer;
    }

    public long getSlice()
    {
      return m_slice;
    }

    /**
     * Only the slice decides; a non-total is built as (-1, -1).
     */
    public boolean isTotal()
    {
      return m_slice != -1;
    }
  }



  protected MainWithTotalCubeCursor m_main = null;
  protected long[] m_layerIndex = null;
  protected CubeCursor[] m_layerCursor = null;

  protected int m_edge = -1;
  protected int m_totalLayer = -1;
  protected int m_maxLayer = -1;

  protected long m_totalGoal = -1L;
  protected long m_currentSlice = 0;           // this is the slice pointer

  protected boolean m_totalMode = false;

  // 1 when iterating the innermost layer, -1 when iterating an outer layer
  protected long m_increment = 1;

  protected TotalCursors m_totals = null;

}
