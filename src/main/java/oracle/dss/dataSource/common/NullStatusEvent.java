package oracle.dss.dataSource.common;

import java.util.BitSet;

/**
 * Tells that edges of the query became empty (null): the set bits are the indexes of those edges.
 */
public class NullStatusEvent extends QueryEvent
{
    protected BitSet m_nullEdges = null;

    public NullStatusEvent(Object source, BitSet nullEdges)
    {
        super(source);
        // The BitSet is kept as given; later changes by the caller show in the event.
        m_nullEdges = nullEdges;
    }

    public BitSet getNullEdges()
    {
        return m_nullEdges;
    }
}
