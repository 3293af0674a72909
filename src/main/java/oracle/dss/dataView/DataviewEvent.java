package oracle.dss.dataView;

import java.util.EventObject;

/**
 * An event from a dataview, such as the start or end of its printing; the source is what the
 * dataview prints to.
 */
public class DataviewEvent extends EventObject {

    /**
     * EventObject throws IllegalArgumentException on a null source.
     */
    public DataviewEvent(Object source) {
        super(source);
    }
}
