/*
 * Turns user actions on a cube view (pivot, drill, measure reordering, slice changes and map
 * settings) into changes on a Query, using a CubeCursor to read member metadata and the dimension
 * layout. Each action first resolves dimension names through getDimName and member values through
 * the cursor's data access. It then calls transferQDROverrides on the query and then the matching
 * query operation; the query fires the resulting data-changed events. The Query arrives through
 * the constructor or setQuery and the cursor through setCubeCursor, and drill, drillOK and both
 * slice-change methods return false until a cursor is set. The ...OK methods repeat the lookups of
 * their action counterparts but only ask the cursor or selections whether the action would apply.
 * Several interface operations answer false or null without doing anything, and a few scan and
 * cache limits live in fields set through setProperty.
 */
package oracle.dss.dataSource.common;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.BitSet;
import java.util.Vector;

import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.ColumnSortInfo;
import oracle.dss.util.DataDirector2;
import oracle.dss.util.DataDirectorException;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.DataMap;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.InvalidDrillPathException;
import oracle.dss.util.InvalidDrillTargetException;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.SortInfo;

public
abstract class QueryDataDirector
    implements DataDirector2, Serializable
{
    // constuctor
    public QueryDataDirector(Query query)
    {
        // The cursor is not set here, so m_cc stays null until setCubeCursor is called.
        m_query = query;
    }

    // methods

    public
    void setCubeCursor(CubeCursor cc)
    {
        // Replaces the cursor read by every navigation method; nothing else is reset, so cached
        // state in the query is left as it was.
        m_cc = cc;
    }

    /**
     * Changes the layout according to mode: 1 swaps the two dimensions found at (edge1, layer1)
     * and (edge2, layer2), 0 swaps the two edges, and any other value runs a general pivot after
     * remapping the mode. Every exception, including the declared edge and layer exceptions, is
     * wrapped in DataDirectorException, and the result is true whenever no exception occurs.
     */
    public
    boolean pivot(int edge1, int edge2, int layer1, int layer2,
                  int mode)
        throws EdgeOutOfRangeException, LayerOutOfRangeException,
               DataDirectorException
    {
        try
        {
            if (mode == 1)
            {
                m_query.transferQDROverrides();
                // Without a cursor getDimName returns null, so indexing [0] throws a
                // NullPointerException, which the catch below wraps like any other failure.
                m_query.swap(getDimName(edge1, layer1, true, false)[0],
                             getDimName(edge2, layer2, true, false)[0]);
            }
            else if (mode == 0)
            {
                m_query.transferQDROverrides();
                m_query.swapEdges(edge1, edge2);
            }
            else
            {
                // map the pivot mode onto the query's pivot type
                switch (mode)
                {
                    // Modes 2 and 4 both become 0 and mode 3 becomes 1; any other value, for
                    // example 5, reaches m_query.pivot unchanged.
                    case 2:
                        mode = 0;
                        break;

                    case 3:
                        mode = 1;
                        break;

                    case 4:
                        mode = 0;
                        break;

                    default:
                        break;
                }

                // make sure sources get resolved
                String source1 = null;
                String dim = null;
                // The source is resolved with the third argument true and the target below with
                // false.
                String[] arr = getDimName(edge1, layer1, true, false);
                if (arr != null && arr.length != 0)
                    source1 = arr[0];

                arr = getDimName(edge2, layer2, false, false);
                // When no target name comes back, the edge number itself is sent as text, so edge2
                // = 1 is passed as "1".
                if (arr != null && arr.length != 0 && arr[0] != null)
                    dim = arr[0];
                else
                    dim = Integer.toString(edge2);

                // Called just before the query change, as in the swap branches above, so every
                // pivot kind gets the same preparation.
                m_query.transferQDROverrides();
                m_query.pivot(source1, dim, mode);
            }

            return true;
        }
        // catch known exceptions, change to DataDirectorException
        catch (Exception e)
        {
            throw new DataDirectorException(e.getMessage(), e);
        }
    }

    /**
     * Answers whether pivot with the same arguments would be accepted, without changing the query.
     * Failures inside the try, including a NullPointerException from a missing name or cursor,
     * yield false, while a failure in the evaluation check before it propagates.
     */
    public
    boolean pivotOK(int edge1, int edge2, int layer1, int layer2,
                    int mode)
        throws EdgeOutOfRangeException, LayerOutOfRangeException,
               DataDirectorException
    {
        // When the cursor is in evaluation state, any edge that has layers but an extent of zero
        // blocks every pivot. For example, with three edges where edge 1 has two layers and no
        // members, the answer is false whatever the arguments.
        if ( ( m_cc != null ) && ( m_cc.isEval() ) )
        {
            DimTree dt = m_cc.getDimensionTree();
            int ec = dt.getEdgeCount();

            for ( int e = 0; e < ec; ++e )
            {
                if ( ( m_cc.getLayerCount(e) > 0 ) && ( m_cc.getEdgeExtent(e) == 0 ) )
                {
                    return false;
                }
            }
        }

        try
        {
            if (mode == 1)
            {
                String dim1 = getDimName(edge1, layer1, true, false)[0];
                String dim2 = getDimName(edge2, layer2, true, false)[0];

                // The cursor decides dimension swaps; with no cursor this call throws and the
                // catch turns it into false.
                return m_cc.swapOK(dim1, dim2);
            }
            else if (mode == 0)
            {
                // An edge swap is only checked for non-negative edge numbers, so edge1 = 0 and
                // edge2 = 2 gives true without consulting the cursor.
                return ((edge2 > -1) && (edge1 > -1));
            }
            else
            {
                // make sure sources get resolved
                String source1 = null;
                String dim = null;
                String[] arr = getDimName(edge1, layer1, true, false);
                if ((arr != null) && (arr.length != 0))
                    source1 = arr[0];

                arr = getDimName(edge2, layer2, false, false);
                if ((arr != null) && (arr.length != 0) && (arr[0] != null))
                    dim = arr[0];
                else
                    dim = Integer.toString(edge2);

                // Mode 3 is passed as 1 and every other mode as 0, and the last argument is always
                // true.
                return m_cc.pivotOK(source1, dim,
                                    (mode == 3) ? 1 : 0,
                                    true);
            }
        }
        catch ( Exception ex )
        {
        }

        // Reached only after an exception in the try above.
        return false;
    }
    
    // direct use of this is reserved for subclasses
    protected abstract boolean totalsAllowed();

    /**
     * Finds the unique ID of the level whose index is one above the member's hierLevel in the
     * hierarchy hierId of dimension dimId. With hierLevel 1 and four levels it returns the ID of
     * levels[2]. With hierLevel 3, the last index, or when the metadata, dimension, hierarchy or
     * level list is missing, it returns null. drill and drillOK use a null result to mean there is
     * no level to step to.
     */
    protected
    String _getNextLevel(QueryDataAccess access, int edge, int index,
                         long pos, String dimId, String hierId)
        throws EdgeOutOfRangeException, LayerOutOfRangeException,
               SliceOutOfRangeException, MetadataManagerException
    {
        String hier = null;

        Object mdValue = access.getMemberMetadata(edge, index, (int) pos,
                                                  "hierLevel");
        // A value that is null or not an Integer ends the search with null.
        if ((mdValue != null) && (mdValue instanceof Integer))
        {
            int nextLevel = ((Integer) mdValue).intValue();

            MDDimension dim = (MDDimension) m_query.getMDObject(
                    "Unique ID", dimId, "Dimension");

            if (dim != null)
            {
                MDHierarchy[] hiers = dim.getHierarchies();
                if (hiers != null)
                {
                    // Hierarchies are scanned in order, and the first matching one that has a next
                    // level supplies the answer; a match at its last level lets the scan continue.
                    for (int i = 0; i < hiers.length; ++i)
                    {
                        if (hiers[i].getUniqueID().equals(hierId))
                        {
                            MDLevel[] levels = hiers[i].getLevels();
                            if ((levels != null) && (nextLevel < levels.length - 1))
                                return levels[nextLevel + 1].getUniqueID();
                        }
                    }
                }
            }
        }

        // hier is never assigned, so this path always returns null.
        return hier;
    }

    /**
     * Drills the member at position layer of dimension index on edge and returns true once the
     * query has been changed, or false when nothing applies. Here index is checked against the
     * edge's layer count, and layer is the member position passed to the metadata calls. Flags
     * with bit 1 or 0x10 run a level-step drill built from the member's value and level name;
     * other flags run a drill in the direction given by the member's drillState.
     */
    public
    boolean drill( int edge, int index, int layer, int flags )
           throws EdgeOutOfRangeException, LayerOutOfRangeException,
                  SliceOutOfRangeException, DataDirectorException
    {
        CubeCursor cc = m_cc;
        if (cc == null)
            return false;

        QueryDataAccess access = cc.getDataAccess();

        // An index equal to or past the layer count is rejected before any name lookup, so with
        // two layers index 2 throws LayerOutOfRangeException with the edge and index formatted
        // into the resource message.
        if (index >= access.getLayerCount(edge))
            throw new LayerOutOfRangeException(MessageFormat.format(cc.getQuery().
                                                                   getResourceString("Dimension out of range in metadata cursor for edge, dimension: "),
                new String[] { Integer.toString(edge), Integer.toString(index) }));

        String dimSource = getDimName(edge, index, true, false)[0];

        try
        {
            // check if we're dealing with BI level steps
            if (((flags & 1) != 0) ||
                ((flags & 0x10) != 0))
            {
                // step over to this dimension
                Selection sel = m_cc.m_sels.find(dimSource);
                Selection target = new Selection(sel.getDimension());
                target.setHierarchy(sel.getHierarchy());

                String origValue = cc._makeString(access.getMemberMetadata(
                                                      edge, index, layer,
                                                      "value"));
                String origLevel = cc._makeString(access.getMemberMetadata(
                                                      edge, index, layer,
                                                      "levelName"));
                String targetLevel = null;
                // Bits 0, 1 and 2 are set for every level-step drill and bit 3 only in the 0x10
                // case, so the set passed on is either {0, 1, 2} or {0, 1, 2, 3}.
                BitSet md = new BitSet(4);
                Vector levelSteps = null;

                // When both flag bits are present 0x10 wins, and targetLevel and levelSteps then
                // stay null.
                if ((flags & 0x10) != 0)
                {
                    // BI drill step by level
                    md.set(3);
                }
                else
                {
                    // BI drill step by offset
                    levelSteps = new Vector();
                    // Five member metadata values are gathered in this fixed order: longName,
                    // mediumName, shortName, date, dateSpan.
                    levelSteps.addElement(access.getMemberMetadata( edge, index,
                                                                    layer,
                                                                    "longName"));
                    levelSteps.addElement(access.getMemberMetadata( edge, index,
                                                                    layer,
                                                                    "mediumName"));
                    levelSteps.addElement(access.getMemberMetadata( edge, index,
                                                                    layer,
                                                                    "shortName"));
                    levelSteps.addElement(access.getMemberMetadata( edge, index,
                                                                    layer,
                                                                    "date"));
                    levelSteps.addElement(access.getMemberMetadata( edge, index,
                                                                    layer,
                                                                    "dateSpan"));
                    // Without a hierarchy no next level can be found, so the drill ends with false
                    // before the query is touched.
                    if (sel.getHierarchy() ==  null)
                        return false;
                    // targetLevel is null when the member is already at the last level, and that
                    // null is still passed to the query.
                    targetLevel = _getNextLevel(access, edge, index, layer,
                                                dimSource,
                                                sel.getHierarchy());
                }

                md.set(2);
                md.set(1);
                md.set(0);

                m_query.transferQDROverrides();

                m_query.drill(dimSource, origValue, origLevel,
                              sel.getHierarchy(), targetLevel,
                              0, md,
                              levelSteps);
                return true;
            }
            else
            {
                // perform the aggdrill step
                int ds = ((Integer) access.getMemberMetadata(
                    edge, index, layer, "drillState")).intValue();
                // drillState bit 1 gives direction 1 and bit 2 gives -1, with bit 1 checked first.
                // So ds = 3 yields 1, ds = 2 yields -1, and ds = 4 yields 0, which ends the drill
                // with false.
                int direction = ((ds & 1) > 0) ? 1 : (((ds & 2) > 0) ? -1 : 0);

                if (direction == 0)
                    return false;

                Selection sel = m_cc.m_sels.find(dimSource);

                Integer lvlInt = (Integer) access.getMemberMetadata( edge,
                                                                     index,
                                                                     layer,
                                                                     "hierLevel");
                int level = -1;
                // level stays -1 when the member has no hierLevel metadata.
                if (lvlInt != null)
                    level = lvlInt.intValue();
                
                OlapQDR previousQueryDimension = null;
                // Only asymmetric drilling looks up the outer-layer QDR; otherwise null goes to
                // both storeDrill and the query drill.
                if (m_query.isAsymmetricDrilling())
                    previousQueryDimension = cc.getOutsideLayerQDR( edge, index, layer, dimSource );

                String member = cc._makeString(access.getMemberMetadata(
                    edge, index, layer, "value"));

                String parent = cc._makeString(access.getMemberMetadata(
                    edge, index, layer, "parent"));
                
                String queryParent = cc._makeString(access.getMemberMetadata(
                    edge, index, layer, "QueryParent") );

                int suppression = m_query.getSuppressionState(edge);
                // The drill is recorded on the cursor, at the edge's current extent, only when the
                // edge's suppression state is 0; the query drill below runs in either case.
                if (suppression == 0)
                    cc.storeDrill(edge, cc.getEdgeExtent(edge), layer, dimSource, member,
                                  direction, parent, queryParent, level,
                                  previousQueryDimension );

                m_query.transferQDROverrides();
                m_query.drill(dimSource, member,
                              sel.getHierarchy(), direction,
                              parent, queryParent, level, previousQueryDimension);
                return true;
            }
        }
        catch (QueryException qe)
        {
             // Query, step, selection and metadata failures keep their message and are wrapped as
             // the cause. Edge range errors are not caught here and propagate as declared.
             throw new DataDirectorException(qe.getMessage(), qe);
        }
        catch (InvalidStepArgException isae)
        {
             throw new DataDirectorException(isae.getMessage(), isae);
        }
        catch (SelectionException use)
        {
             throw new DataDirectorException(use.getMessage(), use);
        }
        catch (LayerOutOfRangeException loore)
        {
             // Layer and slice range errors are rethrown unchanged rather than wrapped.
             throw loore;
        }
        catch (SliceOutOfRangeException soore)
        {
             throw soore;
        }
        catch (MetadataManagerException mme)
        {
             throw new DataDirectorException(mme.getMessage(), mme);
        }
    }

    /**
     * Checks whether drill with the same arguments would act, using the same lookups without
     * changing the query. Bit 1 is tested before 0x10 here, so flags carrying both bits are judged
     * by the offset-step rules.
     */
    public
    boolean drillOK( int edge, int index, int layer, int flags )
           throws EdgeOutOfRangeException, LayerOutOfRangeException,
                  SliceOutOfRangeException, DataDirectorException
    {
        CubeCursor cc = m_cc;
        if (cc == null)
            return false;

        QueryDataAccess access = cc.getDataAccess();

        String[] arr = getDimName(edge, index, true, false);
        // Unlike drill, a missing name is reported as LayerOutOfRangeException carrying the index
        // and the edge's layer count.
        if ((arr == null) || (arr.length == 0))
            throw new LayerOutOfRangeException(index,
                                               access.getLayerCount(edge));

        String dimSource = arr[0];

        // check if we're dealing with BI level steps
        if ((flags & 1) != 0)
        {
            Selection sel = m_cc.m_sels.find(dimSource);

            try
            {
                if ((sel == null) || (sel.getHierarchy() ==  null))
                    return false;

                // A Boolean true here means the member is calculated, and such a member cannot
                // take a level step. Any other value, including null, lets the check continue.
                Object calculatedMember = access.getMemberMetadata(edge, index, layer, "isCalculatedMember");
                if ((calculatedMember instanceof Boolean)
                        && (((Boolean) calculatedMember).booleanValue() == true))
                    return false;

                String hierarchyID = sel.getHierarchy();
                MDHierarchy hierarchy = (MDHierarchy) m_query.getMDObject("Unique ID", hierarchyID, "Hierarchy");
                // A hierarchy the query cannot resolve, or one without levels, counts as
                // drillable. A hierarchy with levels additionally needs a next level from
                // _getNextLevel.
                if ((hierarchy == null) || (hierarchy.getLevels() == null) || (hierarchy.getLevels().length <= 0))
                    return true;

                String targetLvlID = _getNextLevel(access, edge, index, layer, dimSource, sel.getHierarchy());
                return (targetLvlID != null);
            }
            catch (MetadataManagerException mde)
            {
                // Metadata lookup failures answer false instead of being thrown.
                return false;
            }
        }
        else if ((flags & 0x10) != 0)
        {
            Selection sel = m_cc.m_sels.find(dimSource);

            // For the level-step case only the selection is checked: at least one drill level step
            // must be present, and the member itself is not examined.
            if ((sel != null) && (sel.getDrillLevelStepCount() > 0))
                return true;
            else
                return false;
        }
        else
        {
            // perform the aggdrill step
            int ds = ((Integer) access.getMemberMetadata(
                edge, index, layer, "drillState")).intValue();
            // Decoded the same way as in drill: bit 1 gives 1, bit 2 gives -1, neither gives 0.
            int direction = ((ds & 1) > 0) ? 1 : (((ds & 2) > 0) ? -1 : 0);

            if (direction == 0)
                return false;
            else
            {
                try
                {
                    Selection sel = m_cc.m_sels.find(dimSource);
                    String member = cc._makeString(access.getMemberMetadata(
                        edge, index, layer, "value"));

                    // An aggregate drill is allowed only when the dimension has a selection with a
                    // non-empty hierarchy ID and the member has a non-empty value.
                    if ((sel == null) || (sel.getHierarchy() == null) ||
                        (sel.getHierarchy().equals("")) ||
                        (member == null) || (member.equals("")))
                        return false;
                    else
                        return true;
                }
                catch (LayerOutOfRangeException loore)
                {
                    throw loore;
                }
                catch (SliceOutOfRangeException sore)
                {
                    throw sore;
                }
            }
        }
    }

    /**
     * Moves the edge's current position to the slice at index. The slice is mapped to a cube
     * slice, expanded by the cursor into a full position, and applied by _changeEdge. Edge and
     * slice range errors pass through; any other failure becomes SliceOutOfRangeException with
     * dimension -1 and the requested index in its message.
     */
    public
    boolean changeEdgeCurrentSlice(int edge, int index)
           throws EdgeOutOfRangeException, SliceOutOfRangeException,
                  DataDirectorException
    {
        CubeCursor cc = m_cc;
        if (cc == null)
            return false;

        QueryDataAccess access = cc.getDataAccess();
        if (access == null)
            return false;

        try
        {
            long cIndex = access.getCubeSlice(edge, index);

            // The layer handed to getContextFromAbsolute is the cube layer for the edge's layer
            // count minus one; with 3 layers that is getCubeLayer(edge, 3) - 1.
            return _changeEdge( edge,
                                cc.getContextFromAbsolute(
                                           edge,
                                           access.getCubeLayer( edge,
                                                            access.getLayerCount( edge ) ) - 1,
                                           cIndex ) );
        }
        catch (SliceOutOfRangeException soore)
        {
             throw soore;
        }
        catch (EdgeOutOfRangeException eoore)
        {
             throw eoore;
        }
        catch (Exception ce)
        {
             throw new SliceOutOfRangeException(MessageFormat.format(cc.getQuery().
                                                                     getResourceString("Index out of range in metadata cursor for edge, dimension, index: "),
                new String[]{ Integer.toString(edge), "-1", Long.toString(index) }));
        }
    }

    /**
     * Sets the cursor's true position for edge to pos, then has the query fire a data-changed
     * event listing the changed edges together with the QDR of the new position. The last argument
     * to fireDataChanged tells the query whether this director is a RelationalQueryDataDirector.
     * Both slice-change methods end here.
     */
    protected
    boolean _changeEdge(int edge, long[] pos)
        throws Exception
    {
        QueryDataAccess access = m_cc.getDataAccess();

        access.getCubeCursor().setTrueHPos(edge, pos, false);

        BitSet bs = new BitSet(4);
        // The changed set always contains edge itself.
        bs.set(edge);

        DataChangedEvent dce = null;
        if (edge == 2)
        {
            /**
             * add all dependent changes
             */
            DimTree dt = m_cc.getDimensionTree();
            if ( dt != null )
            {
                // For edge 2, edges 0 and 1 are added whenever the dimension tree reports that
                // they depend on edge 2 under the current selections; if only edge 0 depends, the
                // set is {0, 2}.
                for ( int i = 0; i < 2; ++i )
                {
                    if ( dt.checkEdgeDependencies( i, 2, m_cc.m_sels ) )
                    {
                        bs.set( i );
                    }
                }
            }
            boolean reset_edge_dependent = true;
            // Both branches pass true for the reset flag; they differ in the set of edges and in
            // passing 0 here versus -1 for other edges.
            dce = new DataChangedEvent( m_query, reset_edge_dependent, bs, 0, null );
        }
        else {
            dce = new DataChangedEvent(m_query, true, bs, -1, null);
        }

        m_query.fireDataChanged( dce, null, access.getCubeCursor().getQDRFromHPos( edge, pos, false ), edge, 
             ( this instanceof RelationalQueryDataDirector ) );

        return true;
    }

    /**
     * Moves edge to the hierarchical position index, taking the new members for layers 0 through
     * slice while trying to keep the members that were current in deeper layers. The old values of
     * those deeper layers are saved and the edge cursor is placed on the merged position. Each
     * deeper layer whose member changed is then searched for the saved value and set to its index,
     * or to 0 if it is not found. The final position goes to _changeEdge.
     */
    public
    boolean changeEdgeCurrentHPos(int edge, int[] index, int slice)
           throws EdgeOutOfRangeException, LayerOutOfRangeException,
                  SliceOutOfRangeException, DataDirectorException
    {
        CubeCursor cc = m_cc;
        if ( cc == null )
            return false;

        QueryDataAccess access = cc.getDataAccess();
        if ( access == null )
            return false;

        // find out the matching pos of incoming index[].
        long[] cIndex = access.getCubeHPos(edge, QueryUtil.getLongFromInt(index));

        int cDims = cc.getDimensionDepth(edge, 0);
        int cSlice = access.getCubeLayer(edge, slice);

        String[] dimVals = null; // dimVal of the slice
        long[] oldCIndex = null; // cIndex in corresponding to index when call this routine.

        // Old values are only needed when the changed layer is not the last. With cDims = 3 and
        // cSlice = 0, layers 1 and 2 are remembered; with cSlice = 2 nothing is.
        if ( cSlice < cDims - 1 )
        {
            // find out old values.
            oldCIndex = cc.getTrueHPos( edge );

            // Entries up to cSlice stay null; only the deeper layers are filled below.
            dimVals = new String[oldCIndex.length];

        }

        if ( dimVals != null )
        {
            for ( int i = cSlice + 1; i < cDims; ++i )
            {
                dimVals[i] = cc._makeString(
                    cc.getSpecificDimValue( edge, oldCIndex, i, oldCIndex[i], "value" ) );

                // A deeper layer without a current value aborts the move before any position is
                // changed.
                if ( dimVals[i] == null ) // check if there is a value for it.
                    throw new SliceOutOfRangeException(MessageFormat.format(access.
                        getCubeCursor().
                        getQuery().
                        getResourceString("Index out of range in metadata cursor for edge, dimension, index: "),
                        new String[]
                        { Integer.toString(edge),
                        Integer.toString(i),
                        Long.toString(cIndex[i]) }));
            }
        }

        long[] orig_pos = new long[cDims];
        EdgeCursor ec = cc.checkEdgeArg(edge);
        // A missing edge cursor answers false as long as there are layers to position.
        if ((ec == null) && (cDims > 0))
            return false;

        try
        {
            // construct the new index.
            //
            long[] setIndex = new long[cDims];
            for (int i = 0; i < setIndex.length; ++i)
            {
                // Layers up to cSlice take the new position and deeper ones the old, so cSlice =
                // 0, cIndex = {4, 0, 0} and old {1, 2, 5} give {4, 2, 5}. When cSlice is the last
                // layer every index takes the first branch, so oldCIndex, null in that case, is
                // not read.
                setIndex[i] = (i <= cSlice) ? cIndex[i] : oldCIndex[i];
                orig_pos[i] = setIndex[i]; // need to save the orig_pos for comparasion later
            }
            // The cursor must be on the merged position before the lookups below, because they
            // read values relative to it. A NoDataException here is reported as a slice range
            // error.
            ec.setPosition(setIndex);
        }
        catch (NoDataException noe)
        {
             // this is illegal, lets create a soore
             throw new SliceOutOfRangeException(noe.getMessage(), noe);
        }

        //
        // Find the matching items for each below slice if one was selected
        // before this routine was called.
        for ( int i = cSlice + 1; i < cDims; ++i )
        {
            // A deeper layer is searched only when the member now at its old index differs from
            // the saved value; findMember returning -1 resets that layer to 0. Layers are handled
            // outermost first, so each search already sees the corrected indices of the layers
            // above it.
            if ( ( dimVals[i] == null ) ||
                 ( !( dimVals[i].equals( cc.getSpecificDimValue( edge, orig_pos, i, oldCIndex[i], "value" ) ) ) ) )
            {
                long idx = cc.findMember(edge, orig_pos, i, dimVals[i], "value", 1);

                if ( idx == -1 )
                    orig_pos[i] = 0;
                else
                    orig_pos[i] = idx;
            }
        }

        try
        {
            // A slice error from the change is reported as a layer error when cSlice is not below
            // the layer count of edge 2, and otherwise as a slice error with index -1.
            return _changeEdge( edge, orig_pos );
        }
        catch (SliceOutOfRangeException soore)
        {
            // See if found dim was out of range
            if (cSlice >= access.getLayerCount(2))
                throw new LayerOutOfRangeException(MessageFormat.format(access.
                    getCubeCursor().
                    getQuery().
                    getResourceString("Dimension out of range in metadata cursor for edge, dimension: "),
                    new String[]
                    { Integer.toString(edge), Integer.toString(cSlice)}));
            else // return the slice exception
                throw new SliceOutOfRangeException(MessageFormat.format(access.
                    getCubeCursor().
                    getQuery().
                    getResourceString("Index out of range in metadata cursor for edge, dimension, index: "),
                    new String[]
                    { Integer.toString(edge), Integer.toString(cSlice), "-1" }));
        }
        catch ( Exception ce )
        {
            // Any other failure from _changeEdge is wrapped with its message.
            throw new DataDirectorException(ce.getMessage(), ce);
        }
    }

    public
    void addDataDirectorListener(DataDirectorListener ddl)
    {
        try
        {
            // This method declares no checked exceptions, so each checked failure of registration
            // is rethrown as QueryRuntimeException with the original as cause.
            m_query.addDataDirectorListener(ddl, this);
        }
        catch (SelectionException use)
        {
            throw new QueryRuntimeException(use.getMessage(), use);
        }
        catch (MetadataManagerException use)
        {
            throw new QueryRuntimeException(use.getMessage(), use);
        }
        catch (CloneNotSupportedException use)
        {
            throw new QueryRuntimeException(use.getMessage(), use);
        }
        catch (InvalidStepArgException use)
        {
            throw new QueryRuntimeException(use.getMessage(), use);
        }
        catch (QueryException use)
        {
            throw new QueryRuntimeException(use.getMessage(), use);
        }
    }

    public
    void removeDataDirectorListener(DataDirectorListener ddl)
    {
        // The director is passed along with the listener, as in addDataDirectorListener.
        m_query.removeDataDirectorListener(ddl, this);
    }

    /**
     * Applies map at one of three scopes: edge -1 sets the query-wide map, dimension -1 sets the
     * map for the whole edge, and otherwise the map goes to the dimension names found at (edge,
     * dimension) with composite lookup. Any failure while applying is wrapped in
     * DataDirectorException.
     */
    public
    void setMetadataMap( int edge, int dimension, MetadataMap map, int flags )
          throws EdgeOutOfRangeException, LayerOutOfRangeException,
                 DataDirectorException
    {
        if (edge == -1)
        {
            // set the global metadata map...
            try
            {
                m_query.applyMetadataMap(null, map);
            }
            catch (Exception e)
            {
                throw new DataDirectorException(e.getMessage(), e);
            }

            return;
        }

        // check for -1 on dimension
        if (dimension == -1)
        {
            // set the edge map...
            try
            {
                MetadataMap em = null;
                if ((em = m_query.getMetadataMap(edge)) == null)
                    m_query.applyMetadataMap(edge, map);
                else
                    m_query.applyMetadataMap(edge, map);
            }
            catch (Exception e)
            {
                throw new DataDirectorException(e.getMessage(), e);
            }

            return;
        }

        String[] dimName = getDimName(edge, dimension, true, true);
        // A null name list, as returned when no cursor is set, leaves all maps unchanged without
        // an error.
        if (dimName != null)
        {
            try
            {
                for (int i = 0; i < dimName.length; ++i)
                {
                    MetadataMap sm = null;
                    if ((sm = m_query.getMetadataMap(dimName[i])) == null)
                    {
                        m_query.applyMetadataMap(dimName[i], map);
                        return;
                    }
                    else
                        m_query.applyMetadataMap(dimName[i], map);
                }
            }
            catch (Exception e)
            {
                throw new DataDirectorException(e.getMessage(), e);
            }
        }
    }

    public
    void setDataMap( DataMap dataMap, int edge, int index )
         throws DataDirectorException
    {
        // Only the query-wide data map is set; edge and index are not read, and a null map changes
        // nothing.
        if (dataMap != null)
        {
            // just set the global one...
            m_query.applyDataMap(dataMap);
        }
    }

    public
    MetadataMap getMetadataMap( int edge, int dimension )
          throws EdgeOutOfRangeException, LayerOutOfRangeException
    {
        // The composite dimension names are passed along with the edge and dimension indices, so
        // the lookup can fall back by scope.
        return QueryUtil.getMetadataMap( m_query, getDimName( edge, dimension, true, true ), edge, dimension);
    }

    public
    DataMap getDataMap( )
    {
        return ( m_query.getDataMap() );
    }

    /**
     * Reorders the measures by replacing the measure selection with one member step listing every
     * measure in a new order. The measures at importIndex and targetIndex on the measure layer are
     * read, then the current list is copied and rearranged by reorderType: 1 swaps, 2 moves
     * before, 3 moves after. The answer is false when any lookup fails or the type is unknown, and
     * true without touching the query when both indices name the same measure.
     */
    public
    boolean reorder(int srcEdge, int importIndex, int targetIndex, int reorderType)
           throws EdgeOutOfRangeException, LayerOutOfRangeException,
                  DataDirectorException
    {
        String[] measures = m_query.getMeasures();

        if (measures == null)
            return false;

        DimTree dt = m_cc.getDimensionTree();
        if (dt == null)
            return false;

        Node node = null;

        try
        {
            node = new Node(m_cc.getMeasureDim());
        }
        catch (InvalidMetadataException ime)
        {
             throw new QueryRuntimeException( ime.getMessage(), ime );
        }

        // The measure dimension's place in the tree gives the edge and layer to read; -1 for
        // either means measures are not laid out and ends with false.
        int tedge = dt.getEdge(node);
        if (tedge == -1)
            return false;

        int edge = tedge;
        int dimension = dt.getNode(node);

        if (dimension == -1)
            return false;

        QueryDataAccess access = m_cc.getDataAccess();
        if (access == null)
            return false;

        // find the measure at importIndex
        String importMember = null;
        String targetMember = null;

        try
        {
            importMember = (String) access.getMemberMetadata(edge, dimension, importIndex, "value");
            targetMember = (String) access.getMemberMetadata(edge, dimension, targetIndex, "value");
        }
        catch (SliceOutOfRangeException sorie)
        {
             // A position past the measure layer is reported as a layer range error.
             throw new LayerOutOfRangeException(sorie.getMessage(), sorie);
        }

        if ((importMember == null) || (targetMember == null))
            return false;

        if (importMember.equals(targetMember))
            return true;

        Vector newOrder = new Vector();
        for (int i = 0; i < measures.length; ++i)
            newOrder.addElement(measures[i]);

        switch (reorderType)
        {
            case 1:     // swap
                {
                    int idx1 = newOrder.indexOf(importMember);
                    int idx2 = newOrder.indexOf(targetMember);

                    if ((idx1 == -1) || (idx2 == -1))
                        return false;

                    // Swap example: measures {A, B, C} with import A and target C give {C, B, A}.
                    newOrder.setElementAt(importMember, idx2);
                    newOrder.setElementAt(targetMember, idx1);
                }
                break;

            case 2:     // move before
                {
                    int idx1 = newOrder.indexOf(importMember);

                    if (idx1 == -1)
                        return false;

                    // The import measure is removed first, so the target index comes from the
                    // shortened list; with {A, B, C, D}, moving D before B gives {A, D, B, C}.
                    newOrder.removeElementAt(idx1);

                    int idx2 = newOrder.indexOf(targetMember);

                    if (idx2 == -1)
                        return false;

                    newOrder.insertElementAt(importMember, idx2);
                }
                break;

            case 3:     // move after
                {
                    int idx1 = newOrder.indexOf(importMember);

                    if (idx1 == -1)
                        return false;

                    newOrder.removeElementAt(idx1);

                    int idx2 = newOrder.indexOf(targetMember);

                    if (idx2 == -1)
                        return false;

                    // Moving A after C in {A, B, C} first gives {B, C}; C is then last, so A is
                    // appended, giving {B, C, A}, while moving C after A gives {A, C, B}.
                    if (idx2 == (newOrder.size() - 1))
                        newOrder.addElement(importMember);
                    else
                        newOrder.insertElementAt(importMember, idx2 + 1);
                }
                break;

            default:
                return false;
        }

        Selection sl = null;
        try
        {
            sl = new Selection(m_cc.getMeasureDim());
        }
        catch (InvalidMetadataException ime)
        {
             throw new QueryRuntimeException( ime.getMessage(), ime );
        }

        MemberStep ms = new MemberStep(sl.getDimension());
        // The step holds the full reordered list, not only the moved measures.
        ms.setMembers(newOrder);

        sl.addStep(ms);

        try
        {
            m_query.applySelection(sl);
            return true;
        }
        catch (Exception e)
        {
            throw new DataDirectorException(e.getMessage(), e);
        }
    }

    // unsupported operations return false

    public
    boolean insertValueCalc( int row, int column, int flags, Object calc )
         throws RowOutOfRangeException, ColumnOutOfRangeException,
                DataDirectorException
    {
        return false;
    }

    public
    boolean insertMemberCalc( int edge, int layer, int slice, int flags, Object calc )
          throws EdgeOutOfRangeException, LayerOutOfRangeException,
                 SliceOutOfRangeException, DataDirectorException
    {
        return false;
    }

    public
    boolean deleteValueCalc( int row, int column )
         throws RowOutOfRangeException, ColumnOutOfRangeException,
                DataDirectorException
    {
        return false;
    };

    public
    boolean deleteMemberCalc( int edge, int layer, int slice )
          throws EdgeOutOfRangeException, LayerOutOfRangeException,
                 SliceOutOfRangeException, DataDirectorException
    {
        return false;
    }

    /**
     * The multi-slice and path-based drill overloads answer false, unlike the single-member forms
     * above.
     */
    public
    boolean drill(int edge, int layer, int[] slices, int flags)
          throws EdgeOutOfRangeException, LayerOutOfRangeException,
                 SliceOutOfRangeException, DataDirectorException
    {
        return false;
    }

    public
    boolean drillOK(int edge, int layer, int[] slices, int flags)
              throws EdgeOutOfRangeException, LayerOutOfRangeException,
                     SliceOutOfRangeException, DataDirectorException
    {
        return false;
    }

    public
    boolean refresh()
            throws DataDirectorException
    {
        try
        {
            // Differs from revalidate only in the flag passed to Query.refresh: false here, true
            // there.
            m_query.refresh(false);
            return true;
        }
        catch (Exception e)
        {
            throw new DataDirectorException(e.getMessage(), e);
        }
    }

    public
    boolean revalidate()
            throws DataDirectorException
    {
        try
        {
            m_query.refresh(true);
            return true;
        }
        catch (Exception e)
        {
            throw new DataDirectorException(e.getMessage(), e);
        }
    }

    public
    void setOutline(boolean outline)
          throws DataDirectorException
    {
        // The outline setting is not stored, and isOutline below always answers false.
        return;
    }

    public
    boolean isOutline()
    {
        return false;
    }

    public
    boolean isCancelable()
    {
        return false;
    }

    public
    boolean cancel()
    {
        // isCancelable answers false in this class, so m_query.cancel runs only when a subclass
        // overrides it to answer true.
        if (isCancelable())
        {
            m_query.cancel();
            return true;
        }
        else
            return false;
    }

    public
    void setManualUpdate()
    {
        try
        {
            // Pairs with update, which turns automatic updating back on.
            m_query.setAutoUpdate(false);
        }
        catch (Exception e)
        {
            throw new QueryRuntimeException(e.getMessage(), e);
        }
    }

    public
    void update()
          throws DataDirectorException
    {
        try
        {
            // Applies pending changes, then restores automatic updating. If the update fails,
            // auto-update is still restored, a failure of that restore is ignored, and the
            // original exception is reported.
            m_query.update();
            m_query.setAutoUpdate(true);
        }
        catch (Exception e)
        {
            try
            {
                m_query.setAutoUpdate(true);
            }
            catch (Exception e2)
            {}

            throw new DataDirectorException(e.getMessage(), e);
        }
    }

    public
    MetadataMap getSupportedMetadataMap()
    {
        // The query-wide supported metadata map comes from MapSupport, with null as the first
        // argument and true as the second.
        return new MapSupport(m_query).getMetadataMap(null, true);
    }

    public
    LayerMetadataMap getSupportedLayerMetadataMap()
    {
        // Nine dimension-level metadata names are reported as supported, whatever the query holds.
        String[] dimMDS = new String[]
        {
            "dimName", "dimDisplayName",
            "dimShortName", "dimLongName",
            "dimMediumName",
            "dimLongPluralName",
            "dimShortPluralName",
            "dimCanPivot", "dimIsHierarchical"
        };

        return new LayerMetadataMap(dimMDS);
    }

    public
    DataMap getSupportedDataMap()
    {
        return new MapSupport(m_query).getSupportedDataMap();
    }

    public
    boolean drill(int edge, int layer, int slice, String path, String target,
                  int flags)
            throws EdgeOutOfRangeException, LayerOutOfRangeException,
                   SliceOutOfRangeException, InvalidDrillPathException,
                   InvalidDrillTargetException, DataDirectorException
    {
        return false;
    }

    public
    boolean drillOK(int edge, int layer, int slice, String path, String target,
                  int flags)
            throws EdgeOutOfRangeException, LayerOutOfRangeException,
                   SliceOutOfRangeException, InvalidDrillPathException,
                   InvalidDrillTargetException, DataDirectorException
    {
        return false;
    }

    public
    boolean drill(int edge, int layer, int[] slices, String path, String target,
                  int flags)
            throws EdgeOutOfRangeException, LayerOutOfRangeException,
                   SliceOutOfRangeException, InvalidDrillPathException,
                   InvalidDrillTargetException, DataDirectorException
    {
        return false;
    }

    public
    boolean drillOK(int edge, int layer, int[] slices, String path, String target,
                  int flags)
            throws EdgeOutOfRangeException, LayerOutOfRangeException,
                   SliceOutOfRangeException, InvalidDrillPathException,
                   InvalidDrillTargetException, DataDirectorException
    {
        return false;
    }

    public
    boolean setSorts(SortInfo[] sorts)
          throws LayerOutOfRangeException, DataDirectorException
    {
        return false;
    }

    public
    SortInfo[] getSorts()
         throws LayerOutOfRangeException, DataDirectorException
    {
        return null;
    }

    public
    boolean setColumnSorts(ColumnSortInfo[] sorts)
          throws LayerOutOfRangeException, DataDirectorException
    {
        return false;
    }

    public
    ColumnSortInfo[] getColumnSorts()
                    throws LayerOutOfRangeException, DataDirectorException
    {
        return null;
    }

    public
    void setProperty(String name, Object value)
            throws DataDirectorException
    {
        // A null name, an unknown name or a value of the wrong type is ignored without error.
        if ( name == null)
            return;

        if ( (name.equals("totalsVisibleMode")) &&
             (value instanceof Boolean) )
        {
            boolean mode = ((Boolean)value).booleanValue();
            // Caches are cleared only when the mode actually changes and a cursor is set, so
            // setting the same value again does nothing.
            if (mode!=m_totalMode)
            {
                m_totalMode = mode;
                if (m_cc!=null)
                    m_cc.clearAllCaches();
            }
        }
        else if ((name.equals("cacheLimit")) &&
            (value instanceof Integer))
        {
            m_cacheLimit = ((Integer)value).intValue();
            // -1 selects the default, so setProperty("cacheLimit", -1) stores 1000; any other
            // value, including 0 or other negatives, is stored as given. The two scan limits below
            // work the same way, with defaults of 1000 and 100.
            if (m_cacheLimit == -1)
                m_cacheLimit = 1000; // some default value
        }
        else if ((name.equals("uniqueMembersScanLimit")) &&
            (value instanceof Integer))
        {
            m_uniqueParentLimit = ((Integer)value).intValue();
            if (m_uniqueParentLimit == -1)
                m_uniqueParentLimit = 1000; // some default value
        }
        else if ((name.equals("relIndentScanLimit")) &&
            (value instanceof Integer))
        {
            m_relIndentLimit = ((Integer)value).intValue();
            if (m_relIndentLimit == -1)
                m_relIndentLimit = 100; // some default value
        }


        return;
    }

    public
    Object getProperty(String name)
                throws DataDirectorException
    {
        if (name == null)
            return null;

        if (name.equals("OLAPSources"))
        {
            // Only this property is answered by the query; the rest come from this director's
            // fields or fixed values.
            return m_query.getProperty(name);
        }
        else if (name.equals("totalsVisibleMode"))
        {
            return new Boolean(m_totalMode);
        }
        else if (name.equals("cacheLimit"))
        {
            return new Integer(m_cacheLimit);
        }
        else if (name.equals("uniqueMembersScanLimit"))
        {
            return new Integer(m_uniqueParentLimit);
        }
        else if (name.equals("relIndentScanLimit"))
        {
            return new Integer(m_relIndentLimit);
        }
        else if ( (name.equals("sortsSupported")) ||
                  (name.equals("columnSortsSupported")) ||
                  (name.equals("pageSortsSupported")) )
            return new Boolean(false);
        else if (name.equals("dd2DrillSupported"))
        {
            return new Boolean(false);
        }
        else if (name.equals("hiddenEdgeSupported"))
        {
            return new Boolean(true);
        }
        else
            return null;
    }

    public
    void setQuery (Query q)
    {
       // Only the query is replaced; the cursor and the limit fields keep their values.
       m_query = q;
    }

    // members
    protected transient boolean m_totalMode = true;
    /**
     * Every field except m_cc is transient. Field initializers do not run when an object is
     * deserialized, so a deserialized director has m_query null, m_totalMode false and these
     * limits 0 until setQuery and setProperty set them again.
     */
    protected transient int m_cacheLimit = 1000;
    protected transient int m_relIndentLimit = 100;
    protected transient int m_uniqueParentLimit = 1000;
    /**
     * Shared by all navigation methods; null until setCubeCursor is called.
     */
    protected CubeCursor m_cc = null;
    protected transient Query m_query = null;

    /**
     * Returns the dimension names at (edge, index) as given by the cursor, or null when no cursor
     * is set. normal and composite are passed through unchanged, and callers that index [0]
     * directly need a cursor to be present.
     */
    private
    String[] getDimName(int edge, int index, boolean normal, boolean composite)
         throws EdgeOutOfRangeException, LayerOutOfRangeException
    {
        if (m_cc == null)
            return null;

        return m_cc.getDimName(edge, index, normal, composite);
    }
}
