package oracle.dss.dataView;

import java.util.EventObject;

/**
 * Tells alert listeners about a condition of a view that the user should see.
 */
public class AlertEvent extends EventObject {

    public AlertEvent(Object source) {
        super(source);
    }
}
