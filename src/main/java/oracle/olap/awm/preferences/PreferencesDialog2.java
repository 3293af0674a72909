package oracle.olap.awm.preferences;

import java.awt.Frame;
import java.util.Vector;

import javax.swing.JTabbedPane;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The preferences dialog: a tab for logging, one for the navigator's filter (when it is opened with
 * the properties of a selected object) and one for templates, each showing the saved preferences.
 * OK checks every tab first (the first error is shown over its tab, which stays open), then saves
 * them all and tells the preference listeners what changed.
 */
public class PreferencesDialog2 extends JEWTDialog
{
  /**
   * Shows the dialog over the frame, at the tab of the index when there is one, until the user
   * closes it.
   */
  public static void Show(Frame owner, int defaultTabIndex, Vector filteredProperties)
  {
    PreferencesDialog2 dialog = new PreferencesDialog2(owner, filteredProperties);
    // An index past the last tab leaves the first tab selected. The navigator tab exists only when
    // filtered properties are given.
    if (defaultTabIndex < dialog.m_tabs.length)
      dialog.m_tabbedPane.setSelectedIndex(defaultTabIndex);
    dialog.runDialog();
    // runDialog returns only when the dialog closes.
    dialog.dispose();
  }

  private PreferencesDialog2(Frame owner, Vector filteredProperties)
  {
    super(owner, ResourceUtils.getString("PREFERENCES_DIALOG.NAME"), BUTTON_OK | BUTTON_CANCEL);
    // titles[i] names m_tabs[i], so the two arrays must keep the same order and length.
    m_tabs = filteredProperties == null ? new Tab[] { new LoggingTab(), new TemplateTab() }
      : new Tab[] { new LoggingTab(), new NavigatorTab(filteredProperties), new TemplateTab() };
    String[] titles = filteredProperties == null
      ? new String[] { "PREFERENCES_DIALOG.TAB.LOG.NAME", "PREFERENCES_DIALOG.TAB.TEMPLATE.NAME" }
      : new String[] { "PREFERENCES_DIALOG.TAB.LOG.NAME", "PREFERENCES_DIALOG.TAB.NAVIGATOR.NAME",
                       "PREFERENCES_DIALOG.TAB.TEMPLATE.NAME" };
    for (int i = 0; i < m_tabs.length; i++)
    {
      // Each tab shows the saved preferences before it is added.
      m_tabs[i].populateFromPreferences();
      m_tabbedPane.addTab(ResourceUtils.getString(titles[i]), m_tabs[i]);
    }
    setContent(m_tabbedPane);
  }

  protected void dismissDialog(boolean cancel)
  {
    if (!cancel)
    {
      // Every tab is checked before any is saved, so one bad field leaves all preferences unsaved.
      for (int i = 0; i < m_tabs.length; i++)
      {
        ValidationError error = m_tabs[i].validateFields();
        if (error != null)
        {
          m_tabbedPane.setSelectedComponent(m_tabs[i]);
          MiscUtils.showErrorMessage(error.getError(), getTitle(), this);
          if (error.getOffendingComponent() != null)
            error.getOffendingComponent().requestFocus();
          // Returning without calling super keeps the dialog open for the user to correct the
          // field.
          return;
        }
      }
      for (int i = 0; i < m_tabs.length; i++)
      {
        PreferenceChangeEvent event = m_tabs[i].savePreferences();
        // Only tabs that report a change fire, once each, in tab order.
        if (event != null)
          PreferencesManager.getInstance().firePreferenceChangeEvent(event);
      }
    }
    super.dismissDialog(cancel);
  }

  private final Tab[] m_tabs;
  private final JTabbedPane m_tabbedPane = new JTabbedPane();
}
