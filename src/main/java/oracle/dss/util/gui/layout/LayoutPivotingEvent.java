package oracle.dss.util.gui.layout;

import java.util.EventObject;

/**
 * A layer of a Layout moving from one edge to another: the layer at the source edge and layer
 * goes to the destination edge and layer, or the two layers swap places. A listener vetoes the
 * move by consuming the event while it is pivoting.
 */
public class LayoutPivotingEvent extends EventObject
{
    private int m_sourceEdge;
    private int m_destinationEdge;
    private int m_sourceLayer;
    private int m_destinationLayer;
    private boolean m_swap;
    /**
     * Starts false and can only be set, never reset, so one consume during layoutPivoting stands.
     */
    private boolean m_consumed = false;

    /**
     * With swap true the two layers trade places. With swap false the source layer moves to the
     * destination edge and layer.
     */
    public LayoutPivotingEvent(Object source, int sourceEdge, int destinationEdge, int sourceLayer,
                               int destinationLayer, boolean swap)
    {
        super(source);
        m_sourceEdge = sourceEdge;
        m_destinationEdge = destinationEdge;
        m_sourceLayer = sourceLayer;
        m_destinationLayer = destinationLayer;
        m_swap = swap;
    }

    public int getSourceEdge()
    {
        return m_sourceEdge;
    }

    public int getDestinationEdge()
    {
        return m_destinationEdge;
    }

    public int getSourceLayer()
    {
        return m_sourceLayer;
    }

    public int getDestinationLayer()
    {
        return m_destinationLayer;
    }

    /**
     * Whether the two layers swap places, rather than the source layer moving.
     */
    public boolean isSwap()
    {
        return m_swap;
    }

    /**
     * Vetoes the move.
     */
    public void consume()
    {
        m_consumed = true;
    }

    public boolean isConsumed()
    {
        return m_consumed;
    }
}
