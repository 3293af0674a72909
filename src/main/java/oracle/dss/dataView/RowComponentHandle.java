package oracle.dss.dataView;

import oracle.dss.util.RowComponentInfo;

/**
 * The handle of a component that stands for a row of the data.
 */
public class RowComponentHandle extends ComponentHandle {

    public RowComponentHandle(int id, String name, Object component, int row) {
        super(id, name, component, new RowComponentInfo(row));
    }

    /**
     * The given info is stored as it is.
     */
    public RowComponentHandle(int id, String name, Object component, RowComponentInfo info) {
        super(id, name, component, info);
    }

    /**
     * The cast holds for the infos that both constructors store.
     */
    public int getRow() {
        return ((RowComponentInfo)m_componentInfo).getRow();
    }
}
