/*
 * Shows and edits one grantee's privileges on one cube, dimension or workspace. The constructor
 * fills the grantee combo with all users and then all roles, adds one check box per privilege, and
 * reads the privileges already held into m_current, which sets the boxes. Choosing another grantee
 * reads them again. getGrantCommands and getRevokeCommands build SQL from the difference between
 * the boxes and m_current. updateCurrentPrivState makes the boxes the new m_current without a
 * query, while reflectCurrentPrivsAfterError reads it again from the database and resets the
 * boxes.
 */
package oracle.olap.awm.security;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.businessobject.SchemaBO;
import oracle.olap.awm.businessobject.UserBO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The privileges a user or role (the grantee) holds on a cube, a dimension or a workspace (its
 * AW$ table), one check box each, as granted by the current user. The dialog runs the GRANT
 * statements for the boxes newly checked and the REVOKE statements for those cleared. For a cube
 * or dimension, SELECT is granted and revoked on its views as well. "All objects" grants the
 * checked privileges on every object of the kind in the workspace.
 */
public class ObjectSecurityDialogPanel extends JPanel
{
  /**
   * Box i stands for entry i of the chosen array, and every builder below relies on that pairing;
   * only the workspace list has INDEX.
   */
  private static final String[] MODEL_PRIVILEGES = { "SELECT", "INSERT", "UPDATE", "DELETE", "ALTER" };
  private static final String[] AW_PRIVILEGES = { "SELECT", "INSERT", "UPDATE", "DELETE", "ALTER", "INDEX" };

  private final Connection m_conn;
  private final UModelDO m_modelObject;
  private final WorkspaceDO m_workspace;
  private final String m_type;
  private final String[] m_privileges;
  private final JComboBox m_grantee = new JComboBox();
  private final JCheckBox[] m_boxes;
  private final JCheckBox m_allObjects = new JCheckBox(ResourceUtils.getString("OBJECT_SECURITY.ALL_OBJECTS"));
  /**
   * The privileges held, as last read or recorded, which is the baseline for grants and revokes;
   * it is replaced rather than changed in place.
   */
  private Vector m_current = new Vector();

  public ObjectSecurityDialogPanel(ObjectSecurityDialog dialog, Connection conn, String helpResource,
                                   UModelDO modelObject, WorkspaceDO workspace, String objectSecurityType)
  {
    m_conn = conn;
    m_modelObject = modelObject;
    m_workspace = workspace;
    m_type = objectSecurityType;
    // isWorkspace is true for any type other than "dimension" or "cube", in any case, so an
    // unrecognised type takes the workspace privileges.
    m_privileges = isWorkspace() ? AW_PRIVILEGES : MODEL_PRIVILEGES;
    AwmHelp.getInstance().setHelpID(this, helpResource);

    setLayout(new BorderLayout(5, 5));
    JPanel north = new JPanel(new BorderLayout(5, 5));
    north.add(new JLabel(ResourceUtils.getString("OBJECT_SECURITY.GRANTEE")), BorderLayout.WEST);
    north.add(m_grantee, BorderLayout.CENTER);
    add(north, BorderLayout.NORTH);
    JPanel boxes = new JPanel(new GridLayout(m_privileges.length + 1, 1));
    m_boxes = new JCheckBox[m_privileges.length];
    for (int i = 0; i < m_privileges.length; i++)
    {
      m_boxes[i] = new JCheckBox(m_privileges[i]);
      boxes.add(m_boxes[i]);
    }
    add(boxes, BorderLayout.CENTER);
    // The All objects box appears only for a cube or dimension, and allObjectsSelected checks the
    // type as well, so the unshown box never counts.
    if (!isWorkspace())
      add(m_allObjects, BorderLayout.SOUTH);

    try
    {
      // If loading fails, the error is logged and shown, and the panel carries on with whatever
      // grantees were added.
      for (Iterator it = UserBO.getAllUsers(conn, "").iterator(); it.hasNext(); )
        m_grantee.addItem(it.next());
      for (Iterator it = UserBO.getAllRoles(conn, "").iterator(); it.hasNext(); )
        m_grantee.addItem(it.next());
    }
    catch (SQLException e)
    {
      Logger.logError("ObjectSecurityDialogPanel", e);
      MiscUtils.showError(e);
    }
    // Attached after the combo is filled, so the selection made while loading does not start a
    // read; the call below does the first one.
    m_grantee.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        reflectCurrentPrivsAfterError();
      }
    });
    // With no users or roles the grantee is null, so m_current stays empty and every box is
    // cleared.
    reflectCurrentPrivsAfterError();
  }

  private boolean isWorkspace()
  {
    return !"dimension".equalsIgnoreCase(m_type) && !"cube".equalsIgnoreCase(m_type);
  }

  private String getGrantee()
  {
    return (String)m_grantee.getSelectedItem();
  }

  private String getObjectName()
  {
    // A workspace's privileges are held on its AW$ table; for example, workspace SALES owned by
    // OLAPUSR is named "OLAPUSR"."AW$SALES" by qualified.
    return isWorkspace() ? "AW$" + m_workspace.getName() : m_modelObject.getName();
  }

  private static String quote(String name)
  {
    // Double-quoted identifiers are case-sensitive in Oracle SQL, so names must be in the case
    // stored in the database.
    return "\"" + name + "\"";
  }

  private String qualified(String objectName)
  {
    // The owner always comes from the workspace, for a cube or dimension as well.
    return quote(m_workspace.getOwner()) + "." + quote(objectName);
  }

  /**
   * The views of the cube or dimension, which follow its SELECT privilege.
   */
  private ObjectSecurityETView getETView(UModelDO object)
  {
    // Returns null for an object that is neither a cube nor a dimension.
    if (object instanceof UCubeDO)
      return new ObjectSecurityETView(m_conn, getGrantee(), (UCubeDO)object);
    if (object instanceof UDimensionDO)
      return new ObjectSecurityETView(m_conn, getGrantee(), (UDimensionDO)object);
    return null;
  }

  public boolean allObjectsSelected()
  {
    return !isWorkspace() && m_allObjects.isSelected();
  }

  /**
   * The grants of the checked privileges on every cube (or dimension) of the workspace.
   */
  public Vector getAllGrantCommands()
  {
    Vector commands = new Vector();
    if (getGrantee() == null)
      return commands;
    List objects;
    try
    {
      // Any type other than "cube" reads the workspace's dimensions.
      objects = "cube".equalsIgnoreCase(m_type) ? m_workspace.getCubeDOs() : m_workspace.getDimensionDOs();
    }
    catch (SQLException e)
    {
      Logger.logError("ObjectSecurityDialogPanel.getAllGrantCommands", e);
      MiscUtils.showError(e);
      return commands;
    }
    for (Iterator it = objects.iterator(); it.hasNext(); )
    {
      UModelDO object = (UModelDO)it.next();
      for (int i = 0; i < m_boxes.length; i++)
      {
        if (m_boxes[i].isSelected())
          commands.add(statement("GRANT", m_privileges[i], qualified(object.getName())));
      }
      // Unlike getCommands, this does not compare with m_current: each checked privilege is
      // granted on each object, including ones already held.
      if (isChecked("SELECT"))
        addViewCommands(commands, "GRANT", getETView(object).getETViews());
    }
    return commands;
  }

  public Vector getGrantCommands()
  {
    return getCommands(true);
  }

  public Vector getRevokeCommands()
  {
    return getCommands(false);
  }

  private Vector getCommands(boolean grant)
  {
    Vector commands = new Vector();
    if (getGrantee() == null)
      return commands;
    for (int i = 0; i < m_boxes.length; i++)
    {
      boolean held = m_current.contains(m_privileges[i]);
      // Grant pass: checked but not held. Revoke pass: cleared but held. With m_current {SELECT,
      // INSERT} and SELECT and UPDATE checked, this grants UPDATE and revokes INSERT, and SELECT
      // gets no statement.
      if (m_boxes[i].isSelected() == grant && held != grant)
      {
        commands.add(statement(grant ? "GRANT" : "REVOKE", m_privileges[i], qualified(getObjectName())));
        if ("SELECT".equals(m_privileges[i]) && !isWorkspace())
        {
          ObjectSecurityETView view = getETView(m_modelObject);
          // A grant covers all the object's views, while a revoke covers only the views listed by
          // getGrantedETViews.
          addViewCommands(commands, grant ? "GRANT" : "REVOKE", grant ? view.getETViews() : view.getGrantedETViews());
        }
      }
    }
    return commands;
  }

  private void addViewCommands(Vector commands, String verb, ArrayList<String> views)
  {
    for (String view : views)
      commands.add(statement(verb, "SELECT", qualified(view)));
  }

  private String statement(String verb, String privilege, String object)
  {
    // For example "GRANT SELECT ON "OLAPUSR"."SALES" TO "ANALYST""; any verb other than GRANT
    // takes FROM.
    return verb + " " + privilege + " ON " + object + ("GRANT".equals(verb) ? " TO " : " FROM ") + quote(getGrantee());
  }

  private boolean isChecked(String privilege)
  {
    for (int i = 0; i < m_privileges.length; i++)
    {
      if (m_privileges[i].equals(privilege))
        return m_boxes[i].isSelected();
    }
    // False when this panel's privilege list lacks the name.
    return false;
  }

  public void showSQLResults()
  {
    MiscUtils.showMessage(ResourceUtils.getString("OBJECT_SECURITY.PRIVILEGES_SET", getGrantee()),
                          ResourceUtils.getString("OBJECT_SECURITY.TITLE"), this);
  }

  /**
   * The checked privileges are now the ones held.
   */
  public void updateCurrentPrivState()
  {
    // Records the new baseline without a database read, so it is correct only if every statement
    // built from the boxes took effect.
    m_current = new Vector();
    for (int i = 0; i < m_boxes.length; i++)
    {
      if (m_boxes[i].isSelected())
        m_current.add(m_privileges[i]);
    }
  }

  /**
   * Reads the privileges the grantee holds from the database and checks their boxes.
   */
  public void reflectCurrentPrivsAfterError()
  {
    // Cleared first, so when there is no grantee or the query fails, the baseline is empty and
    // every box is cleared.
    m_current = new Vector();
    if (getGrantee() != null)
    {
      try
      {
        // The third argument is the connected user's name in upper case, and getObjectName gives
        // the AW$ table or model object.
        m_current = SchemaBO.getPrivsForUserOnObject(m_conn, getGrantee(),
                                                     m_workspace.getDatabaseDO().getUsername().toUpperCase(),
                                                     m_workspace.getOwner(), getObjectName());
      }
      catch (SQLException e)
      {
        Logger.logError("ObjectSecurityDialogPanel.reflectCurrentPrivsAfterError", e);
        MiscUtils.showError(e);
      }
    }
    for (int i = 0; i < m_boxes.length; i++)
      m_boxes[i].setSelected(m_current.contains(m_privileges[i]));
  }
}
