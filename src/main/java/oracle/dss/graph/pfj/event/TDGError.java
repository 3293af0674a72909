package oracle.dss.graph.pfj.event;

import java.util.EventObject;

/**
 * An error or warning of the graph engine: its id, its message and an object about it.
 */
public class TDGError extends EventObject {
    /**
     * Id, message and data object are set once in the constructor; there are no setters.
     */
    protected int m_id;
    protected String m_message;
    protected Object m_dataObject;

    public TDGError(Object source, int id, String message, Object dataObject) {
        super(source);
        m_id = id;
        m_message = message;
        m_dataObject = dataObject;
    }

    public int getID() {
        return m_id;
    }

    public String getMessage() {
        return m_message;
    }

    public Object getDataObject() {
        return m_dataObject;
    }
}
