/*
 * Wraps a CubeCursor as a DataAccess2 so callers can read values, edge positions, member labels
 * and metadata, and query descriptors (QDRs) from it. Almost every public method takes this
 * object's lock and then delegates to m_cubeCursor, converting int slices and hierarchical
 * positions (hPos arrays) to long and back through QueryUtil. QDR builders start from an OlapQDR
 * or plain QDR and add each layer's member from the top down; when the type argument is 1, they
 * also add edge 2's current position. Unique and corresponding metadata lookups branch on whether
 * the cursor reports the dimension as asymmetric: symmetric ones read under an all-zero hPos,
 * others walk the hierarchy recursively. The constructor hooks this object and its director into
 * the cursor before any other call is made.
 */
package oracle.dss.dataSource.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.dss.selection.OlapQDR;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.DataAccess2;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * Serializable DataAccess2 view over one CubeCursor; the cursor is shared with whatever else holds
 * it, and release() releases it.
 */
public class QueryDataAccess implements DataAccess2, Serializable {
    /**
     * Source of all data; set once in the constructor and never reassigned afterwards.
     */
    private CubeCursor m_cubeCursor = null;
    public static final boolean DEBUG = false;

    //////////////////////////////////////////////////////////////////////////////
    public QueryDataAccess(CubeCursor cursor, QueryDataDirector director) {
        // Registration comes before the director field is stored; a null cursor skips it, because
        // the cursor cannot be called back.
        m_cubeCursor = cursor;
        if (m_cubeCursor != null) {
            m_cubeCursor.setDataAccess(this);
            m_cubeCursor.setDataDirector(director);
        }
        m_dataDirector = director;
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized int getEdgeExtent(int eCode) throws EdgeOutOfRangeException {
        // The cursor reports the extent as a long; the cast keeps only the low 32 bits.
        return (int) m_cubeCursor.getEdgeExtent(eCode);
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized int getEdgeCount() {
        // Never reports fewer than three edges: a tree with 2 edges gives 3, one with 4 gives 4.
        int cnt = m_cubeCursor.getDimensionTree().getEdgeCount();
        return (cnt > 3) ? cnt : 3;
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized Object getValue(int slice, int layer, String reqType) throws
            RowOutOfRangeException, ColumnOutOfRangeException {
        Object value = null;
        // Values are read in the context of edge 2's current hierarchical position, combined with
        // the given slice and layer.
        long[] hPos = m_cubeCursor.getTrueHPos(2);
        return m_cubeCursor.getValue(hPos, slice, layer, reqType);
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized Object getSliceLabel(int eCode, int slice, String type)
            throws EdgeOutOfRangeException, SliceOutOfRangeException {
        // Only these five label types are handled; any other type string, for example "id",
        // returns null without touching the cursor.
        if (!type.equals("shortName") && !type.equals("longName") &&
            !type.equals("mediumName") && !type.equals("displayName") &&
            !type.equals("value"))
            return null;
        // Walks the edge's layers, appending one label per member. It moves ahead by the member's
        // depth, so a member spanning several layers is added once: with 3 layers and a depth of 2
        // at layer 0, the next read is at layer 2.
        int layersTraversed = 0;
        String label = "";
        try {
            int layerCnt = getLayerCount(eCode);
            while (layersTraversed < layerCnt) {
                Object labelLayer = getMemberMetadata(eCode, layersTraversed, slice, type);
                label += (labelLayer + " ");
                layersTraversed += getMemberDepth(eCode, layersTraversed, slice);                  // Jump to next layer
            }
        } catch (Exception lol) {}
        // Removes the single trailing space left by the loop; if nothing was gathered, the result
        // is "".
        return label.trim();
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized int getEdgeCurrentSlice(int eCode) throws EdgeOutOfRangeException {
        // The deepest entry of the edge's current position is turned into an absolute slice
        // number.
        long[] edgeCurrentHPos = m_cubeCursor.getTrueHPos(eCode);
        // An empty position array makes this -1, which is passed to the cursor unchanged.
        int lastLayer = edgeCurrentHPos.length - 1;   // zero relative
        try {
            long lastSlice = m_cubeCursor.getAbsoluteFromContext(eCode, edgeCurrentHPos, lastLayer);
            return (int) lastSlice;
        } catch (Exception lol) {
            // Every failure in the conversion, whatever its type, reaches the caller as an
            // EdgeOutOfRangeException carrying the original cause.
            throw new EdgeOutOfRangeException(lol.getMessage(), lol);
        }
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized int[] getEdgeCurrentHPos(int eCode) throws EdgeOutOfRangeException {
        try {
            // The cursor is asked twice, once for the null check and once for the conversion; any
            // exception during either call yields null, as a null position does.
            if (m_cubeCursor.getTrueHPos(eCode) == null)
                return (null);
            else
                return QueryUtil.getIntFromLong(m_cubeCursor.getTrueHPos(eCode));
        }  catch (Exception e) {}
        return (null);
    }
    //////////////////////////////////////////////////////////////////////////////
    protected int getSliceFromHPos(int eCode, int[] hPos, int targetLayer)
            throws EdgeOutOfRangeException, SliceOutOfRangeException, LayerOutOfRangeException {
        // Widens the int position to long for the cursor and narrows the returned slice back to
        // int.
        return (int) m_cubeCursor.getSliceFromHPos(eCode, 0, QueryUtil.getLongFromInt(hPos), targetLayer);
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized int getLayerCount(int eCode) throws EdgeOutOfRangeException {
        return (m_cubeCursor.getLayerCount(eCode));
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized int getSliceMemberCount(int eCode, int slice)
            throws EdgeOutOfRangeException, SliceOutOfRangeException {
        // The member count of a slice is the cursor's dimension depth at that slice.
        return (m_cubeCursor.getDimensionDepth(eCode, slice));
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized int getMemberDepth(int eCode, int layer, int slice)
            throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        return (m_cubeCursor.getMemberDepth(eCode, layer, slice));
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized int getMemberStartLayer(int eCode, int layer, int slice)
            throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        return (m_cubeCursor.getMemberStartLayer(eCode, layer, slice));
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized int getMemberLogicalLayer(int eCode, int layer, int slice)
            throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        // Logical layer and start layer are the same value here.
        return (getMemberStartLayer(eCode, layer, slice));
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized Object getLayerMetadata(int eCode, int layer, String mdName)
            throws EdgeOutOfRangeException, LayerOutOfRangeException {
        return (m_cubeCursor.getDimensionMetadata(eCode, layer, mdName));
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized int getMemberExtent(int eCode, int layer, int slice) throws
            EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        // On the last layer each member covers exactly one slice, so the cursor is asked for a
        // span only on outer layers. With 3 layers, layer 2 gives 1 and layer 0 gives the cursor's
        // span.
        long span = 1;
        if (m_cubeCursor.getLayerCount(eCode) - 1 != layer) {
            span = m_cubeCursor.getDimensionSpan(eCode, layer, slice);
        }
        return ((int) span);
    }
	//////////////////////////////////////////////////////////////////////////////
    public synchronized int getMemberStartSlice(int eCode, int layer, int slice) throws
            EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        long startSlice = 0;
        // The same last-layer rule as getMemberExtent: a leaf member starts at its own slice,
        // while outer members get the start index of their span from the cursor.
        if (m_cubeCursor.getLayerCount(eCode) - 1 != layer) {
            startSlice = m_cubeCursor.getDimensionSpanStartIndex(eCode, layer, slice);
        } else {
            startSlice = slice;
        }
        return ((int) startSlice);
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized Object getMemberMetadata(
            int eCode,
            int layer,
            int slice,
            String mdName)
            throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        Object value = null;
        // Looks up the named metadata item for the member at this edge, layer and slice.
        return m_cubeCursor.getDimensionValueMetadata(eCode, layer, slice, mdName);
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized QDR getValueQDR(int r, int c, int h)  throws
            RowOutOfRangeException, ColumnOutOfRangeException {
        // Public QDR entry points pass has=true, so they build OlapQDR instances; the protected
        // Impl forms also accept false for plain QDRs.
        return getValueQDRImpl(r, c, h, true);
    }
    //////////////////////////////////////////////////////////////////////////////
    protected QDR getValueQDRImpl(long r, long c, int h, boolean has)  throws
            RowOutOfRangeException, ColumnOutOfRangeException {
        QDR answerQDR;
        Object value = null;

        // The QDR is seeded with the cursor's measure dimension; a metadata failure is rethrown
        // unchecked as QueryRuntimeException.
        try {
            if (has) answerQDR = new OlapQDR(m_cubeCursor.getMeasureDim());
            else answerQDR = new QDR(m_cubeCursor.getMeasureDim());
        } catch (InvalidMetadataException ime) {
            throw new QueryRuntimeException(ime.getMessage(), ime);
        }
        try {
            // Adds the row and column members. If an edge is out of range, the QDR keeps whatever
            // it held before the call.
            answerQDR = m_cubeCursor.getValueQDR(answerQDR, r, c, has);
        } catch (EdgeOutOfRangeException eore) {}

        // h == 1 also adds edge 2's current position; a failure there is logged through the
        // query's error handler, and the QDR built so far is returned.
        if (h == 1) {
            try {
                answerQDR = m_cubeCursor.getQDRFromHPos(answerQDR, 2,
                      m_cubeCursor.getTrueHPos(2), has);
            } catch (Exception e) {
                this.getCubeCursor().getQuery().getErrorHandler().log(e.toString(),
                      getClass().getName(), "getValueQDR");
            }
        }
        return answerQDR;
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized QDR getSliceQDR(int eCode, int slice, int type) throws
            EdgeOutOfRangeException, SliceOutOfRangeException {
        return getSliceQDRImpl(eCode, slice, type, true);
    }
    //////////////////////////////////////////////////////////////////////////////
    protected QDR getSliceQDRImpl(int eCode, long slice, int type, boolean has) throws
            EdgeOutOfRangeException, SliceOutOfRangeException {
        // Slice QDRs are built entirely by the cursor.
        return m_cubeCursor.getSliceQDR(eCode, slice, type, has);
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized QDR getMemberQDR(int eCode, int layer, int slice, int type)
            throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        return getMemberQDRImpl(eCode, layer, slice, type, true);
    }
    //////////////////////////////////////////////////////////////////////////////
    protected QDR getMemberQDRImpl(int eCode, int layer, long slice, int type, boolean has)
            throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        int i;
        QDR answerQDR;
        Object value = null;

        try {
            if (has) answerQDR = new OlapQDR(m_cubeCursor.getMeasureDim());
            else answerQDR = new QDR(m_cubeCursor.getMeasureDim());
        } catch (InvalidMetadataException ime) {
            throw new QueryRuntimeException(ime.getMessage(), ime);
        }
        // Adds each layer's member from layer 0 down to the requested layer, inclusive, so the QDR
        // names the full path from the top to this member.
        for (i = 0; i <= layer; i++) {
            answerQDR = m_cubeCursor.getMemberQDR(answerQDR, eCode, i, slice, has);
        }
        // Edge 2's own members are already in the QDR when eCode is 2, so its current position is
        // only added for other edges. Unlike the layer QDR, an exception here goes to the caller.
        if (type == 1 && eCode != 2)
            answerQDR = m_cubeCursor.getQDRFromHPos(answerQDR, 2,
                  m_cubeCursor.getTrueHPos(2), has);
        return (answerQDR);
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized QDR getMemberQDR(int eCode, int[] hPos, int layer, int type) throws
            EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        // Same as the slice-based form, except the member is found by position within its parents
        // instead of by absolute slice.
        return getMemberQDRImpl(eCode, QueryUtil.getLongFromInt(hPos), layer, type, true);
    }
    //////////////////////////////////////////////////////////////////////////////
    protected QDR getMemberQDRImpl(int eCode, long[] hPos, int layer, int type, boolean has) throws
            EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        int i;
        QDR answerQDR;
        Object value = null;
        try {
            if (has) answerQDR = new OlapQDR(m_cubeCursor.getMeasureDim());
            else answerQDR = new QDR(m_cubeCursor.getMeasureDim());
        } catch (InvalidMetadataException ime) {
            throw new QueryRuntimeException(ime.getMessage(), ime);
        }

        // use "top down" member qdrs!
        for (i = 0; i <= layer; i++) {
            // Each pass refines the same QDR with the member at layer i of the given position.
            answerQDR = m_cubeCursor.getMemberQDR(answerQDR, eCode, hPos, i, has);
        }
        if (type == 1 && eCode != 2) {
            answerQDR = m_cubeCursor.getQDRFromHPos(answerQDR, 2,
                    m_cubeCursor.getTrueHPos(2), has);
        }
        return answerQDR;
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized QDR getLayerQDR(int eCode, int layer, int type)  throws
            EdgeOutOfRangeException, LayerOutOfRangeException {
        return (getLayerQDRImpl(eCode, layer, type, true));
    }
    //////////////////////////////////////////////////////////////////////////////
    protected QDR getLayerQDRImpl(int eCode, int layer, int type, boolean has)
            throws EdgeOutOfRangeException, LayerOutOfRangeException {
        QDR answerQDR;
        Object value = null;
        // Unlike the member and value QDRs, this one is built without the measure dimension.
        if (has) answerQDR = new OlapQDR();
        else answerQDR = new QDR();
        answerQDR = m_cubeCursor.getLayerQDR(answerQDR, eCode, layer, has);
        // When edge 2's position is added, a SliceOutOfRangeException is logged and the layer-only
        // QDR is returned; other exceptions reach the caller.
        if (eCode != 2 && type == 1)  {
            try {
                answerQDR = m_cubeCursor.getQDRFromHPos(answerQDR, 2,
                      m_cubeCursor.getTrueHPos(2), has);
            } catch (SliceOutOfRangeException sore) {
                this.getCubeCursor().getQuery().getErrorHandler().log(sore.toString(),
                      getClass().getName(), "getLayerQDR");
            }
        }
        return answerQDR;
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized int getMemberSiblingCount(int edge, int[] hPos, int layer)
            throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        // Sibling count is the number of members at this layer under the parents named by the
        // leading entries of hPos.
        return (int) m_cubeCursor.getSpecificDimensionCount(edge, QueryUtil.getLongFromInt(hPos), layer);
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized Object getMemberMetadata(int edge, int[] hPos, int layer,
                                    int slice, String mdType)
            throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        // Reads metadata for the member at the given sibling index under the parents in hPos, not
        // by absolute slice.
        return m_cubeCursor.getSpecificDimValue(edge, QueryUtil.getLongFromInt(hPos), layer, slice, mdType);
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized int[] getMemberHPos(int edge, int layer, int slice)
            throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        return QueryUtil.getIntFromLong(getMemberHPos(edge, layer, (long) slice));
    }
    //////////////////////////////////////////////////////////////////////////////
    protected long[] getMemberHPos(int edge, int layer, long slice)
            throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        // The long overload asks the cursor for the hierarchical position of an absolute slice;
        // the int overload above narrows its result.
        return m_cubeCursor.getContextFromAbsolute(edge, layer, slice);
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized int[] getFirstHPos(int edge) throws EdgeOutOfRangeException {
        // Any exception, including conversion failures, yields null instead of propagating.
        try {
            return QueryUtil.getIntFromLong(m_cubeCursor.getFirstHPos(edge));
        } catch (Exception e) {
            return null;
        }
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized int[] getLastHPos(int edge) throws EdgeOutOfRangeException {
        try {
            return QueryUtil.getIntFromLong(m_cubeCursor.getLastHPos(edge));
        } catch (Exception e) {
            return null;
        }
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized int[] getPrevHPos(int edge, int[] hPos)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        // Previous and next positions let callers step through an edge in hierarchical order
        // without absolute slice numbers.
        return QueryUtil.getIntFromLong(m_cubeCursor.getPrevHPos(edge, QueryUtil.getLongFromInt(hPos)));
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized int[] getNextHPos(int edge, int[] hPos)
            throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        return QueryUtil.getIntFromLong(m_cubeCursor.getNextHPos(edge, QueryUtil.getLongFromInt(hPos)));
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized int findMember(int eCode, int[] hPos, int layer, String id, String propType, int numInstance)
            throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        // Returns the sibling index of the numInstance-th member matching id under propType,
        // narrowed to int.
        return (int) m_cubeCursor.findMember(eCode, QueryUtil.getLongFromInt(hPos), layer, id, propType, numInstance);
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized List getUniqueMemberMetadata(String dimName, String[] mds, int fetchedProps, int numProps)
            throws LayerOutOfRangeException, SliceOutOfRangeException {
        try {
            // Resolves the name to {edge, layer}; an unknown name gives an empty list, and edge
            // errors are rethrown as layer errors to fit this overload's throws clause.
            int[] layerInfo = m_cubeCursor.getEdgeAndLayerForName(dimName);
            if (layerInfo == null) return new ArrayList();
            else return getUniqueMemberMetadata(layerInfo[0], layerInfo[1], mds, fetchedProps, numProps);
        } catch (EdgeOutOfRangeException e) {
            throw new LayerOutOfRangeException(e.getMessage(), e);
        }
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized List getUniqueMemberMetadata(
            int eCode, int layer, String[] mds, int fetchedProps, int numProps)
            throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        List unique = new ArrayList();
        // A null list of metadata types yields an empty result, never null.
        if (mds == null) return unique;
        String dimName = (String) m_cubeCursor.getDimensionMetadata(eCode, layer, "dimName");
        boolean symmetric = !(m_cubeCursor.isAsymmetric(dimName));
        if (symmetric) {
            // For a symmetric dimension the members are the same under every parent, so the
            // all-zero position under the first parents is enough.
            long[] hPos = new long[layer];
            long mdCount = m_cubeCursor.getSpecificDimensionCount(eCode, hPos, layer);
            if (numProps != -1) {                                   // Limit metadata actually brought back if the user
                mdCount = Math.min(mdCount, numProps);              // wants only some index of total
            }
            for (int i = 0; i < mdCount; i++) {
                Object uniqueMds = getArrayOfMetadataTypes(eCode, hPos, layer, i, mds);
                unique.add(uniqueMds);
            }
            return unique;
        }
        // Non Symmetric
        List checker = new ArrayList();
        List answerList = null;
        // The parent limit comes from the data director and caps how many parents the asymmetric
        // walk visits.
        int limit = getParentLimit();   // Determines total number of "parents" for metadata search
        long startingParentPosn = 0;
        if (numProps > -1) {
            // The paged request is widened so the skipped prefix is gathered as well: with
            // fetchedProps 10 and numProps 5, up to 15 unique values are collected and the first
            // 10 are dropped below. Any negative numProps becomes -1, which means no cap.
            numProps += fetchedProps;
        } else {
            numProps = -1;
        }
        // The position array is sized to the edge's full layer count and filled in place by the
        // recursion.
        long[] hPos = new long[m_cubeCursor.getLayerCount(eCode)];
        Object[] accumResults = _accumulateMembers(eCode, 0, layer, hPos, limit, (long)numProps, startingParentPosn, unique, checker, mds);
        answerList = (List)accumResults[0];
        if (fetchedProps > 0) {
            // This drops the first fetchedProps entries, since subList's start index is inclusive.
            // If fewer than fetchedProps entries were collected, the result is an empty list.
            answerList = new ArrayList(answerList.subList(Math.min(fetchedProps, answerList.size()), answerList.size()));	// startIndex is inclusive - endIndex is exclusive
        }
        return answerList;
    }
    //////////////////////////////////////////////////////////////////////////////
    protected int getParentLimit() {
        // Reads the field directly, so the director must have been given to the constructor.
        return m_dataDirector.m_uniqueParentLimit;
    }
    //////////////////////////////////////////////////////////////////////////////
    private Object[] _accumulateMembers(
        int eCode, int currentLayer, int childLayer, long[] hPos, long limit, long requestedPropCount, long currentParentPos, List cumulMdList, List checker, String[] mds)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        // Stops when enough unique values have been collected or the parent position has reached
        // the limit; the three-part result tells the caller what was gathered and at which parent
        // position.
        if ((requestedPropCount > -1 && checker.size() >= requestedPropCount) || (currentParentPos > -1 && currentParentPos >= limit))  {    // We've reached our children count, quit recursing
            return new Object[] {cumulMdList, checker, new Long(currentParentPos)}; // Basically terminating the recursion, returning the results back to the previous level
        }
        // Number of members at this layer under the parents currently fixed in hPos.
        long dimCount = m_cubeCursor.getSpecificDimensionCount(eCode, hPos, currentLayer);
        if (currentLayer == childLayer) {                                   // We've reached the children
            for (int i = 0; i < dimCount; i++) {                            // Count of number of siblings at this level, iterate through the children of the parent
                // Duplicates are detected by the "value" metadata through equals() on the checker
                // list. A null value is never kept.
                Object uniqueVal = m_cubeCursor.getSpecificDimValue(eCode, hPos, childLayer, i, "value"); 	// Check for duplicates
                if (uniqueVal != null && (checker.indexOf(uniqueVal) == -1)) {
                    checker.add(uniqueVal);
                    // One array of the requested metadata types is stored per distinct value, in
                    // the order met by the walk.
                    Object[] nonOlapResults = getArrayOfMetadataTypes(eCode, hPos, childLayer, i, mds);
                    cumulMdList.add(nonOlapResults);
                    if (requestedPropCount > -1 && checker.size() >= requestedPropCount) {       // getting out early if we have exactly the requested number of unique properties
                        break;
                    }
                }
            }
        } else {                                                          // We are not at the children, recurse more
            long counter = currentParentPos;
            for (int i = 0; i < dimCount; i++) {                          // Iterate over all the siblings of the current parent, since our children are the parent's children
                // hPos is shared by every level of the recursion: this call fixes its own layer,
                // and deeper layers are overwritten before they are read.
                hPos[currentLayer] = i;
                Object[] resultArr = _accumulateMembers(eCode, currentLayer + 1, childLayer, hPos, limit, requestedPropCount, counter, cumulMdList, checker, mds);
                cumulMdList = (List) resultArr[0];
                checker = (List) resultArr[1];
                // Each call returns the parent position it was given, so at each layer the counter
                // rises by one for every sibling visited and stops the loop at the limit.
                counter = ((Long) resultArr[2]).longValue();
                counter++;
                if (limit > -1 && counter >= limit) break;                // reached the limit for the parents - we won't visit any more
            }
        }
        // The lists are the same objects passed in; they are returned so the caller can reassign
        // its references.
        return new Object[] {cumulMdList, checker, new Long(currentParentPos)}; // Basically returning what we accumulated
    }
    //////////////////////////////////////////////////////////////////////////////
    public boolean allSlicesFetched(int axis)
            throws EdgeOutOfRangeException {
       return true;
    }
    //////////////////////////////////////////////////////////////////////////////
    protected Object[] getArrayOfMetadataTypes(int eCode, long[] hPos, int layer, long slice, String[] metadata)
            throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        // One entry per requested type, in the order of the metadata array; a null array fails
        // here, which is why callers check for null first.
        Object[] thisSlice = new Object[metadata.length];
        for (int j = 0; j < metadata.length; j++) {
            thisSlice[j] = m_cubeCursor.getSpecificDimValue(eCode, hPos, layer, slice, metadata[j]);
        }
        return thisSlice;
    }
    //////////////////////////////////////////////////////////////////////////////
    private long[] _findMember(int eCode, int currentLayer, int childLayer, long[] hPos, String name)
            throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        // Depth-first search; it returns the first match found across all parents, in sibling
        // order.
        if (currentLayer == childLayer) {   // Checking at the child layer, one at a time, until we run out of different levels of recursion
            // At the target layer the cursor searches the siblings under the current parents for
            // the first instance whose "value" matches name.
            long foundPos = m_cubeCursor.findMember(eCode, hPos, childLayer, name, "value", 1);

            if (foundPos == -1L) return null; // Returning null up the recursive chain in the event that we didn't find the member
            // The caller's array is filled and returned itself, so the found slice is read from
            // its entry at childLayer.
            hPos[childLayer] = foundPos; // Setting the hPos so that we know where the member is when the recursion pops
            return hPos;
        } else {
            // Each child of this layer is tried in turn, going deeper, until a match is found or
            // the children run out.
            long childCount = m_cubeCursor.getSpecificDimensionCount(eCode, hPos, currentLayer);
            long currentChild = 0L;
            while (currentChild < childCount) {     // We're only looking at a node at this point!  Never leaf
                hPos[currentLayer] = currentChild; // Keeping track of where we are in hPos
                long[] foundHPos = _findMember(eCode, currentLayer + 1, childLayer, hPos, name); // recursing down to dig the position of the member from hPos space
                if (foundHPos != null) return foundHPos;
                currentChild++;
            }
        }
        return null;    // All the way to null if the member isn't here
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized List getCorrespondingMemberMetadata(int eCode, int layer,
                                          String[] names, String[] props, boolean altLabelsOk)
            throws EdgeOutOfRangeException, LayerOutOfRangeException {
        List answerList = new ArrayList();
        // The result has one entry per name, in order, with null where no member matched; it is
        // empty when alternate labels are not allowed or either array is null.
        if (!altLabelsOk) return answerList;                     // If we are not allowed to retrieve alternate labels, exit.
        if ((names == null) || (props == null)) return answerList;      // => forget this thing
        String dimName = (String) m_cubeCursor.getDimensionMetadata(eCode, layer, "dimName");
        boolean symmetric = !(m_cubeCursor.isAsymmetric(dimName));
        for (int i = 0; i < names.length; i++) {						// Get the appropriate values for this name
            if (symmetric) {
                // In the symmetric case the lookup runs only under the all-zero parent position,
                // since every parent holds the same members.
                long[] hPos = new long[layer + 1];
                long valuePos = -1L;
                try {
                   valuePos = m_cubeCursor.findMember(eCode, hPos, layer, names[i], "value", 1);
                } catch (SliceOutOfRangeException sore) {
                    // Slice errors from the lookup are rethrown as layer errors, because only edge
                    // and layer errors may leave this method.
                    throw new LayerOutOfRangeException(sore.getMessage(), sore);
                }
                if (valuePos == -1L) {
                    answerList.add(null); // Member not found
                } else {
                    try {
                        answerList.add(getArrayOfMetadataTypes(eCode, hPos, layer, valuePos, props));
                    } catch (SliceOutOfRangeException sore) {
                        throw new LayerOutOfRangeException(sore.getMessage(), sore);
                    }
                }
            } else {
                // A fresh zeroed array per name keeps positions from one search out of the next.
                long[] hPos = new long[layer + 1];
                Object[] nonOlapResults = null;
                long[] resultHPos;
                try {
                    // An asymmetric dimension can hold the member under any parent, so the whole
                    // hierarchy is searched.
                    resultHPos = _findMember(eCode, 0, layer, hPos, names[i]);  // Search the whole hierarchy for the member
                } catch (SliceOutOfRangeException e) {
                    throw new LayerOutOfRangeException(e.getMessage(), e);
                }
                if (resultHPos != null) {
                    try {
                        nonOlapResults = getArrayOfMetadataTypes(eCode, resultHPos, layer,
                                resultHPos[layer], // this is the slice information
                                props);
                        answerList.add(nonOlapResults);
                    } catch (SliceOutOfRangeException e) {
                        throw new LayerOutOfRangeException(e.getMessage(), e);
                    }
                } else {
                    answerList.add(null);
                }
            }
        }
        return (answerList);
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized List getCorrespondingMemberMetadata(String dimName,
                                                 String[] names, String[] props, boolean ok) throws
                                                 LayerOutOfRangeException {
        try {
            // Same name resolution as the unique-metadata overload; an unknown dimension gives an
            // empty list.
            int[] layerInfo = m_cubeCursor.getEdgeAndLayerForName(dimName);
            if (layerInfo == null)  return new ArrayList();
            else return getCorrespondingMemberMetadata(layerInfo[0],
                                                       layerInfo[1], names,
                                                       props, ok);
        } catch (EdgeOutOfRangeException e) {
            throw new LayerOutOfRangeException(e.getMessage(), e);
        }
    }
    //////////////////////////////////////////////////////////////////////////////
    public List getUniqueDataValues(String dimName,
             String[] dataValueNames, int fetchedProps, int numProps)
                 throws
                 LayerOutOfRangeException,
                 SliceOutOfRangeException {

        return null;
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized Vector getCorrespondingMemberMetadataVector
         (int edge, int layer,	String[] names, String[] props, boolean altLabelsOk)
            throws EdgeOutOfRangeException, LayerOutOfRangeException

    {
        // Same lookup as the List form of getCorrespondingMemberMetadata, but the results are
        // gathered into a Vector, still with one entry or null per name.
        Vector answerVector = new Vector();
        if (!altLabelsOk) return answerVector;                     // If we are not allowed to retrieve alternate labels, exit.
        if ((names == null) || (props == null)) return answerVector;      // => forget this thing

        Object[] nonOlapResults = null;
        String dimName = (String) m_cubeCursor.getDimensionMetadata(edge, layer, "dimName");
        boolean symmetric  = !(m_cubeCursor.isAsymmetric(dimName));
        for (int i = 0; i < names.length; i++)
        {						// Get the appropriate values for this name
            if (symmetric)
            {
                // The symmetric case reads under the all-zero parent position.
                long[] hPos = new long[layer + 1];
                long valuePos = -1L;
                try
                {
                   valuePos = m_cubeCursor.findMember(edge, hPos, layer, names[i], "value", 1);
                }
                catch (SliceOutOfRangeException sore)
                { throw new LayerOutOfRangeException(sore.getMessage(), sore); }

                if (valuePos == -1L)
                {answerVector.addElement(null);} // Member not found
                else
                {
                    try
                    {answerVector.addElement(getArrayOfMetadataTypes(edge, hPos, layer, valuePos, props));}
                    catch (SliceOutOfRangeException sore)
                    { throw new LayerOutOfRangeException(sore.getMessage(), sore); }
                }

            }
            else
            {							// Non-symmetric
                // The asymmetric case searches every parent with _findMember.
                long[] hPos = new long[layer+1];
                long[] resultHPos = null;
                try
                {resultHPos = _findMember(edge, 0, layer, hPos, names[i]);}		// Search the whole hierarchy for the member
                catch (SliceOutOfRangeException e)
                { throw new LayerOutOfRangeException(e.getMessage(), e); }

                if (resultHPos != null)
                {
                    try
                    {
                        nonOlapResults = getArrayOfMetadataTypes (edge, resultHPos, layer,
                                                                 resultHPos[layer],     // this is the slice information
                                                                 props);
                        answerVector.addElement(nonOlapResults);
                    }
                    catch (SliceOutOfRangeException e)
                    { throw new LayerOutOfRangeException(e.getMessage(), e); }
                }

                else {answerVector.addElement(null);}
            }
        }
        return (answerVector);

    } // end getCorrespondingMemberMetadataVector



    //////////////////////////////////////////////////////////////////////////////
    public synchronized Vector getCorrespondingMemberMetadataVector
            (String dimName, String[] names, String[] props, boolean altLabelsOk) throws
            LayerOutOfRangeException {

        try {
            // Resolves the dimension name to {edge, layer}; an unknown name gives an empty Vector,
            // and edge errors become layer errors.
            int[] layerInfo = m_cubeCursor.getEdgeAndLayerForName(dimName);
            if (layerInfo == null)  return new Vector();
            else return getCorrespondingMemberMetadataVector(layerInfo[0],
                                                       layerInfo[1], names,
                                                       props, altLabelsOk);
        } catch (EdgeOutOfRangeException e) {
            throw new LayerOutOfRangeException(e.getMessage(), e);
        }
    } // end getCorrespondingMemberMetadataVector


    //////////////////////////////////////////////////////////////////////////////
    public QueryDataDirector getDataDirector() {
        // The director given to the constructor; getParentLimit also reads its limit.
        return m_dataDirector;
    }
    //////////////////////////////////////////////////////////////////////////////
    protected QueryDataDirector m_dataDirector = null;
    //////////////////////////////////////////////////////////////////////////////
    public boolean isFetched(long axis, long layer, long sliceIndex, long sliceLength)
    { return false; }
    //////////////////////////////////////////////////////////////////////////////
    public boolean forceFetch(long firstAxis, long lastAxis, long firstLayer, long lastLayer)
    { return true; }
    //////////////////////////////////////////////////////////////////////////////
    public int getSliceOutlineLayer(int axis, int slice)
          throws EdgeOutOfRangeException, SliceOutOfRangeException
    { return 0; }
    //////////////////////////////////////////////////////////////////////////////
    public boolean isFetched(int[] hPos, int [] outline)
        throws SliceOutOfRangeException
    { return true; }
    //////////////////////////////////////////////////////////////////////////////
    public boolean forceFetch(int[] hPos, int [] outline)
        throws SliceOutOfRangeException
    { return true; }
    //////////////////////////////////////////////////////////////////////////////
    public void release() {
       // Releases the shared cursor; a null cursor is skipped.
       if (m_cubeCursor != null)  m_cubeCursor.release();
    }
    //////////////////////////////////////////////////////////////////////////////
    public CubeCursor getCubeCursor() {
       return (m_cubeCursor);
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized boolean setValue(Object value, int row, int col, String dataType)
            throws RowOutOfRangeException, ColumnOutOfRangeException
    {
        // Writes go straight to the cursor; its result is returned as is.
        return m_cubeCursor.setValue(value, row, col, dataType);
    }
    //////////////////////////////////////////////////////////////////////////////
    protected long getCubeSlice(int edge, long seqSlice)
            throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
        // Identity mapping here; a subclass may override it to map sequential slices to cube
        // slices.
        return seqSlice;            // For regular cube based, sequential and absolute slice numbers
                                    // are one and the same
    }

    //////////////////////////////////////////////////////////////////////////////
    protected long[] getCubeHPos(int edge, long[] seqHPos)
            throws EdgeOutOfRangeException, LayerOutOfRangeException,
                   SliceOutOfRangeException {
        // Returns the same array passed in, not a copy.
        return seqHPos;            // For regular cube based, sequential and absolute hposition numbers
                                    // are one and the same

    }
    //////////////////////////////////////////////////////////////////////////////
    protected int getCubeLayer(int edge, int seqLayer)
            throws EdgeOutOfRangeException, LayerOutOfRangeException,
                   SliceOutOfRangeException {
        // The layer number is passed through unchanged.
        return seqLayer;            // For regular cube based, sequential and absolute layer numbers
                                    // are one and the same
    }
	
    //////////////////////////////////////////////////////////////////////////////
    public synchronized Vector getQDRoverrideCollection()
    {
        // Copies the cursor's override collection element by element into a new Vector; the
        // elements themselves are shared, not cloned.
        Vector vec = new Vector();
        Iterator it = m_cubeCursor.getQDRoverrideCollection().iterator();
        while (it.hasNext())
        {
            vec.addElement(it.next());
        }
        return vec;
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized void startGroupEdit()
    {
        // Edit calls are passed to the cursor in the caller's order: a group edit opened here is
        // expected to be closed with endGroupEdit.
        m_cubeCursor.startGroupEdit();
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized void endGroupEdit()
    {
        m_cubeCursor.endGroupEdit();
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized  boolean redoEdit()
    {
        return m_cubeCursor.redoEdit();
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized boolean undoEdit()
    {
        return m_cubeCursor.undoEdit();
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized boolean submitChanges()
    {
        // Submits with a null argument to the cursor.
        return m_cubeCursor.submitChanges(null);
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized boolean dropChanges()
    {
        return m_cubeCursor.dropChanges();
    }
    //////////////////////////////////////////////////////////////////////////////
    public synchronized void setAutoSubmit(boolean flag)
    {
        // Sets the cursor's auto-submit mode; isAutoSubmit below reads it back without taking this
        // object's lock.
        m_cubeCursor.setAutoSubmit(flag);
    }
    //////////////////////////////////////////////////////////////////////////////
    public boolean isAutoSubmit()
   {
       return m_cubeCursor.isAutoSubmit();
    }
    //////////////////////////////////////////////////////////////////////////////
} // end of class QueryDataAccess
