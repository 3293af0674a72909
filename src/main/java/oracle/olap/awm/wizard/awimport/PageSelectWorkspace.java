/*
 * Chooses the target workspace as an owner schema and a workspace name. The owner combo is filled
 * once on the first entry, with the connected user first. Each owner selection fires the listener,
 * which reloads the editable name combo with that owner's workspaces. On leaving, the typed or
 * picked name is trimmed and upper-cased into a new WorkspaceDO. That object is marked existing
 * when the name is in the owner's loaded list, and the owner also becomes the wizard's target
 * schema.
 */
package oracle.olap.awm.wizard.awimport;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.businessobject.aw.WorkspaceBO;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Import wizard page that picks the workspace the cubes go into: its owner, a schema of the
 * database, and its name, one of the owner's workspaces or a new name. On leaving, the wizard gets
 * the workspace (marked as existing when the name is one of the owner's) and the owner as the
 * target schema.
 */
public class PageSelectWorkspace extends WizardPage
{
  private final JComboBox m_owner = new JComboBox();
  private final JComboBox m_name = new JComboBox();

  public PageSelectWorkspace()
  {
    WizardPanel panel = new WizardPanel("wizard_aw_create_select_analytic_workspace");
    panel.setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.insets = new Insets(5, 5, 5, 5);
    gbc.anchor = GridBagConstraints.WEST;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.gridy = 0;
    panel.add(new JLabel(ResourceUtils.getString("IMPORT_WIZARD.PAGE.SELECT_WORKSPACE.SCHEMA")), gbc);
    panel.add(m_owner, gbc);
    gbc.gridy = 1;
    panel.add(new JLabel(ResourceUtils.getString("IMPORT_WIZARD.PAGE.SELECT_WORKSPACE.NAME")), gbc);
    panel.add(m_name, gbc);
    // The name is editable, so a new workspace name can be typed in place of an existing one.
    m_name.setEditable(true);
    // Adding the first item to the empty owner combo selects it and fires this listener, so the
    // connected user's workspaces are listed without a separate call.
    m_owner.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        listWorkspaces();
      }
    });
    initialise(panel, IMAGE, ResourceUtils.getString("IMPORT_WIZARD.PAGE.SELECT_WORKSPACE.TITLE"));
  }

  /**
   * Workspaces of the owner now selected. onLeavePage checks against this list to decide whether
   * the workspace already exists.
   */
  private Vector m_workspaces = new Vector();

  private void listWorkspaces()
  {
    // Clearing first stops one owner's workspaces from mixing with another's. The first item added
    // afterwards becomes the shown name.
    m_name.removeAllItems();
    try
    {
      m_workspaces = WorkspaceBO.getAllWorkspacesInUserSchema(getImportWizard().getConnection(),
                                                             (String)m_owner.getSelectedItem());
    }
    catch (SQLException e)
    {
      // On a failed query the list is reset to empty, so a stale owner's workspaces are not used
      // by onLeavePage.
      m_workspaces = new Vector();
      Logger.logError("PageSelectWorkspace.listWorkspaces", e);
      MiscUtils.showError(e);
    }
    for (Iterator it = m_workspaces.iterator(); it.hasNext(); )
      m_name.addItem(it.next());
  }

  /**
   * Fills the schemas, the connected user first, the first time the page is shown.
   */
  protected void onEnterPage()
  {
    // An empty owner combo means the page has not been filled yet. Once filled, the owners are not
    // read again.
    if (m_owner.getItemCount() == 0)
    {
      try
      {
        String user = getImportWizard().getConnection().getMetaData().getUserName();
        m_owner.addItem(user);
        for (Iterator it = DatabaseUtils.GetSchemas(getImportWizard().getConnection()).iterator(); it.hasNext(); )
        {
          String schema = (String)it.next();
          // The connected user is already first, so it is skipped here to avoid listing it twice.
          if (!schema.equals(user))
            m_owner.addItem(schema);
        }
      }
      catch (SQLException e)
      {
        Logger.logError("PageSelectWorkspace.onEnterPage", e);
        MiscUtils.showError(e);
      }
    }
    getWizard().setHelpID("wizard_aw_create_select_analytic_workspace");
    AwmHelp.getInstance().getHelpID(getWizard());
  }

  protected String validateFields()
  {
    // The editor's text is read instead of the selected item so a name still being typed is
    // counted. Blank or whitespace-only names are refused.
    Object name = m_name.getEditor().getItem();
    if (m_owner.getSelectedItem() == null || name == null || name.toString().trim().length() == 0)
      return ResourceUtils.getString("IMPORT_WIZARD.PAGE.SELECT_WORKSPACE.ERROR.NO_NAME");
    return null;
  }

  protected void onLeavePage()
  {
    String owner = (String)m_owner.getSelectedItem();
    // The name is trimmed and upper-cased before it is stored and compared with the existing
    // workspaces. For example, " sales " becomes "SALES".
    String name = m_name.getEditor().getItem().toString().trim().toUpperCase();
    WorkspaceDO workspace = new WorkspaceDO(new DatabaseDO(getImportWizard().getConnection()));
    workspace.setOwner(owner);
    workspace.setName(name);
    workspace.setExists(m_workspaces.contains(name));
    getImportWizard().setWorkspaceDO(workspace);
    getImportWizard().setTargetSchemaName(owner);
  }

  private static final String IMAGE = "awImport.gif";
}
