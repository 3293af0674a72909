package oracle.dss.dataSource.common;

import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * This represents a physical page and stores information on how many suppressed offsets are
 * relative to that page.
 */
public class SuppressedPageInfo  {

    /**
     * The physical page context
     */
	protected long[] m_hPosPage = null;

    /**
     * The column size
     */
	protected long m_colExtent = -1;

    /**
     * The row size
     */
	protected long m_rowExtent = -1;

    /**
     * An array of column and row structures
     */
	protected IndexRanges[] m_range = new IndexRanges[2];
	
	
	/**
	 * The first array index is the dimension index.
	 */
	protected HPosRanges[][] m_byOriginalhPos = new HPosRanges[2][];

	/**
	 * Constructor.
	 * @param hPosPage the page context
	 */
	public SuppressedPageInfo(long[] hPosPage) {
		// The array is kept by reference, and getPage returns the same array.
		m_hPosPage = hPosPage;
	}

	/**
     * @return the page context
     */
	public long[] getPage() {
		return m_hPosPage;
	}

	/**
     * Set the extent for the row and column.
     * @param rowExtent the row extent
     * @param colExtent the column extent
     */
	public void setExtents(long rowExtent, long colExtent) {
		m_colExtent = colExtent;
		m_rowExtent = rowExtent;
	}

	/**
     * Get the extent for the specified edge.
     * @param edge the edge index
     * @return the extent, or -1 if edge is neither 0 nor 1
     */
	public long getEdgeExtent(	int edge) {
		// Edge 0 maps to the column extent and 1 to the row extent. setExtents takes the row
		// first, which is the reverse of the edge indices.
		if(edge == 0){
			return m_colExtent;
		}
		else if(edge == 1){
			return m_rowExtent;
		}
		else{
			return -1;
		}
	}
	
	/**
	 * Get the IndexRanges for the given dimension index (which is 0=column, 1=row)
	 * @param dim the index
	 * @return the IndexRanges
	 */
	private IndexRanges getRangeStructure(int dim)
	{
		// dim must be 0 or 1, since m_range has two entries.
		return m_range[dim];
	}

	/**
	 * Get the number of slices suppressed for the given dimension index (which is 0=column, 1=row),
	 * given an original a 0-based index.
	 * @param dim the index
	 * @param index the original 0-based index
	 * @param considerSummaryLimit if true, consider the summary limit
	 * @return the number of suppressed slices
	 */
	public long getSlicesSuppressed(int dim, long index, boolean considerSummaryLimit){
		
		IndexRanges top = getRangeStructure(dim);
		
		long suppressed = 0;
		// Until addSlice has been called for this dim, nothing counts as suppressed.
		if(top == null){
			return 0;
		}

		// false means the index is looked up as an original index. The transformed lookup passes
		// true.
		IndexInfo indexInfo = top.findRange(index, false);
		if(indexInfo != null){
			suppressed = indexInfo.getCumulativeSlicesSuppressedForOriginal(index, considerSummaryLimit);
		}
		
		return suppressed;
	}
	
	/**
	 * Get the number of slices suppressed for the given dimension index (which is 0=column, 1=row),
	 * given a transformed index. This method assumes that the passed index is 0-based.
	 * @param dim the index
	 * @param index the transformed 0-based index
	 * @return the number of suppressed slices
	 */
public long getTransformedSlicesSuppressed(int dim, long index){
		
		IndexRanges top = getRangeStructure(dim);
		return _getTransformedIndicesSuppressed(top, index);
	}

	private long _getTransformedIndicesSuppressed(IndexRanges top, long index){

		if(top == null){
			return 0;
		}

		IndexInfo indexInfo = top.findRange(index, true);
		long suppressed = 0;
		if(indexInfo != null){
			suppressed = indexInfo.getCumulativeSlicesSuppressedForTransformed(index);
		}
		
		return suppressed;
	}
	
	/**
	 * Add a non-suppressed slice for the given dimension.
	 * @param dim the index
	 * @param index the non-suppressed index
	 */
	public void addSlice(int dim, long index){

		// The ranges for a dim are created on the first slice added.
		if(m_range[dim] == null){
			m_range[dim] = new IndexRanges();
		}
		
		m_range[dim].addIndex(index);
	}

	/**
	 * Add the h-pos offset indices to contain information on suppressed slices on the h-pos. If the dimension parameter equals 0 this
	 * will contain column suppressed offset for each column h-pos. If it is 1, it will contain
	 * row suppressed offset for each row h-pos.
	 * @param dim the index
	 * @param hPosIndices the array of indices
	 * @param cs the CubeCursor
	 * @throws <code>EdgeOutOfRangeException</code> if the edge is not within the bounds of the query
	 * @throws <code>LayerOutOfRangeException</code> if the layer specified is greater than the dimensionality of the edge
	 * @throws <code>SliceOutOfRangeException</code> if the specified input otherwise exceeds a dimension bounds
	 * @see oracle.dss.util.EdgeOutOfRangeException
	 * @see oracle.dss.util.LayerOutOfRangeException
	 * @see oracle.dss.util.SliceOutOfRangeException
	 */
	public void addOriginalhPos(int dim, long[] hPosIndices, CubeCursor cs) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException{
		if(m_byOriginalhPos[dim] == null){
			// Sized by the edge's layer count, so hPosIndices must not be longer than that.
			m_byOriginalhPos[dim] = new HPosRanges[cs.getLayerCount(dim)];
		}
		
		// Walks from the innermost layer outward. It stops at the first layer whose ranges are not
		// fully collapsed, so outer layers are updated only while every inner layer is collapsed.
		for(int i = hPosIndices.length - 1; i >= 0; i--){
			
			if(m_byOriginalhPos[dim][i] == null){
				m_byOriginalhPos[dim][i] = new HPosRanges();
			}

			m_byOriginalhPos[dim][i].addhPos(dim,hPosIndices, i, cs);

			//--If the structure is not completely suppressed, then don't continue to the next.
			if(!m_byOriginalhPos[dim][i].isCollapsed(hPosIndices, i)){
				break;
			}
		}
	}

	/**
	 * Get the transformed h-pos offset. If the dimension is 0 this is the column offset; if 1 it is the
	 * row offset. The value returned will be the number of suppressed slices for the transformed
     * index.
	 * @param dim the index
	 * @param originalhPos the original h-pos, 0-based
	 * @param layer the layer index
	 * @param transformedIndex the transformed index
	 * @return the offset
	 */
public long getTransformedhPosOffset(int dim, long[] originalhPos, int layer, long transformedIndex){

		// Transformed indices are first mapped back to original indices, layer by layer.
		long[] hPosIndices = getOriginalContext(dim, originalhPos);

		HPosRanges hPosRange = getHPosRanges(dim, layer);
		if(hPosRange == null){
			return 0;
		}

		// Only the layers before layer identify the parent h-pos whose ranges apply.
		long[] relevantPos = new long[layer];
		for(int i = 0; i < relevantPos.length; i++){
			relevantPos[i] = hPosIndices[i];
		}

		hPosInfo hposInfo = hPosRange.gethPos(relevantPos, layer);
		if(hposInfo == null){
			return 0;
		}
		
		IndexRanges top = hposInfo.getRangeStructure();
		if(top == null){
			return 0;
		}

		return _getTransformedIndicesSuppressed(top, transformedIndex);
	}

	/**
	 * Get the offset for the given original 0-based index.
	 * @param dim the dimension index
	 * @param hpos the 0-based h-pos index
	 * @param layer the layer index
	 * @param originalIndex the original 0-based index
	 * @param considerSummaryLimit indicates whether we consider the summary limit in calculating this offset
	 * @return the number of suppressed slices
	 */
	public long getOriginalhPosOffset(int dim, long[] hpos, int layer, long originalIndex, boolean considerSummaryLimit){

		// Unlike getTransformedhPosOffset, hpos is used as is, without translating through
		// getOriginalContext.
		HPosRanges hPosRange = getHPosRanges(dim, layer);
		if(hPosRange == null){
			return 0;
		}

		long[] relevantPos = new long[layer];
		for(int i = 0; i < relevantPos.length; i++){
			relevantPos[i] = hpos[i];
		}

		hPosInfo hposInfo = hPosRange.gethPos(relevantPos, layer);
		if(hposInfo == null){
			return 0;
		}
		
		IndexRanges top = hposInfo.getRangeStructure();
		if(top == null){
			return 0;
		}

		IndexInfo indexInfo = top.findRange(originalIndex, false);
		long suppressed = 0;
		if(indexInfo != null){
			suppressed = indexInfo.getCumulativeSlicesSuppressedForOriginal(originalIndex, considerSummaryLimit);
		}
		
		return suppressed;
	}
	
	/**
	 * Get the transformed extent for the given original 0-based h-pos indices.
	 * @param dim the dimension index
	 * @param hPosIndices the original 0-based index
	 * @param layer the layer index
	 * @return the extent
	 */
	public long getTransformedhPosExtent(int dim, long[] hPosIndices, int layer){

		hPosIndices = getOriginalContext(dim, hPosIndices);
		HPosRanges hPosRange = getHPosRanges(dim, layer);
		if(hPosRange == null){
			// -1 means no information here, whereas the offset methods return 0 in that case.
			return -1;
		}

		hPosInfo hPosInfo = hPosRange.gethPos(hPosIndices, layer);
		if(hPosInfo == null){
			return -1;
		}
		
		return hPosInfo.getExtent();
	}

	/**
	 * Return the HPosRanges for the specified layer.
	 * @param dim the dimension index
	 * @param layer the layer index
	 * @return the HPosRanges
	 */
	protected HPosRanges getHPosRanges(int dim, int layer){
		HPosRanges[] layers = m_byOriginalhPos[dim];

		if(layers == null){
			return null;
		}

		return layers[layer];
	}
	
	/**
     * Return an array of original indices of each h-pos. This is an array of length equal to the number of layers for
	 * the given dimension index. For example, for column it is the column layer count and for row it is the row
	 * layer count.
	 * @param dim the dimension index
	 * @param originalhPos an array of original h-pos indices
	 * @return the new array of indices
	 */
	protected long[] getOriginalContext(int dim, long[] originalhPos){

		long[] hPosIndices = new long[originalhPos.length];

		// With no h-pos data for dim, the caller's own array is returned rather than a copy.
		if(m_byOriginalhPos[dim] == null){
			return originalhPos;
		}
		
		for(int i = 0; i < originalhPos.length; i++){
			HPosRanges hPosRange = getHPosRanges(dim, i);
			if(hPosRange == null){
				hPosIndices[i] = originalhPos[i];
				continue;
			}
			
			// the outer layers already translated above give the context for this layer
			IndexRanges top = hPosRange.getRangeStruct(hPosIndices, i);

			long suppressed = 0; 
			if(top != null){
				suppressed = _getTransformedIndicesSuppressed(top, originalhPos[i]);
			}
			// Example: an original index of 3 with 2 suppressed slices before it becomes 5.
			hPosIndices[i] = originalhPos[i] + suppressed;
		}

		return hPosIndices;
	}
	
	/**
	 * Display a string representation of this instance.
	 * @return the string representation
	 */
	public String toString(){
		
		// Returns null when neither dim has slice ranges. The h-pos details are printed only for a
		// dim that has them.
		String val = null;

		if(m_range[0] != null){
			val = "Column suppression:\n" + m_range[0].toString();
			if(m_byOriginalhPos[0] != null){
				for(int i = 0; i < m_byOriginalhPos[0].length; i++){
					if(m_byOriginalhPos[0][i] != null){
						val = val + "\n" + m_byOriginalhPos[0][i];
					}
				}
			}			
		}

		if(m_range[1] != null){
			if(val == null){
				val = "Row suppression:\n" + m_range[1].toString();
			}
			else{
				val = val + "\nRow suppression:\n" + m_range[1].toString();
			}

			if(m_byOriginalhPos[1] != null){
				for(int i = 0; i < m_byOriginalhPos[1].length; i++){
					if(m_byOriginalhPos[1][i] != null){
						val = val + "\n" + m_byOriginalhPos[1][i];
					}
				}
			}			
		}

		return val;
			
	}
}
