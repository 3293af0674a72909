package oracle.olap.awm.businessobject.aw;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.olap.awm.dataobject.SchemaDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;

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
}
