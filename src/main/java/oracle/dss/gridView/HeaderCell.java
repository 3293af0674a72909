package oracle.dss.gridView;

import oracle.bali.ewt.pivot.AbstractPivotHeaderCell;
import oracle.dss.util.EdgeComponentInfo;

/**
 * A cell of a grid view's header: the member at a layer and slice of an edge
 * of the view's data, spanning its depth in layers. Each kind of view reads the
 * cell's text its own way.
 */
public abstract class HeaderCell extends AbstractPivotHeaderCell
{
    public HeaderCell(GridViewCommon view, int edge, int layer, int slice, int depth)
    {
        // The cell spans depth layers along the layer axis and one slice.
        super(layer, depth, slice, 1);
        m_view = view;
        m_edge = edge;
        // info is built once from the constructor's edge, layer and slice, so it does not follow a
        // later change to m_edge.
        info = new EdgeComponentInfo(edge, layer, slice);
    }

    /**
     * The text (or other data) that the cell shows.
     */
    public abstract Object getData();

    /**
     * The edge of the view's data that the cell's member stands on.
     */
    protected int getEdge()
    {
        return m_edge;
    }

    protected GridViewCommon m_view;
    protected int m_edge;

    /**
     * The cell's position in the data, reused as a key of the view's metadata cache.
     */
    protected EdgeComponentInfo info;
}
