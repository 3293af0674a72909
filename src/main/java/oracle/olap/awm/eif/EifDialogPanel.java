package oracle.olap.awm.eif;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.eif.eifexport.ExportDialog;
import oracle.olap.awm.ui.dialog.ThreadedDialogPanel;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * <code>EifDialogPanel</code> is the superclass for dialog panels.
 * This panel should be used with <code>EifDialog</code> objects.
 */
public class EifDialogPanel extends ThreadedDialogPanel
  implements ChangeListener
{
  private EifDialog m_dialog = null;

  /**
   * Creates a <code>EifDialogPanel</code> object.
   *
   * @param dialog The dialog containing this panel
   * @param name   The name of the panel
   * @param tabs   An array of tabs to display in this panel
   */
  public EifDialogPanel(EifDialog dialog, String name, EifTab[] tabs)
  {
    super(dialog, name);

    m_dialog = dialog;
    m_tabs = tabs;
    setPreferredSize(new Dimension(520,400));

    jbInit();
  }

  /**
   * Asks each tab in turn to validate its fields, stopping at the
   * first tab that reports an error.
   *
   * @return the first EifError found, or null if all fields are valid
   */
  public EifError validateTabs()
  {
    EifError thisError = null;

    // Tabs are checked in tab order. The first non-null error wins, and later tabs are not asked.
    for (int i=0; ((i<tabbedPane.getComponentCount() && (thisError == null))); i++)
    {
      thisError = ((EifTab)tabbedPane.getComponent(i)).validateFields();
    }

    return thisError;
  }

  /**
   * Asks each of the tabs to put their values into the given
   * EifParams object.
   */
  public void populateEifParams(EifParams p)
  {
    // All tabs write into the same params, so a key set by a later tab replaces the same key set
    // by an earlier one.
    for (int i=0; (i<tabbedPane.getComponentCount()); i++)
    {
      ((EifTab)tabbedPane.getComponent(i)).populateEifParams(p);
    }
  }

  /**
   * Simply selects the tab with the index given to this method.
   *
   * @param idx The index of the tab to be selected.
   */
  public void selectTab(int idx)
  {
    tabbedPane.setSelectedIndex(idx);
  }

  /*-----------------------------------------------------------
   * Other Properties
   *-----------------------------------------------------------*/
  private EifTab[] m_tabs = null;

  /*-----------------------------------------------------------
   * UI Components
   *-----------------------------------------------------------*/
  protected JTabbedPane tabbedPane = new JTabbedPane();

  private void jbInit()
  {
    setLayout(new GridBagLayout());

    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 1.0;
    c.weighty = 1.0;
    c.fill = GridBagConstraints.BOTH;
    add(tabbedPane, c);

    for (int i = 0; i < m_tabs.length; i++)
    {
      tabbedPane.addTab(m_tabs[i].getName(), m_tabs[i]);
    }

		// The listener is registered after the tabs are added, so adding them does not change the
		// help ID.
		tabbedPane.addChangeListener(this);

    initialiseTabs();
  }
  
  private void initialiseTabs()
  {
    Connection conn = null;
    
    try
    {
      // The context workspace's connection is preferred over the dialog's. If neither was given,
      // conn is null and tabs must accept that.
      if (m_dialog.getContextWorkspaceDO() != null)
        conn = m_dialog.getContextWorkspaceDO().getConnection();
      else
        conn = m_dialog.getConnection();
       
      for (int i = 0; i < m_tabs.length; i++)
      {
        m_tabs[i].initialiseFields(conn);
      } 
    }
    catch (SQLException sqle)
    {
      MiscUtils.showError(
        ResourceUtils.getString("EIF_IMPORT_DIALOG.ERROR.FAILED_TO_INITIALISE"), sqle);
    }
  }

  public void stateChanged(ChangeEvent e)
  {
    int selectedTab = tabbedPane.getSelectedIndex();
    // Export and import are told apart by the first tab's dialog, so the pane needs at least one
    // tab. Only tabs 0 to 2 have help IDs; any other index keeps the previous ID.
    EifTab t = (EifTab)tabbedPane.getComponent(0);

    if (t.getDialog() instanceof ExportDialog)
    {
      System.out.println("In Export Dialog");
      if (selectedTab==0) this.setHelpID("dialog_export_basic_tab");
      if (selectedTab==1) this.setHelpID("dialog_export_advanced_tab");
      if (selectedTab==2) this.setHelpID("dialog_export_output_tab");
    }
    else
    {
      System.out.println("In Import Dialog");
      if (selectedTab==0) this.setHelpID("dialog_import_basic_tab");
      if (selectedTab==1) this.setHelpID("dialog_import_advanced_tab");
      if (selectedTab==2) this.setHelpID("dialog_import_output_tab");
    }
  }
}
