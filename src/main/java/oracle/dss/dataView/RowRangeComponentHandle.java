/*
 * Holds a handle over several row locations; the base handle keeps only the first location, or
 * null for a null or empty list, while equals compares the whole list.
 */
package oracle.dss.dataView;

import oracle.dss.util.RowComponentInfo;

/**
 * The handle of a selection of several rows; getComponentInfo returns the first of them.
 */
public class RowRangeComponentHandle extends ComponentHandle {
    protected RowComponentInfo[] m_locationList;

    public RowRangeComponentHandle(int id, String name, Object component, RowComponentInfo[] locationList) {
        super(id, name, component, (locationList != null && locationList.length > 0) ? locationList[0] : null);
        m_locationList = locationList;
    }

    public RowComponentInfo[] getLocationList() {
        return m_locationList;
    }

    public boolean equals(Object o) {
        return super.equals(o)
            && java.util.Arrays.equals(m_locationList, ((RowRangeComponentHandle)o).m_locationList);
    }

    /**
     * Mixes the base hash with the list's content hash, so handles that equals finds equal also
     * hash alike.
     */
    public int hashCode() {
        return super.hashCode() * 31 + java.util.Arrays.hashCode(m_locationList);
    }
}
