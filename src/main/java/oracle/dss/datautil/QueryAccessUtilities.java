package oracle.dss.datautil;

import java.util.Arrays;
import java.util.Vector;

import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.util.DataAccess;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.LayoutAccess;

/**
 * A query's QueryAccess, with the layout the query is shown in and the error handler the
 * builders report through, and the look-ups the builders make of them.
 */
public class QueryAccessUtilities
{
    private QueryAccess m_queryAccess;
    private LayoutAccess m_layoutAccess;
    private ErrorHandler m_errorHandler;

    public QueryAccessUtilities(QueryAccess queryAccess, LayoutAccess layoutAccess, ErrorHandler errorHandler)
    {
        m_queryAccess = queryAccess;
        m_layoutAccess = layoutAccess;
        m_errorHandler = errorHandler;
    }

    public QueryAccess getQueryAccess()
    {
        return m_queryAccess;
    }

    public LayoutAccess getLayoutAccess()
    {
        return m_layoutAccess;
    }

    /** Drops the layout access (the builder has released it). */
    public void clearLayoutAccess()
    {
        // Afterwards getLayout returns null, so getDimEdge gives -1 and maintainHiddenDimensions
        // does nothing.
        m_layoutAccess = null;
    }

    /** The layout is now that of a table: its relational layout access takes the cube one's place. */
    public void setRelationalLayoutAccess(LayoutAccess layoutAccess)
    {
        m_layoutAccess = layoutAccess;
    }

    public ErrorHandler getErrorHandler()
    {
        return m_errorHandler;
    }

    /**
     * The first count members (all when count is -1) of the dimension's hierarchy, by unique id.
     */
    public Vector getValues(String dimension, String hierarchy, int count, MetadataManager mm)
    {
        return getValues(dimension, hierarchy, count, mm, DataUtils.NAME);
    }

    /**
     * The first count members (all when count is -1) of the dimension's hierarchy, each as its
     * metadata of the label type.
     */
    public Vector getValues(String dimension, String hierarchy, int count, MetadataManager mm, String labelType)
    {
        if (m_queryAccess == null)
            return null;
        return m_queryAccess.getValues(labelType == null ? DataUtils.NAME : labelType, count, dimension, hierarchy, null);
    }

    /**
     * The selection the query access uses for the dimension's members (its automatic selection):
     * the one it holds, or else a new one of the dimension with the query access's default step,
     * which is then set on it. The selection is put on the given hierarchy, or on the dimension's
     * default hierarchy when none is given. Null without a query access or a dimension.
     */
    public oracle.dss.selection.Selection getAutoSelection(String dimension, String hierarchy, MetadataManager mm)
    {
        if (m_queryAccess == null || dimension == null)
            return null;
        // The hierarchy is defaulted only when a metadata manager is given. A null hierarchy
        // leaves the selection's own hierarchy as it is.
        if (hierarchy == null && mm != null)
            hierarchy = DataUtils.getDefaultHierarchy(mm, dimension);
        oracle.dss.selection.Selection selection = m_queryAccess.getSelection(dimension);
        // Only a new selection gets the default step and is set on the query access. A held
        // selection is only moved to the hierarchy, in place.
        boolean isNew = (selection == null);
        if (isNew)
            selection = new oracle.dss.selection.Selection(dimension);
        if (hierarchy != null && !hierarchy.equals(selection.getHierarchy()))
            selection.setHierarchy(hierarchy);
        if (isNew)
        {
            try
            {
                QueryAccess.DefaultStepInfo info = m_queryAccess.getDefaultStep(dimension, hierarchy, false, null, 1);
                if (info != null && info.getStep() != null)
                    selection.addStep(info.getStep());
            }
            catch (Exception e)
            {
                if (m_errorHandler != null)
                    m_errorHandler.error(e, getClass().getName(), "getAutoSelection");
            }
            // The selection is set even when the step look-up failed, so it may have no steps.
            m_queryAccess.setSelection(selection);
        }
        return selection;
    }

    /**
     * The edge of the layout that the dimension is on: DataAccess.PAGE_EDGE + 1 when it is on
     * none (it is hidden); -1 when there is no layout to look in.
     */
    public int getDimEdge(String dimension)
    {
        String[][] layout = getLayout();
        if (layout == null)
            return -1;
        for (int edge = 0; edge < layout.length; edge++)
        {
            if (getDimLayer(layout, dimension, edge) >= 0)
                return edge;
        }
        // The edge one past the page edge stands for hidden, including dimensions not on the
        // layout at all.
        return DataAccess.PAGE_EDGE + 1;
    }

    /**
     * The layer of the dimension on the edge; -1 when it is not on it.
     */
    public int getDimLayer(String dimension, int edge)
    {
        return getDimLayer(getLayout(), dimension, edge);
    }

    /**
     * Hides the dimensions (moves them to the hidden edge after the page edge, or off the layout
     * when it has none), or shows the hidden ones among them (moves them to the page edge); the
     * new layout is set on the layout access.
     */
    public void maintainHiddenDimensions(String[] dimensions, boolean hide)
    {
        String[][] layout = getLayout();
        if (layout == null || dimensions == null)
            return;
        // There are always at least enough edges for the page edge, so shown dimensions have a
        // place. A hidden edge exists only when the layout already has one.
        Vector[] edges = new Vector[Math.max(layout.length, DataAccess.PAGE_EDGE + 1)];
        for (int edge = 0; edge < edges.length; edge++)
            edges[edge] = new Vector((edge < layout.length) ? Arrays.asList(layout[edge]) : new Vector());
        boolean changed = false;
        for (int i = 0; i < dimensions.length; i++)
        {
            // The edge is read from the current layout, not from the edges changed so far.
            int edge = getDimEdge(dimensions[i]);
            // Dimensions already where they are going are skipped: hidden ones when hiding, shown
            // ones when showing.
            if (hide == (edge > DataAccess.PAGE_EDGE))
                continue;
            if (edge < edges.length)
                edges[edge].removeElement(dimensions[i]);
            int to = hide ? DataAccess.PAGE_EDGE + 1 : DataAccess.PAGE_EDGE;
            // When hiding and the layout has no hidden edge, the dimension simply leaves the
            // layout.
            if (to < edges.length)
                edges[to].addElement(dimensions[i]);
            changed = true;
        }
        // The layout access is left untouched when nothing moved.
        if (!changed)
            return;
        String[][] newLayout = new String[edges.length][];
        for (int edge = 0; edge < edges.length; edge++)
            newLayout[edge] = (String[])edges[edge].toArray(new String[edges[edge].size()]);
        m_layoutAccess.setLayout(newLayout);
    }

    private static int getDimLayer(String[][] layout, String dimension, int edge)
    {
        // An edge out of range gives -1 rather than an exception.
        if (layout == null || dimension == null || edge < 0 || edge >= layout.length)
            return -1;
        return Arrays.asList(layout[edge]).indexOf(dimension);
    }

    /**
     * The dimensions on the edges of the layout access: a query's layout, or, when the layout
     * access is the data it lays out, the "dimName" of each layer as a view reads them; else null.
     */
    private String[][] getLayout()
    {
        // A query layout access is asked first, even if it is also a DataAccess.
        if (m_layoutAccess instanceof oracle.dss.dataSource.common.QueryLayoutAccess)
            return ((oracle.dss.dataSource.common.QueryLayoutAccess)m_layoutAccess).getLayout();
        if (!(m_layoutAccess instanceof DataAccess))
            return null;
        DataAccess access = (DataAccess)m_layoutAccess;
        try
        {
            String[][] layout = new String[access.getEdgeCount()][];
            for (int edge = 0; edge < layout.length; edge++)
            {
                layout[edge] = new String[access.getLayerCount(edge)];
                for (int layer = 0; layer < layout[edge].length; layer++)
                    layout[edge][layer] = (String)access.getLayerMetadata(edge, layer, "dimName");
            }
            return layout;
        }
        catch (Exception e)
        {
            if (m_errorHandler != null)
                m_errorHandler.error(e, getClass().getName(), "getLayout");
            return null;
        }
    }

    /**
     * The metadata of the type of the member at the position in the query access's DataAccess of
     * the dimension; null when there is none.
     */
    public Object getMetadataValue(String dimension, int position, String type)
    {
        oracle.dss.util.DataAccess da = (m_queryAccess == null) ? null : m_queryAccess.getDataAccess(dimension);
        // A null DataAccess gives null here, so without a query access the result is null.
        int[] at = findDimension(da, dimension);
        if (at == null)
            return null;
        try
        {
            // A position out of range gives null rather than an exception.
            return da.getMemberMetadata(at[0], at[1], position, type);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * The position of the member (by its "value") in the query access's DataAccess of the
     * dimension; -1 when it is not there.
     */
    public int getDimMemberPosition(String dimension, String value)
    {
        oracle.dss.util.DataAccess da = (m_queryAccess == null) ? null : m_queryAccess.getDataAccess(dimension);
        int[] at = findDimension(da, dimension);
        if (at == null || value == null)
            return -1;
        try
        {
            int extent = da.getEdgeExtent(at[0]);
            for (int i = 0; i < extent; i++)
            {
                // The first member whose "value" matches as a string wins.
                if (value.equals(DataUtils._makeString(da.getMemberMetadata(at[0], at[1], i, "value"))))
                    return i;
            }
        }
        catch (Exception e)
        {
        }
        return -1;
    }

    /**
     * Puts the dimension's selection in the query access on the top level of the hierarchy,
     * all drills closed.
     */
    public boolean collapseAllList(oracle.dss.util.dimensionList.DimListDataModel model, String dimension,
        String hierarchy, boolean available, MetadataManager mm)
    {
        Vector top = null;
        try
        {
            if (hierarchy == null && mm != null)
                hierarchy = DataUtils.getDefaultHierarchy(mm, dimension);
            oracle.dss.metadataManager.common.MDHierarchy hier = (mm == null || hierarchy == null) ? null
                : mm.getHierarchyByUniqueID(hierarchy);
            oracle.dss.metadataManager.common.MDLevel[] levels = (hier == null) ? null : hier.getLevels();
            if (levels != null && levels.length > 0)
            {
                top = new Vector();
                // The first level the hierarchy gives is taken as the top. With no levels, top
                // stays null and the list is expanded to all members.
                top.addElement(levels[0].getUniqueID());
            }
            return setListStep(dimension, hierarchy, top, mm);
        }
        catch (Exception e)
        {
            if (m_errorHandler != null)
                m_errorHandler.error(e, getClass().getName(), "collapseAllList");
            return false;
        }
    }

    /**
     * Puts the dimension's selection in the query access on every member of the hierarchy.
     */
    public boolean expandAllList(oracle.dss.util.dimensionList.DimListDataModel model, String dimension,
        String hierarchy, boolean available, MetadataManager mm)
    {
        try
        {
            if (hierarchy == null && mm != null)
                hierarchy = DataUtils.getDefaultHierarchy(mm, dimension);
            return setListStep(dimension, hierarchy, null, mm);
        }
        catch (Exception e)
        {
            if (m_errorHandler != null)
                m_errorHandler.error(e, getClass().getName(), "expandAllList");
            return false;
        }
    }

    /**
     * Sets the dimension's selection to the default step on the levels, or to all members
     * when levels is null.
     */
    private boolean setListStep(String dimension, String hierarchy, Vector levels, MetadataManager mm)
        throws Exception
    {
        oracle.dss.selection.Selection selection = getAutoSelection(dimension, hierarchy, mm);
        if (selection == null)
            return false;
        // Exceptions from the default step pass to the caller, which reports them.
        oracle.dss.selection.step.Step step = (levels == null)
            ? new oracle.dss.selection.step.AllStep(dimension, hierarchy, null)
            : m_queryAccess.getDefaultStep(dimension, hierarchy, false, levels, 1).getStep();
        if (step == null)
            return false;
        // The steps are replaced only once a step is in hand.
        selection.removeAllSteps();
        selection.addStep(step);
        m_queryAccess.setSelection(selection);
        return true;
    }

    /**
     * The edge and layer of the dimension in the DataAccess, or null.
     */
    private static int[] findDimension(oracle.dss.util.DataAccess da, String dimension)
    {
        if (da == null || dimension == null)
            return null;
        try
        {
            // The first edge and layer of the dimension are used.
            for (int edge = 0; edge < da.getEdgeCount(); edge++)
                for (int layer = 0; layer < da.getLayerCount(edge); layer++)
                    if (dimension.equals(da.getLayerMetadata(edge, layer, "dimName")))
                        return new int[] {edge, layer};
        }
        catch (Exception e)
        {
        }
        return null;
    }

    /**
     * The metadata of the type of the member at the position, for a dimension given as any object
     * (its string is the dimension).
     */
    public Object getMetadataValue(Object dimension, int position, String type)
    {
        return (dimension == null) ? null : getMetadataValue(dimension.toString(), position, type);
    }

    /**
     * The metadata of each of the types of the member at the position, as getMetadataValue gives
     * them; null when there are no types.
     */
    public Object[] getMetadataValue(String dimension, int position, String[] types)
    {
        if (types == null)
            return null;
        Object[] values = new Object[types.length];
        // Each type is looked up on its own, so the DataAccess is fetched once per type.
        for (int i = 0; i < types.length; i++)
            values[i] = getMetadataValue(dimension, position, types[i]);
        return values;
    }
}
