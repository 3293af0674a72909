package oracle.dss.dataSource.common;

import oracle.dss.util.QDR;

/**
 * A cell value that the user overrides (writes back): the edge, position and index of the cell,
 * or a range of them, the new values and the QDR of the cell.
 */
public abstract class CellOverrideEvent extends QueryEvent
{
    /**
     * -1 marks a field a constructor did not set: the range constructor without a position leaves
     * pos at -1.
     */
    protected long m_edge = -1;
    protected long m_pos = -1;
    protected long m_index = -1;
    protected long[] m_range = null;
    protected Object m_values = null;
    protected QDR m_aspect = null;

    public CellOverrideEvent(Object source, long edge, long pos, long index, Object values, QDR aspect)
    {
        super(source);
        m_edge = edge;
        m_pos = pos;
        m_index = index;
        m_values = values;
        m_aspect = aspect;
    }

    public CellOverrideEvent(Object source, long edge, long index, long[] range, Object values, QDR aspect)
    {
        this(source, edge, -1, index, range, values, aspect);
    }

    public CellOverrideEvent(Object source, long edge, long pos, long index, long[] range,
                             Object values, QDR aspect)
    {
        this(source, edge, pos, index, values, aspect);
        // The range array is kept as given, not copied.
        m_range = range;
    }
}
