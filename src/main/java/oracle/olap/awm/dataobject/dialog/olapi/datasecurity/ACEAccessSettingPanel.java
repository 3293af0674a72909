package oracle.olap.awm.dataobject.dialog.olapi.datasecurity;

import java.awt.BorderLayout;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.JPanel;

import oracle.bali.ewt.grid.CheckPainter;
import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.table.SpreadTable;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.olapi.UACEDO;
import oracle.olap.awm.dataobject.olapi.UACLDO;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.util.ORASUtil;

/**
 * The table of the principals an access control list grants to and their privileges, shared by
 * the ACL document and data security policy panels. Each row holds the principal (column 0), its
 * kind as shown (1), the SELECT, INSERT, UPDATE and DELETE flags (2 to 5) and its type (6):
 * "Users", "Roles", "Docs", or "DocumentChild" for the read-only entries of a document the list
 * takes in. Empty rows may follow the real ones to fill the table; getActualTableRowCount counts
 * the real ones, which always come first.
 */
public class ACEAccessSettingPanel extends JPanel
{
  public static final String USERS = "Users";
  public static final String ROLES = "Roles";
  public static final String DOCS = "Docs";
  public static final String DOCUMENT_CHILD = "DocumentChild";

  /** The rows of the table; see the class comment for the columns. */
  ArrayTwoDModel m_tableModel = new ArrayTwoDModel(COLUMNS, 0);

  /**
   * parentPanel is the ACL document or policy panel the table stands on; it hears of the
   * changes it makes through the table itself.
   */
  public ACEAccessSettingPanel(PropertyPanel parentPanel)
  {
    super(new BorderLayout());
    String[] headers = {
      ResourceUtils.getString("MODELER.DS.ACCESS_SETTING_PANEL.USER.LABEL"),
      ResourceUtils.getString("MODELER.DS.ACCESS_SETTING_PANEL.TYPE.LABEL"),
      ResourceUtils.getString("MODELER.DS.ACCESS_SETTING_PANEL.SELECT"),
      ResourceUtils.getString("MODELER.DS.ACCESS_SETTING_PANEL.INSERT"),
      ResourceUtils.getString("MODELER.DS.ACCESS_SETTING_PANEL.UPDATE"),
      ResourceUtils.getString("MODELER.DS.ACCESS_SETTING_PANEL.DELETE"),
      "hidden" };
    // Hidden column 6 holds the type that tells users, roles, documents and document entries
    // apart.
    m_table = new SpreadTable(m_tableModel, new ArrayOneDModel(headers), null);
    m_table.setRowHeaderVisible(false);
    m_table.setColumnVisible(6, false);
    m_table.getGrid().setGridSelectionManager(new GeneralGridSelectionManager(0, 1, 0));
    // One handler serves the six visible columns. The hidden column 6 gets none.
    GridCellPrivInputHandler handler = new GridCellPrivInputHandler(this);
    for (int column = 0; column < 6; column++)
      m_table.getGrid().setColumnCellInputHandler(column, handler);
    for (int column = 2; column < 6; column++)
      m_table.getGrid().setColumnPainter(column, CheckPainter.getPainter());
    EWTScrollPane scroll = new EWTScrollPane();
    scroll.getViewport().add(m_table);
    add(scroll, BorderLayout.CENTER);
  }

  /**
   * Reads the users of the database on the connection, to tell users from roles.
   */
  public void initialiseFieldsFast(Connection conn)
  {
    m_conn = conn;
    // Privileges are read even with no connection. With no connection m_users stays empty, so
    // every principal is taken for a role.
    m_privileges = new DataSecurityPrivilege(conn, null).getSecurityPrivileges();
    m_users.clear();
    if (conn == null)
      return;
    try
    {
      Statement stmt = conn.createStatement();
      try
      {
        ResultSet rs = stmt.executeQuery("SELECT USERNAME FROM ALL_USERS"); // NLS-IGNORE
        while (rs.next())
          m_users.add(rs.getString(1));
        rs.close();
      }
      finally
      {
        stmt.close();
      }
    }
    catch (SQLException e)
    {
      // An error keeps whatever user names were read before it.
      Logger.logError("ACEAccessSettingPanel.initialiseFieldsFast", e);
    }
  }

  /**
   * 1 for a dimension's policy, 2 for a cube's. Only SELECT applies to the members of a
   * dimension, so the INSERT, UPDATE and DELETE columns show for cubes only.
   */
  public void setDimensionOrCubeType(int type)
  {
    // Columns 3 to 5 are INSERT, UPDATE and DELETE. SELECT, column 2, always shows. Any type other
    // than 2 hides them.
    for (int column = 3; column < 6; column++)
      m_table.setColumnVisible(column, type == 2);
  }

  /** Takes away every row. */
  public void clearAndInitTable()
  {
    // Rows are removed only when there are some.
    if (m_tableModel.getRowCount() > 0)
      m_tableModel.removeRows(0, m_tableModel.getRowCount());
  }

  /** Fills a new list's table with empty rows, ready for the principals to be added. */
  public void addEmptyRowsForCreateDialog()
  {
    clearAndInitTable();
    // Ten empty rows. addRow fills them from the top before adding new ones.
    m_tableModel.addRows(0, EMPTY_ROWS);
  }

  /** Takes away the empty rows that follow the real ones. */
  public void clearEmptyRowsFromTable()
  {
    int actual = getActualTableRowCount();
    // Real rows always come first, so everything from actual on is empty.
    if (m_tableModel.getRowCount() > actual)
      m_tableModel.removeRows(actual, m_tableModel.getRowCount() - actual);
  }

  /** The number of rows that name a principal. */
  public int getActualTableRowCount()
  {
    int count = 0;
    // Counts up to the first row without a principal. A row with no principal ends the real rows,
    // so they must stay together at the top.
    while (count < m_tableModel.getRowCount() && m_tableModel.getData(0, count) != null)
      count++;
    return count;
  }

  /**
   * One row for each entry, with the privileges the list grants its principal.
   */
  public void fillGridWithPrivilegeInfo(List aceDOs, int mode)
  {
    clearAndInitTable();
    for (Object o : aceDOs)
    {
      UACEDO ace = (UACEDO)o;
      // A principal that is not among the users read counts as a role.
      String type = m_users.contains(ace.getPrincipal()) ? USERS : ROLES;
      addRow(ace.getPrincipal(), type, readPrivileges(ace.getACL(), ace.getPrincipal()));
    }
  }

  /**
   * A row for the document the policy takes in, followed by its entries, which can't be edited.
   */
  public void fillGridWithDocumentInfo(UACLDO acl, String userName)
  {
    clearAndInitTable();
    if (acl == null)
      return;
    // The document's own row is granted no privileges, so all its flags are false.
    addRow(acl.getName(), DOCS, new HashSet<String>());
    // Without a connection only the document's row is shown.
    if (m_conn == null)
      return;
    try
    {
      for (Object o : ORASUtil.getACEDOs(m_conn, acl.getName()))
      {
        UACEDO ace = (UACEDO)o;
        addRow(ace.getPrincipal(), DOCUMENT_CHILD, readPrivileges(acl.getName(), ace.getPrincipal()));
      }
    }
    catch (SQLException e)
    {
      Logger.logError("ACEAccessSettingPanel.fillGridWithDocumentInfo", e);
    }
  }

  /**
   * Adds a row, with SELECT granted, for each name not in the table yet. type is "Users",
   * "Roles" or "Docs".
   */
  public void updateTableWithSelectedUsers(Vector names, String type)
  {
    // Only the first privilege, that of column 2, is granted. With an empty privilege list no flag
    // is set.
    Set<String> select = new HashSet<String>(m_privileges.subList(0, Math.min(1, m_privileges.size())));
    for (Object name : names)
      if (!isInTable((String)name, type))
        addRow((String)name, type, select);
  }

  /**
   * Takes away the selected row, unless it is an entry of a document taken in; true when a row
   * was taken away.
   */
  public boolean removeRowFromTable()
  {
    Cell focus = m_table.getGrid().getFocusCell();
    int row = (focus == null) ? -1 : focus.row;
    // No focus, focus on an empty row, or focus on a document's entry leaves the table unchanged.
    if (row < 0 || row >= getActualTableRowCount() ||
        DOCUMENT_CHILD.equals(m_tableModel.getData(6, row)))
      return false;
    m_tableModel.removeRows(row, 1);
    return true;
  }

  public void setFocusOnTable()
  {
    m_table.getGrid().requestFocus();
  }

  public Vector getCurrentUsersInTable()
  {
    return principalsOfType(USERS);
  }

  public Vector getCurrentRolesInTable()
  {
    return principalsOfType(ROLES);
  }

  public Vector getCurrentDocsInTable()
  {
    return principalsOfType(DOCS);
  }

  private Vector principalsOfType(String type)
  {
    Vector principals = new Vector();
    for (int row = 0; row < getActualTableRowCount(); row++)
      if (type.equals(m_tableModel.getData(6, row)))
        principals.add(m_tableModel.getData(0, row));
    return principals;
  }

  private boolean isInTable(String name, String type)
  {
    for (int row = 0; row < getActualTableRowCount(); row++)
      if (name.equals(m_tableModel.getData(0, row)) && type.equals(m_tableModel.getData(6, row)))
        return true;
    return false;
  }

  /** Puts the row after the real ones, in place of an empty row when there is one. */
  private void addRow(String principal, String type, Set<String> privileges)
  {
    int row = getActualTableRowCount();
    // A row is appended only when no empty row is left after the real ones.
    if (row == m_tableModel.getRowCount())
      m_tableModel.addRows(row, 1);
    m_tableModel.setData(0, row, principal);
    m_tableModel.setData(1, row, kindLabel(type));
    // At most four privileges fill columns 2 to 5. Example: with m_privileges [SELECT, INSERT],
    // only columns 2 and 3 are set, and columns 4 and 5 keep what they held.
    for (int i = 0; i < m_privileges.size() && i < 4; i++)
      m_tableModel.setData(2 + i, row, Boolean.valueOf(privileges.contains(m_privileges.get(i))));
    m_tableModel.setData(6, row, type);
  }

  private static String kindLabel(String type)
  {
    if (USERS.equals(type))
      return ResourceUtils.getString("MODELER.DS.ACCESS_SETTING_PANEL.USER.LABEL");
    if (ROLES.equals(type))
      return ResourceUtils.getString("MODELER.DS.ACCESS_SETTING_PANEL.ROLE.LABEL");
    // Docs and DocumentChild both show as documents.
    return ResourceUtils.getString("MODELER.DS.ACCESS_SETTING_PANEL.DOCUMENT.LABEL");
  }

  /** The privileges the list grants the principal. */
  private Set<String> readPrivileges(String acl, String principal)
  {
    Set<String> privileges = new HashSet<String>();
    if (m_conn == null)
      return privileges;
    try
    {
      // The list and principal are bound as parameters, not put into the SQL text.
      PreparedStatement stmt = m_conn.prepareStatement(
        "SELECT PRIVILEGE FROM ALL_XS_ACES WHERE ACL = ? AND PRINCIPAL = ?"); // NLS-IGNORE
      try
      {
        stmt.setString(1, acl);
        stmt.setString(2, principal);
        ResultSet rs = stmt.executeQuery();
        while (rs.next())
          privileges.add(rs.getString(1).toUpperCase());
        rs.close();
      }
      finally
      {
        stmt.close();
      }
    }
    catch (SQLException e)
    {
      Logger.logError("ACEAccessSettingPanel.readPrivileges", e);
    }
    return privileges;
  }

  private static final int COLUMNS = 7;
  private static final int EMPTY_ROWS = 10;

  private final SpreadTable m_table;
  private final Set<String> m_users = new HashSet<String>();
  private Connection m_conn;
  /** The privileges of the columns after the principal's kind (2 to 5), in their order. */
  private List<String> m_privileges = new ArrayList<String>();
}
