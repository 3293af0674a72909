package oracle.olap.app;

/**
 * Named settings of the application that outlive a session.
 */
public interface Preferences {

    /** The value of the setting, or null when it was never set. */
    String get(String attribute);

    /**
     * Stores the value under the attribute name, for sessions to come.
     */
    void set(String attribute, String value);
}
