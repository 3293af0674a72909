package oracle.dss.dataView;

import oracle.dss.util.GroupComponentInfo;

/**
 * The handle of a component that stands for one group, such as its tick label.
 */
public class GroupComponentHandle extends ComponentHandle {

    public GroupComponentHandle(int id, String name, Object component, GroupComponentInfo info) {
        super(id, name, component, info);
    }

    /**
     * @param axisType the data edge the groups lie along
     * @param column   the first data column of the group
     */
    public GroupComponentHandle(int id, String name, Object component, int group, int axisType, int column) {
        // The layer is always 0 here; a group on another layer needs the info constructor.
        this(id, name, component, new GroupComponentInfo(group, 0, axisType, column));
    }

    /**
     * Both constructors store a GroupComponentInfo, which these casts rely on.
     */
    public int getGroup() {
        return ((GroupComponentInfo)m_componentInfo).getGroup();
    }

    /** The level of the labels the group's label is on. */
    public int getLayer() {
        return ((GroupComponentInfo)m_componentInfo).getLayer();
    }

    /** The data edge the groups lie along. */
    public int getEdge() {
        return ((GroupComponentInfo)m_componentInfo).getAxisType();
    }
}
