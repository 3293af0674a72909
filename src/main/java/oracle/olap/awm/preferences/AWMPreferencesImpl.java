package oracle.olap.awm.preferences;

import oracle.olap.app.Preferences;

/**
 * The preferences of the shared dialogs (such as the template catalog) kept among the workspace
 * manager's own preferences (PreferencesManager, awm.properties).
 */
public class AWMPreferencesImpl implements Preferences
{
    /** Null for a preference never set, as the Preferences interface reads. */
    public String get(String attribute)
    {
        String value = PreferencesManager.getInstance().getPreference(attribute);
        // An empty stored value reads as null, so a preference set to the empty string reads the
        // same as one never set.
        return value.length() == 0 ? null : value;
    }

    /** Stored at once. */
    public void set(String attribute, String value)
    {
        PreferencesManager.getInstance().setPreference(attribute, value);
    }
}
