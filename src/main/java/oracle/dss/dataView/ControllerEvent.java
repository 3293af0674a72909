package oracle.dss.dataView;

import java.util.EventObject;

/**
 * An event from a view's controller about one of the view's components.
 */
public class ControllerEvent extends EventObject {
    /** The component the event is about. */
    protected ComponentHandle m_componentHandle;

    /**
     * EventObject throws IllegalArgumentException on a null source; the handle is stored as given,
     * null included.
     */
    public ControllerEvent(Object source, ComponentHandle componentHandle) {
        super(source);
        m_componentHandle = componentHandle;
    }

    public ComponentHandle getComponentHandle() {
        return m_componentHandle;
    }
}
