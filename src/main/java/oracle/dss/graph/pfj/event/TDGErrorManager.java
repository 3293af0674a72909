package oracle.dss.graph.pfj.event;

import java.io.Serializable;
import java.util.Vector;

/**
 * Hands the errors and warnings of the graph engine to its listeners, in the order they were added.
 */
public class TDGErrorManager implements Serializable {
    /**
     * Listeners are not kept through serialization.
     */
    protected transient Vector m_listeners = new Vector();

    public void addErrorListener(TDGErrorListener listener) {
        // Null and a listener already added are ignored, so each listener is told once.
        if (listener != null && !m_listeners.contains(listener))
            m_listeners.addElement(listener);
    }

    public void removeErrorListener(TDGErrorListener listener) {
        m_listeners.removeElement(listener);
    }

    public void notifyErrorListener(Object source, int id, String message, Object dataObject) {
        TDGError error = new TDGError(source, id, message, dataObject);
        // A copy, so a listener may add or remove listeners while it is told.
        Object[] listeners = m_listeners.toArray();
        for (int i = 0; i < listeners.length; i++)
            ((TDGErrorListener)listeners[i]).errorEvent(error);
    }
}
