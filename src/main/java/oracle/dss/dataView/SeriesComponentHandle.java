package oracle.dss.dataView;

import oracle.dss.util.SeriesComponentInfo;

/**
 * The handle of a component that stands for one series, such as its legend marker. The edge is
 * the data edge the series lie along.
 */
public class SeriesComponentHandle extends ComponentHandle {
    protected int m_edge;

    public SeriesComponentHandle(int id, String name, Object component, int series, int edge) {
        super(id, name, component, new SeriesComponentInfo(series));
        // The edge is kept in the handle, apart from the series info.
        m_edge = edge;
    }

    public int getSeries() {
        // The cast holds for the info the constructor stores.
        return ((SeriesComponentInfo)m_componentInfo).getSeries();
    }

    public int getEdge() {
        return m_edge;
    }
}
