package oracle.dss.dataView;

import java.util.EventObject;

/**
 * Tells alert listeners about a condition of a view that the user should see.
 */
public class AlertEvent extends EventObject {

    private int m_type;

    /**
     * The type is left at 0.
     */
    public AlertEvent(Object source) {
        super(source);
    }

    /** @param type the kind of condition, as the view numbers its alerts */
    public AlertEvent(Object source, int type) {
        super(source);
        m_type = type;
    }

    public int getType() {
        return m_type;
    }
}
