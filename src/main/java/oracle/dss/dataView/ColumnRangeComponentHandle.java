/*
 * A handle for a range of selected columns. It keeps the whole list of column infos beside the
 * first one, which ComponentHandle compares.
 */
package oracle.dss.dataView;

import oracle.dss.util.ColumnComponentInfo;

/**
 * The handle of a selection of several columns; getComponentInfo returns the first of them.
 */
public class ColumnRangeComponentHandle extends ComponentHandle {
    protected ColumnComponentInfo[] m_locationList;

    public ColumnRangeComponentHandle(int id, String name, Object component, ColumnComponentInfo[] locationList) {
        // A null or empty list leaves the handle's info null.
        super(id, name, component, (locationList != null && locationList.length > 0) ? locationList[0] : null);
        m_locationList = locationList;
    }

    public ColumnComponentInfo[] getLocationList() {
        return m_locationList;
    }

    /**
     * super.equals has already matched the class, so the cast holds. The lists must then match
     * element by element, and two null lists count as equal.
     */
    public boolean equals(Object o) {
        return super.equals(o)
            && java.util.Arrays.equals(m_locationList, ((ColumnRangeComponentHandle)o).m_locationList);
    }

    public int hashCode() {
        // Adds the list's hash, so handles that are equal here also get equal hashes.
        return super.hashCode() * 31 + java.util.Arrays.hashCode(m_locationList);
    }
}
