package oracle.jbo;

import java.util.EventObject;

/**
 * Base event for the framework. EventObject rejects a null source.
 */
public class JboEvent extends EventObject
{
    static final long serialVersionUID = -5867280535494894638L;
    
    public JboEvent(Object source) {
        super(source);
    }

    /**
     * Return a description of this event under the given event name.
     */
    public String toString(String eventName)
    {
        return(eventName + ": " + getSource());
    }
}
