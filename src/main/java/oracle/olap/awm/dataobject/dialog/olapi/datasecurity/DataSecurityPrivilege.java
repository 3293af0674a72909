/*
 * Loads, once at construction, the names of the privileges of the data security roles class from
 * the ALL_XS_PRIVILEGES view and hands them out as lists. A null connection leaves the list empty.
 * A SQLException is logged and keeps whatever rows were read before it.
 */
package oracle.olap.awm.dataobject.dialog.olapi.datasecurity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ORASUtil;

// Data security privilege list
public class DataSecurityPrivilege
{
  public DataSecurityPrivilege(Connection conn, String currentUser)
  {
    this.m_conn = conn;
    this.m_currentUser = currentUser;
    if (conn == null)
      return;
    // the privileges of the security class of the data security roles, in their order
    try
    {
      // The class name is bound as a parameter instead of being joined into the SQL text.
      PreparedStatement stmt = conn.prepareStatement(
        "SELECT NAME FROM ALL_XS_PRIVILEGES WHERE SECURITY_CLASS = ?"); // NLS-IGNORE
      try
      {
        stmt.setString(1, ORASUtil.DATA_SECURITY_ROLES_CLASS);
        ResultSet rs = stmt.executeQuery();
        // Names are appended in the order the query returns them; the query has no ORDER BY, so
        // the database decides that order.
        while (rs.next())
          m_securityPrivs.add(rs.getString(1));
        rs.close();
      }
      finally
      {
        // The finally block closes the statement even when running the query or reading its rows
        // fails.
        stmt.close();
      }
    }
    catch (SQLException e)
    {
      Logger.logError("DataSecurityPrivilege", e); // NLS-IGNORE
    }
  }

  public List<String> getSecurityPrivileges()
  {
    // Returns the internal list itself, while getQNamePrivileges returns a new copy with the same
    // names in the same order.
    return m_securityPrivs;
  }

  public List<String> getQNamePrivileges()
  {
    List<String> newSet = new ArrayList<String>();
    for ( Iterator<String> i = m_securityPrivs.iterator(); i.hasNext(); )
    {
      String priv = i.next();
      newSet.add(priv);
    }
    return newSet;
  }

  private List<String> m_securityPrivs = new Vector<String>();
  private String m_currentUser;
  private Connection m_conn;
}
