package oracle.dss.util;

/**
 * The layout of a query as a view shows it: the data source it comes from, the measures it
 * shows, where the measures lie (edge and layer), and the dimensions on the edges.
 */
public interface LayoutAccess
{
    /**
     * The data source whose layout this access reads and changes.
     */
    public DataSource getDataSource();

    /**
     * The measures, each as its metadata of the given type (such as "value", the unique id).
     */
    public String[] getMeasures(String type);

    /**
     * Replaces the measures the view shows.
     */
    public void setMeasures(String[] measures);

    /**
     * Puts the dimensions, by unique id, on the edges: one array of layers per edge.
     */
    public void setLayout(String[][] layout);

    /**
     * The edge the measures lie on; negative when there are none.
     */
    public int getMeasureEdge();

    /**
     * The layer of the measures on their edge; negative when there are none.
     */
    public int getMeasureLayer();

    /**
     * Whether the dimension at edge and layer is of the given special type (such as "time").
     */
    public boolean isSpecialDimension(int edge, int layer, String type)
        throws EdgeOutOfRangeException, LayerOutOfRangeException;

    /**
     * Whether cursors are evaluated while the layout changes.
     */
    public void setCursorEvaluation(boolean evaluate);

    /**
     * Call when done with the access. It is not meant to be used after this.
     */
    public void release();
}
