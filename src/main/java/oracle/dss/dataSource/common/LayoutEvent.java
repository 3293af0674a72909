package oracle.dss.dataSource.common;

import java.util.BitSet;

/**
 * A change of the query's layout: a pivot or swap between two edges (optionally of one
 * dimension), a move between two layers, or a new layout as a whole. The edge ids give the
 * layout, one array of dimension ids per edge.
 */
public abstract class LayoutEvent extends QueryEvent
{
    protected BitSet m_changeType = null;
    protected String m_fromEdgeID = null;
    protected String m_toEdgeID = null;
    protected String[][] m_edgeIDs = null;
    /**
     * -1 means the change is not limited to one dimension. Only the constructor taking
     * dimensionIndex sets it.
     */
    protected int m_dimensionIndex = -1;
    /**
     * These stay -1 unless the layer move constructor set them.
     */
    protected int m_fromIndex = -1;
    protected int m_toIndex = -1;

    public LayoutEvent(Object source, BitSet changeType, String[][] edgeIDs)
    {
        super(source);
        m_changeType = changeType;
        m_edgeIDs = edgeIDs;
    }

    public LayoutEvent(Object source, BitSet changeType, String fromEdgeID, String toEdgeID,
                       String[][] edgeIDs, int dimensionIndex)
    {
        this(source, changeType, fromEdgeID, toEdgeID, edgeIDs);
        m_dimensionIndex = dimensionIndex;
    }

    public LayoutEvent(Object source, BitSet changeType, String fromEdgeID, String toEdgeID,
                       String[][] edgeIDs)
    {
        this(source, changeType, edgeIDs);
        m_fromEdgeID = fromEdgeID;
        m_toEdgeID = toEdgeID;
    }

    /**
     * This is the layer move form. m_changeType and both edge IDs stay null here, so readers of
     * them must allow for null.
     */
    public LayoutEvent(Object source, int fromIndex, int toIndex, String[][] edgeIDs)
    {
        super(source);
        m_fromIndex = fromIndex;
        m_toIndex = toIndex;
        m_edgeIDs = edgeIDs;
    }

    public String[][] getEdgeIDs()
    {
        return m_edgeIDs;
    }

    /**
     * The dimensions of the new layout, edge by edge: the same layout as getEdgeIDs.
     */
    public String[][] getDimensions()
    {
        // This returns the same array instance as getEdgeIDs.
        return m_edgeIDs;
    }
}
