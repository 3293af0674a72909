package oracle.olap.awm.preferences;

import java.util.EventListener;

/**
 * Told by the PreferencesManager when preferences change.
 */
public interface PreferenceChangeListener extends EventListener
{
  /**
   * Called once for each tab of the preferences dialog whose save reported a change.
   */
  void preferenceChange(PreferenceChangeEvent event);
}
