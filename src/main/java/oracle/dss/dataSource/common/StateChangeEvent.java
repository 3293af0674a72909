package oracle.dss.dataSource.common;

import oracle.dss.selection.Selection;
import oracle.dss.util.AbstractMap;
import oracle.dss.util.Operation;

/**
 * A change of the query's state: an operation run on the query, a map applied to it by name or
 * by edge index, or a universe selection set for a dimension.
 */
public abstract class StateChangeEvent extends QueryEvent
{
    /**
     * Each constructor sets only its own fields and the rest keep these defaults, so the fields
     * that are set tell the kind of change.
     */
    protected Operation m_operation = null;
    protected String m_name = null;
    protected AbstractMap m_map = null;
    protected int m_id = -1;
    protected int m_index = -1;
    protected Selection m_selection = null;

    public StateChangeEvent(Object source, Operation op, int id)
    {
        super(source);
        m_operation = op;
        m_id = id;
    }

    public StateChangeEvent(Object source, String name, AbstractMap map, int id)
    {
        super(source);
        m_name = name;
        m_map = map;
        m_id = id;
    }

    public StateChangeEvent(Object source, int id, AbstractMap map, int index)
    {
        super(source);
        m_id = id;
        m_map = map;
        m_index = index;
    }

    /**
     * This form leaves m_id at -1. m_id is separate from getID, which reads the source.
     */
    public StateChangeEvent(Object source, String name, Selection sel)
    {
        super(source);
        m_name = name;
        m_selection = sel;
    }

    public Operation getOperation()
    {
        return m_operation;
    }
}
