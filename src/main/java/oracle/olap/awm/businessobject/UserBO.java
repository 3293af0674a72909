package oracle.olap.awm.businessobject;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Look-ups of the users, roles, privileges and directories of a database.
 */
public class UserBO
{
  private UserBO()
  {
  }

  /**
   * Whether the role is enabled in the session of the connection.
   */
  public static boolean isRoleAvailableToCurrentUser(Connection conn, String role) throws SQLException
  {
    // The role is compared as given, without upper-casing, unlike the filters below. A null role
    // leaves the placeholder unbound, so the statement cannot run rather than returning false.
    return !query(conn, "SELECT ROLE FROM SESSION_ROLES WHERE ROLE = ?", role).isEmpty();
  }

  /**
   * Whether the session of the connection has the system privilege, such as "CREATE JOB".
   */
  public static boolean isPrivilegeAvailableToCurrentUser(Connection conn, String privilege) throws SQLException
  {
    return !query(conn, "SELECT PRIVILEGE FROM SESSION_PRIVS WHERE PRIVILEGE = ?", privilege).isEmpty();
  }

  /**
   * The names of the directory objects the user can see.
   */
  public static Vector getAllDirectoryAliases(Connection conn) throws SQLException
  {
    return query(conn, "SELECT DIRECTORY_NAME FROM ALL_DIRECTORIES ORDER BY DIRECTORY_NAME", null);
  }

  /**
   * The names of the database users that match the filter, a LIKE pattern; an empty filter
   * matches every user.
   */
  public static Vector getAllUsers(Connection conn, String filter) throws SQLException
  {
    return query(conn, "SELECT USERNAME FROM ALL_USERS WHERE USERNAME LIKE ? ORDER BY USERNAME",
                 toPattern(filter));
  }

  /**
   * The names of the roles of the database that match the filter, a LIKE pattern; an empty
   * filter matches every role. Only a user who may read DBA_ROLES sees any.
   */
  public static Vector getAllRoles(Connection conn, String filter) throws SQLException
  {
    return query(conn, "SELECT ROLE FROM DBA_ROLES WHERE ROLE LIKE ? ORDER BY ROLE", toPattern(filter));
  }

  private static String toPattern(String filter)
  {
    // Only null or empty becomes "%". The filter is not trimmed, so blanks stay part of the
    // pattern. It is upper-cased, so "sys%" becomes "SYS%".
    return filter == null || filter.length() == 0 ? "%" : filter.toUpperCase();
  }

  /**
   * The first column of every row of the query, which takes at most one string parameter.
   */
  private static Vector query(Connection conn, String sql, String parameter) throws SQLException
  {
    Vector values = new Vector();
    PreparedStatement statement = conn.prepareStatement(sql);
    try
    {
      // A null parameter means the query has no placeholder; see isRoleAvailableToCurrentUser.
      if (parameter != null)
        statement.setString(1, parameter);
      ResultSet result = statement.executeQuery();
      while (result.next())
        values.addElement(result.getString(1));
      result.close();
    }
    finally
    {
      statement.close();
    }
    return values;
  }
}
