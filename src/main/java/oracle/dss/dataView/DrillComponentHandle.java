package oracle.dss.dataView;

/**
 * The handle of a drill label or marker: the data edge it drills on and its index there.
 */
public class DrillComponentHandle extends NonDataComponentHandle {
    protected int m_edge;
    protected int m_index;

    /**
     * Edge and index are stored as given; the base handle gets only id, name and component.
     */
    public DrillComponentHandle(int id, String name, Object component, int edge, int index) {
        super(id, name, component);
        m_edge = edge;
        m_index = index;
    }

    public int getEdge() {
        return m_edge;
    }

    public int getIndex() {
        return m_index;
    }
}
