package oracle.dss.dataView;

/**
 * The handle of one of several like components that stand for no part of the data, such as the
 * index-th reference line of an axis.
 */
public class NonDataIndexComponentHandle extends NonDataComponentHandle {
    protected int m_index;
    protected int m_axis;

    public NonDataIndexComponentHandle(int id, String name, Object component, int index, int axis) {
        super(id, name, component);
        m_index = index;
        m_axis = axis;
    }

    public int getIndex() {
        return m_index;
    }

    public int getAxis() {
        return m_axis;
    }

    public boolean equals(Object o) {
        // The casts assume super.equals is false for anything that is not this handle type; index
        // and axis must also match.
        return super.equals(o) && m_index == ((NonDataIndexComponentHandle)o).m_index
            && m_axis == ((NonDataIndexComponentHandle)o).m_axis;
    }

    public int hashCode() {
        // Mixes in index and axis, so handles that are equal hash alike.
        return (super.hashCode() * 31 + m_index) * 31 + m_axis;
    }
}
