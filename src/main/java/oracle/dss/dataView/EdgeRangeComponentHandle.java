/*
 * Holds the header locations of a selection of several headers, and passes the first of them to
 * the base handle so that callers asking for one location still get one.
 */
package oracle.dss.dataView;

import oracle.dss.util.EdgeComponentInfo;

/**
 * The handle of a selection of several headers; getComponentInfo returns the first of them.
 */
public class EdgeRangeComponentHandle extends ComponentHandle {
    protected EdgeComponentInfo[] m_locationList;

    public EdgeRangeComponentHandle(int id, String name, Object component, EdgeComponentInfo[] locationList) {
        // A null or empty list gives the base handle a null component info.
        super(id, name, component, (locationList != null && locationList.length > 0) ? locationList[0] : null);
        m_locationList = locationList;
    }

    public EdgeComponentInfo[] getLocationList() {
        return m_locationList;
    }

    /**
     * Equal only when the base handles match and the location lists match element by element; the
     * cast relies on super.equals having matched first.
     */
    public boolean equals(Object o) {
        return super.equals(o)
            && java.util.Arrays.equals(m_locationList, ((EdgeRangeComponentHandle)o).m_locationList);
    }

    /**
     * Mixes the base hash with the list's content hash, in step with equals.
     */
    public int hashCode() {
        return super.hashCode() * 31 + java.util.Arrays.hashCode(m_locationList);
    }
}
