package oracle.dss.dataView;

import oracle.dss.util.ColumnComponentInfo;

/**
 * The handle of a component that stands for a column of the data.
 */
public class ColumnComponentHandle extends ComponentHandle {

    /**
     * Wraps the column index in a ColumnComponentInfo.
     */
    public ColumnComponentHandle(int id, String name, Object component, int column) {
        super(id, name, component, new ColumnComponentInfo(column));
    }

    public ColumnComponentHandle(int id, String name, Object component, ColumnComponentInfo info) {
        super(id, name, component, info);
    }

    /**
     * The cast holds because both constructors store a ColumnComponentInfo.
     */
    public int getColumn() {
        return ((ColumnComponentInfo)m_componentInfo).getColumn();
    }
}
