package oracle.olap.awm.preferences;

import javax.swing.JPanel;

import oracle.olap.awm.app.AwmHelp;

/**
 * A tab of the preferences dialog, with the help topic that F1 opens on it: it shows the saved
 * preferences, checks what the user typed and saves it, telling the listeners of the change it
 * made (or null when there is none to tell).
 */
public abstract class Tab extends JPanel
{
  public Tab(String helpID)
  {
    // The help topic is set on this panel, so F1 on the tab opens it.
    AwmHelp.getInstance().setHelpID(this, helpID);
  }

  /**
   * Called when the dialog is built, before the tab is shown.
   */
  public abstract void populateFromPreferences();

  /** The first error in the fields, or null when they are right. */
  public abstract ValidationError validateFields();

  public abstract PreferenceChangeEvent savePreferences();
}
