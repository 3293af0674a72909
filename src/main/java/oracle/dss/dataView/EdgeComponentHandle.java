package oracle.dss.dataView;

import oracle.dss.util.EdgeComponentInfo;

/**
 * The handle of a header of the data: the member at an index of a layer (depth) of an edge.
 */
public class EdgeComponentHandle extends ComponentHandle {

    public EdgeComponentHandle(int id, String name, Object component, int edge, int depth, int index) {
        // Edge, depth and index are kept only in an EdgeComponentInfo, which the getters cast
        // back.
        super(id, name, component, new EdgeComponentInfo(edge, depth, index));
    }

    public EdgeComponentHandle(int id, String name, Object component, EdgeComponentInfo info) {
        // The info must be an EdgeComponentInfo, or the getters throw ClassCastException.
        super(id, name, component, info);
    }

    public int getEdge() {
        return ((EdgeComponentInfo)m_componentInfo).getEdge();
    }

    public int getDepth() {
        return ((EdgeComponentInfo)m_componentInfo).getDepth();
    }

    public int getIndex() {
        return ((EdgeComponentInfo)m_componentInfo).getIndex();
    }
}
