package oracle.dss.graph.pfj.event;

import java.io.Serializable;
import java.util.Vector;

/**
 * Hands the events of the graph engine to its listeners, in the order they were added.
 */
public class TDGEventManager implements Serializable {
    /**
     * Listeners are not kept through serialization.
     */
    protected transient Vector m_listeners = new Vector();

    public void addPerspectiveListener(TDGListener listener) {
        // Null and a listener already added are ignored, so each listener is told once per event.
        if (listener != null && !m_listeners.contains(listener))
            m_listeners.addElement(listener);
    }

    public void removePerspectiveListener(TDGListener listener) {
        m_listeners.removeElement(listener);
    }

    /**
     * Sends an event described by an object (such as a mouse state or a size) to the listeners.
     */
    public void notifyPerspectiveListener(Object source, int id, Object dataObject) {
        // Both overloads go through notify, so ordering and the copy apply alike.
        notify(new TDGEvent(source, id, dataObject));
    }

    /**
     * Sends an event described by a set of bits to the listeners.
     */
    public void notifyPerspectiveListener(Object source, int id, int bitSet) {
        notify(new TDGEvent(source, id, bitSet));
    }

    protected void notify(TDGEvent event) {
        // a copy, so that a listener may remove itself while it is told
        Object[] listeners = m_listeners.toArray();
        for (int i = 0; i < listeners.length; i++)
            ((TDGListener)listeners[i]).perspectiveEvent(event);
    }
}
