package oracle.olap.app.context;

import java.util.HashMap;
import java.util.Map;

/**
 * What an action runs on: the action's name, the component it came from and the named
 * properties that component puts in (such as its tree data or dialog).
 */
public class Context {
    private String action;
    private Object source;
    /**
     * A key set again replaces its value; a key set to null reads back the same as one never set.
     */
    private Map<String, Object> properties = new HashMap<String, Object>();

    public Context() {
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Object getSource() {
        return source;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    /** Returns null for a property that was not set. */
    public Object getProperty(String key) {
        return properties.get(key);
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }
}
