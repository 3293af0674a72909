package oracle.dss.graph.pfj.event;

import java.util.EventObject;

/**
 * An event of the graph engine: its id, and either an object that describes it (such as the
 * mouse state or the new size) or a set of bits.
 */
public class TDGEvent extends EventObject {
    protected int m_id;
    protected Object m_dataObject;
    protected int m_bitSet;

    /**
     * Leaves the bit set at 0.
     */
    public TDGEvent(Object source, int id, Object dataObject) {
        super(source);
        m_id = id;
        m_dataObject = dataObject;
    }

    public TDGEvent(Object source, int id, int bitSet) {
        super(source);
        m_id = id;
        m_bitSet = bitSet;
        // Boxed as the data object too, so getDataObject serves both kinds of event.
        m_dataObject = Integer.valueOf(bitSet);
    }

    public int getID() {
        return m_id;
    }

    public Object getDataObject() {
        return m_dataObject;
    }

    public int getBitSet() {
        return m_bitSet;
    }
}
