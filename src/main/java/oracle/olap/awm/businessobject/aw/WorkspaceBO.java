package oracle.olap.awm.businessobject.aw;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.olap.awm.dataobject.SchemaDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.awm.util.Logger;

/**
 * Look-ups of the analytic workspaces of a database.
 */
public class WorkspaceBO
{
  private WorkspaceBO()
  {
  }

  /**
   * A WorkspaceDO for each workspace the schema owns that the connected user can see, by name.
   */
  public static Vector getWorkspacesOwnedBySchema(Connection conn, SchemaDO schemaDO, String username)
    throws SQLException
  {
    Vector workspaces = new Vector();
    PreparedStatement statement = conn.prepareStatement(
      "SELECT AW_NAME FROM ALL_AWS WHERE OWNER = ? ORDER BY AW_NAME");
    try
    {
      statement.setString(1, schemaDO.getName());
      ResultSet result = statement.executeQuery();
      while (result.next())
      {
        WorkspaceDO workspaceDO = new WorkspaceDO();
        workspaceDO.setName(result.getString(1));
        workspaceDO.setOwner(schemaDO.getName());
        workspaceDO.setSchemaDO(schemaDO);
        // The user name is only recorded. Which workspaces are listed depends on ALL_AWS for the
        // connected session.
        workspaceDO.setUserName(username);
        workspaceDO.setExists(true);
        workspaces.addElement(workspaceDO);
      }
      result.close();
    }
    finally
    {
      statement.close();
    }
    return workspaces;
  }

  /**
   * A WorkspaceDO, with name and owner, for each workspace the user can see, by owner and name.
   */
  public static Vector getWorkspacesVisibleToUser(Connection conn, String username)
    throws SQLException
  {
    Vector workspaces = new Vector();
    PreparedStatement statement = conn.prepareStatement(
      "SELECT OWNER, AW_NAME FROM ALL_AWS ORDER BY OWNER, AW_NAME");
    try
    {
      ResultSet result = statement.executeQuery();
      while (result.next())
      {
        WorkspaceDO workspaceDO = new WorkspaceDO();
        workspaceDO.setOwner(result.getString(1));
        workspaceDO.setName(result.getString(2));
        workspaceDO.setUserName(username);
        workspaceDO.setExists(true);
        workspaces.addElement(workspaceDO);
      }
      result.close();
    }
    finally
    {
      statement.close();
    }
    return workspaces;
  }

  /**
   * The names of the workspaces the schema owns.
   */
  public static Vector getAllWorkspacesInUserSchema(Connection conn, String schemaName)
    throws SQLException
  {
    Vector names = new Vector();
    PreparedStatement statement = conn.prepareStatement(
      "SELECT AW_NAME FROM ALL_AWS WHERE OWNER = ? ORDER BY AW_NAME");
    try
    {
      statement.setString(1, schemaName);
      ResultSet result = statement.executeQuery();
      while (result.next())
        names.addElement(result.getString(1));
      result.close();
    }
    finally
    {
      statement.close();
    }
    return names;
  }

  /** OWNER.NAME of each workspace visible to the user that the session has attached. */
  public static Vector getAttachedWorkspaces(Connection conn, String username)
    throws SQLException
  {
    Vector attached = new Vector();
    // The workspace list comes from ALL_AWS for the connected session.
    Vector names = qualifiedNames(conn, null);
    for (int i = 0; i < names.size(); i++)
      if (isTrue(conn, "attached", (String)names.elementAt(i)))
        attached.addElement(names.elementAt(i));
    return attached;
  }

  /**
   * OWNER.NAME of each workspace visible to the user that the session has attached in the mode:
   * 1 to write (read/write, exclusive or multi-writer), 0 read-only.
   */
  public static Vector getWorkspacesInMode(Connection conn, String username, int mode)
    throws SQLException
  {
    Vector inMode = new Vector();
    Vector names = getAttachedWorkspaces(conn, username);
    for (int i = 0; i < names.size(); i++)
    {
      boolean readOnly = isTrue(conn, "readonly", (String)names.elementAt(i));
      // Mode 0 keeps the read-only workspaces. Any other mode keeps the rest, so mode 2 behaves
      // like 1.
      if (readOnly == (mode == 0))
        inMode.addElement(names.elementAt(i));
    }
    return inMode;
  }

  /**
   * The workspaces of the schema that the session has attached: with modes, OWNER.NAME of each
   * gives its attach mode as a number (0 read-only, 1 read/write, 2 exclusive, 3 multi-writer);
   * without, the name of each gives whether it holds changes not yet updated (Boolean).
   */
  public static Hashtable getWorkspacesAttachedBySchemaUsingDML(Connection conn, String schema,
                                                                boolean modes)
    throws SQLException
  {
    Hashtable workspaces = new Hashtable();
    Vector names = qualifiedNames(conn, schema);
    for (int i = 0; i < names.size(); i++)
    {
      String qualifiedName = (String)names.elementAt(i);
      if (!isTrue(conn, "attached", qualifiedName))
        continue;
      if (modes)
      {
        // The checks run in this order and the first "yes" wins. A workspace that reports none of
        // the three counts as read/write, 1.
        int mode = isTrue(conn, "multi", qualifiedName) ? 3
          : isTrue(conn, "exclusive", qualifiedName) ? 2
          : isTrue(conn, "readonly", qualifiedName) ? 0 : 1;
        // The mode is stored as a String, such as "3", not as a number.
        workspaces.put(qualifiedName, String.valueOf(mode));
      }
      else
        workspaces.put(qualifiedName.substring(qualifiedName.indexOf('.') + 1),
                       Boolean.valueOf(isTrue(conn, "changed", qualifiedName)));
    }
    return workspaces;
  }

  /** Whether the workspace's format is of release 10 or later, which the import needs. */
  public static boolean checkAWVersion(WorkspaceDO workspaceDO)
  {
    try
    {
      return isAWAtLeastVersion(workspaceDO.getConnection(), 10, workspaceDO.getOwner(),
                                workspaceDO.getName());
    }
    catch (SQLException e)
    {
      Logger.logError("WorkspaceBO.checkAWVersion", e);
      // Errors are logged and count as too old.
      return false;
    }
  }

  /** Whether the owner's workspace has a format of the given major release or later. */
  public static boolean isAWAtLeastVersion(Connection conn, int version, String owner,
                                           String name) throws SQLException
  {
    PreparedStatement statement = conn.prepareStatement(
      "SELECT AW_VERSION FROM ALL_AWS WHERE OWNER = ? AND AW_NAME = ?");
    try
    {
      // Both names are upper-cased before the comparison, so "scott" and "sales" find SCOTT.SALES.
      statement.setString(1, owner == null ? null : owner.toUpperCase());
      statement.setString(2, name == null ? null : name.toUpperCase());
      ResultSet result = statement.executeQuery();
      String awVersion = result.next() ? result.getString(1) : null;
      result.close();
      // No row, meaning the workspace is not visible or does not exist, counts as too old.
      if (awVersion == null)
        return false;
      int dot = awVersion.indexOf('.');
      try
      {
        return Integer.parseInt((dot < 0 ? awVersion : awVersion.substring(0, dot)).trim()) >= version;
      }
      catch (NumberFormatException e)
      {
        return false;
      }
    }
    finally
    {
      statement.close();
    }
  }

  private static boolean isTrue(Connection conn, String option, String qualifiedName)
    throws SQLException
  {
    // The option and name go into OLAP DML text such as show aw(attached 'SCOTT.SALES'). Only an
    // output of "yes", ignoring case and surrounding blanks, counts as true.
    return AwUtils.executeDMLGetOutput(conn,
      "show aw(" + option + " '" + qualifiedName + "')").trim().equalsIgnoreCase("yes");
  }

  /** OWNER.NAME of each workspace the user can see, or of those of the owner when given. */
  private static Vector qualifiedNames(Connection conn, String owner) throws SQLException
  {
    Vector names = new Vector();
    PreparedStatement statement = conn.prepareStatement(
      "SELECT OWNER, AW_NAME FROM ALL_AWS" + (owner == null ? "" : " WHERE OWNER = ?") +
      " ORDER BY OWNER, AW_NAME");
    try
    {
      if (owner != null)
        statement.setString(1, owner);
      ResultSet result = statement.executeQuery();
      while (result.next())
        names.addElement(result.getString(1) + "." + result.getString(2));
      result.close();
    }
    finally
    {
      statement.close();
    }
    return names;
  }
}
