package oracle.olap.awm.dataobject.dialog.olapi.datasecurity;

import java.awt.Frame;
import java.sql.Connection;
import java.util.Vector;

import oracle.olap.awm.ui.dialog.ThreadedDialog;

/**
 * The dialog in which users, roles and (for a data security policy) ACL documents are picked to
 * be given privileges, with OK and Cancel. The principals already in the caller's table are passed
 * in so the tree does not offer them again. The mode is 1 when called from an ACL document, 2
 * from a data security policy.
 */
public class UserSelectionDialog extends ThreadedDialog
{
  public UserSelectionDialog(Frame parent, String title, Connection conn, Vector currentTableUsers,
                             Vector currentTableRoles, Vector currentTableDocs, int mode)
  {
    super(parent, title, BUTTON_OK | BUTTON_CANCEL);
    setResizable(true);
    // Null tables become empty vectors, so the getters never return null.
    m_currentTableUsers = currentTableUsers == null ? new Vector() : currentTableUsers;
    m_currentTableRoles = currentTableRoles == null ? new Vector() : currentTableRoles;
    m_currentTableDocs = currentTableDocs == null ? new Vector() : currentTableDocs;
    // The mode is passed on unchanged to the panel, which builds the tree.
    m_panel = new UserSelectionDialogPanel(this, conn, "awmmod_cs_prop_ds_policy_gen_tab", mode);
    setContent(m_panel);
  }

  /** The users picked in the tree. */
  public Vector getSelectedUsers()
  {
    // Each getter reads the tree's current selection, so the result reflects what is picked at the
    // time of the call.
    return m_panel.getTreePanel().getSelectedUsers();
  }

  /** The roles picked in the tree. */
  public Vector getSelectedRoles()
  {
    return m_panel.getTreePanel().getSelectedRoles();
  }

  /** The ACL documents picked in the tree. */
  public Vector getSelectedDocs()
  {
    return m_panel.getTreePanel().getSelectedDocs();
  }

  /** The users the caller's table holds already. */
  public Vector getCurrentTableUsers()
  {
    return m_currentTableUsers;
  }

  /**
   * The roles the caller's table holds already, or an empty vector when null was passed.
   */
  public Vector getCurrentTableRoles()
  {
    return m_currentTableRoles;
  }

  /**
   * The ACL documents the caller's table holds already, or an empty vector when null was passed.
   */
  public Vector getCurrentTableDocs()
  {
    return m_currentTableDocs;
  }

  private final UserSelectionDialogPanel m_panel;
  private final Vector m_currentTableUsers;
  private final Vector m_currentTableRoles;
  private final Vector m_currentTableDocs;
}
