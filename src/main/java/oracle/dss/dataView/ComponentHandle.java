package oracle.dss.dataView;

import oracle.dss.util.ComponentInfo;

/**
 * Identifies one component of a view: its type id, its name, the object that draws it and, for a
 * component that stands for a part of the data, the ComponentInfo that locates that part.
 */
public abstract class ComponentHandle {
    protected int m_id;
    protected String m_name;
    protected Object m_component;
    protected ComponentInfo m_componentInfo;

    protected ComponentHandle(int id, String name, Object component, ComponentInfo componentInfo) {
        m_id = id;
        m_name = name;
        m_component = component;
        m_componentInfo = componentInfo;
    }

    public int getID() {
        return m_id;
    }

    public String getName() {
        return m_name;
    }

    public Object getComponent() {
        return m_component;
    }

    public ComponentInfo getComponentInfo() {
        return m_componentInfo;
    }

    /**
     * Two handles are equal when they are of the same class and have the same id and info.
     */
    public boolean equals(Object o) {
        // Requires the exact class, so a subclass handle never equals a base handle.
        if (o == null || o.getClass() != getClass())
            return false;
        ComponentHandle h = (ComponentHandle)o;
        // The name and the drawing object are not compared: handles with the same id and info are
        // equal even when they wrap different objects.
        return m_id == h.m_id
            && (m_componentInfo == null ? h.m_componentInfo == null : m_componentInfo.equals(h.m_componentInfo));
    }

    public int hashCode() {
        // Uses only the id and the info, the same fields equals compares.
        return m_id * 31 + (m_componentInfo == null ? 0 : m_componentInfo.hashCode());
    }
}
