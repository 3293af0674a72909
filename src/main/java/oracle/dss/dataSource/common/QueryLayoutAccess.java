package oracle.dss.dataSource.common;

import oracle.dss.util.DataSource;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.LayoutAccess;

/**
 * The layout of a query as a builder or a view changes it: a copy of the query's measures and
 * of the dimensions on its edges, which Query.applyLayoutAccess gives back to the query.
 */
public class QueryLayoutAccess implements LayoutAccess
{
    private Query m_query;
    private String[] m_measures;
    private String[][] m_layout;
    private boolean m_measuresChanged = false;
    private boolean m_layoutChanged = false;

    /**
     * Measures and layout are read once, here. Later changes to the query are not seen, and
     * changes made here reach the query only through applyLayoutAccess.
     */
    public QueryLayoutAccess(Query query)
    {
        m_query = query;
        m_measures = query.getMeasures();
        m_layout = getLayout(query);
    }

    /**
     * The query itself when it is a data source (as a client query is); else null.
     */
    public DataSource getDataSource()
    {
        return (m_query instanceof DataSource) ? (DataSource)m_query : null;
    }

    public String[] getMeasures(String type)
    {
        // The type is ignored: every type gets the same measures.
        return m_measures;
    }

    public void setMeasures(String[] measures)
    {
        m_measures = measures;
        // Set on every call, even when the measures are the same, so applyLayoutAccess treats them
        // as changed.
        m_measuresChanged = true;
    }

    /**
     * The dimensions, by unique id, on the edges: one array of layers per edge.
     */
    public String[][] getLayout()
    {
        return m_layout;
    }

    public void setLayout(String[][] layout)
    {
        m_layout = layout;
        m_layoutChanged = true;
    }

    public int getMeasureEdge()
    {
        int[] location = getMeasureLocation();
        return (location == null) ? -1 : location[0];
    }

    public int getMeasureLayer()
    {
        int[] location = getMeasureLocation();
        return (location == null) ? -1 : location[1];
    }

    /**
     * Whether the dimension at edge and layer is the query's time dimension, for the type "time";
     * false for any other type.
     */
    public boolean isSpecialDimension(int edge, int layer, String type)
        throws EdgeOutOfRangeException, LayerOutOfRangeException
    {
        // Edge and layer are checked before the type, so an out-of-range position throws even for
        // a type other than "time".
        int edgeCount = (m_layout == null) ? 0 : m_layout.length;
        if (edge < 0 || edge >= edgeCount)
            throw new EdgeOutOfRangeException(edge, edgeCount);
        int layerCount = (m_layout[edge] == null) ? 0 : m_layout[edge].length;
        if (layer < 0 || layer >= layerCount)
            throw new LayerOutOfRangeException(layer, layerCount);
        return "time".equalsIgnoreCase(type) && m_query != null && m_query.isTimeDimension(m_layout[edge][layer]);
    }

    public void setCursorEvaluation(boolean evaluate)
    {
        // the layout is applied whole by Query.applyLayoutAccess; no cursors are evaluated here
    }

    public void release()
    {
        // After release, getDataSource gives null, the measure edge and layer are -1 and
        // isSpecialDimension is false. The copied measures and layout can still be read.
        m_query = null;
    }

    boolean isMeasuresChanged()
    {
        return m_measuresChanged;
    }

    boolean isLayoutChanged()
    {
        return m_layoutChanged;
    }

    // the edge and layer of the query's measure dimension in the layout, or null
    private int[] getMeasureLocation()
    {
        if (m_query == null || m_layout == null)
            return null;
        String measureDim;
        try
        {
            measureDim = m_query.getMeasureDimension();
        }
        catch (InvalidMetadataException e)
        {
            // A metadata failure counts as no measure dimension, so edge and layer read -1 and
            // nothing is thrown.
            return null;
        }
        // Example: with layout {{"D1"},{"D2","M"}} and measure dimension "M", the result is {1,
        // 1}. Null edges are skipped.
        for (int edge = 0; measureDim != null && edge < m_layout.length; edge++)
        {
            for (int layer = 0; m_layout[edge] != null && layer < m_layout[edge].length; layer++)
            {
                if (measureDim.equals(m_layout[edge][layer]))
                    return new int[] {edge, layer};
            }
        }
        return null;
    }

    private static String[][] getLayout(Query query)
    {
        DimTree tree = query.getDimensionTree();
        if (tree == null)
            return null;
        try
        {
            Node[][] nodes = tree.getDimTree();
            return (nodes == null) ? null : Node.getStringArray(nodes);
        }
        catch (CloneNotSupportedException e)
        {
            // Rethrown unchecked, so the constructor declares no exception.
            throw new QueryRuntimeException(e.getMessage(), e);
        }
    }
}
