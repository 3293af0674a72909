package oracle.sysman.vdb;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * A session on a database, which the management server would hand out; here it runs its
 * statements on a JDBC connection of its own. Query results come back as text, a row an array
 * of column values (null for SQL NULL). An error of the connection itself (SQL state class 08,
 * or a closed connection) is a lost connection; any other is a SQL error.
 */
public class VdbCORBASession
{
  private final Connection m_connection;
  private final String m_service;
  private final String m_role;
  private final String m_username;
  /**
   * Kept as given; the three-argument constructor leaves username and password null.
   */
  private final String m_password;

  /**
   * @param service the database's service name
   * @param role the role the user is connected in ("NORMAL", "SYSDBA" ...)
   */
  public VdbCORBASession(Connection connection, String service, String role)
  {
    this(connection, service, role, null, null);
  }

  public VdbCORBASession(Connection connection, String service, String role, String username,
                         String password)
  {
    m_connection = connection;
    m_service = service;
    m_role = role;
    m_username = username;
    m_password = password;
  }

  public String getUsername()
  {
    return m_username;
  }

  public String getPassword()
  {
    return m_password;
  }

  public String getService()
  {
    return m_service;
  }

  public String getRole()
  {
    return m_role;
  }

  public Connection getConnection()
  {
    return m_connection;
  }

  public String[][] executeQuery(String sql)
    throws VdbLostConnectionException, VdbSQLException
  {
    // Checked first, so a closed connection is reported as lost rather than as a SQL error.
    checkOpen();
    try
    {
      Statement statement = m_connection.createStatement();
      try
      {
        ResultSet rs = statement.executeQuery(sql);
        ResultSetMetaData meta = rs.getMetaData();
        int columns = meta.getColumnCount();
        Vector rows = new Vector();
        while (rs.next())
        {
          String[] row = new String[columns];
          for (int c = 0; c < columns; c++)
            row[c] = rs.getString(c + 1);
          rows.addElement(row);
        }
        String[][] result = new String[rows.size()][];
        // No rows gives a zero-length array, never null.
        rows.copyInto(result);
        return result;
      }
      finally
      {
        // Runs on success and on failure; closing the statement also closes its result set.
        statement.close();
      }
    }
    catch (SQLException e)
    {
      // sqlError throws the lost-connection exception itself; other errors come back to be thrown
      // here.
      throw sqlError(e);
    }
  }

  /** Runs a statement that returns no rows; returns the number of rows it changed. */
  public int executeUpdate(String sql)
    throws VdbLostConnectionException, VdbSQLException
  {
    checkOpen();
    try
    {
      Statement statement = m_connection.createStatement();
      try
      {
        // For statements that change no rows, such as DDL, this is 0.
        return statement.executeUpdate(sql);
      }
      finally
      {
        statement.close();
      }
    }
    catch (SQLException e)
    {
      throw sqlError(e);
    }
  }

  public void setAutoCommit(boolean autoCommit)
    throws VdbLostConnectionException, VdbSQLException
  {
    checkOpen();
    try
    {
      m_connection.setAutoCommit(autoCommit);
    }
    catch (SQLException e)
    {
      throw sqlError(e);
    }
  }

  public void close()
  {
    try
    {
      // A close error is ignored; closing twice does nothing more.
      m_connection.close();
    }
    catch (SQLException e)
    {
      // already gone
    }
  }

  private void checkOpen()
    throws VdbLostConnectionException
  {
    boolean closed;
    try
    {
      closed = m_connection.isClosed();
    }
    catch (SQLException e)
    {
      // If the driver cannot tell, the connection counts as closed.
      closed = true;
    }
    if (closed)
      throw new VdbLostConnectionException("The connection to " + m_service + " is closed.");
  }

  /** The SQL error of e; an error of the connection is thrown as a lost connection. */
  private static VdbSQLException sqlError(SQLException e)
    throws VdbLostConnectionException
  {
    String state = e.getSQLState();
    // SQL state class 08 marks connection errors. A null state counts as a SQL error here, unlike
    // in VdbIDLSessionFactory.open.
    if (state != null && state.startsWith("08"))
      throw new VdbLostConnectionException(e.getMessage(), e.getErrorCode());
    // Returned, not thrown, so callers write "throw sqlError(e)" and the compiler sees the branch
    // end.
    return new VdbSQLException(e.getMessage(), e.getErrorCode());
  }
}
