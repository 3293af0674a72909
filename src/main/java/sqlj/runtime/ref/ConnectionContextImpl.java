package sqlj.runtime.ref;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleConnection;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.ConnectedProfile;

/**
 * The connection context over a JDBC connection, with its own execution context. Statements that
 * were compiled for the Oracle driver reach the connection through getOracleConnection.
 */
public abstract class ConnectionContextImpl implements ConnectionContext
{
  private Connection m_conn;
  private final ExecutionContext m_execCtx = new ExecutionContext();

  protected ConnectionContextImpl(Connection conn)
  {
    m_conn = conn;
  }

  public Connection getConnection()
  {
    return m_conn;
  }

  public OracleConnection getOracleConnection()
  {
    return (OracleConnection)m_conn;
  }

  public ExecutionContext getExecutionContext()
  {
    return m_execCtx;
  }

  /**
   * No profiles of SQL statements are installed with this runtime, so every key is reported as
   * not found.
   */
  public ConnectedProfile getConnectedProfile(Object profileKey) throws SQLException
  {
    RuntimeRefErrors.raise_PROFILE_NOT_FOUND(profileKey);
    return null;
  }

  public void close() throws SQLException
  {
    close(CLOSE_CONNECTION);
  }

  public synchronized void close(boolean closeConnection) throws SQLException
  {
    if (m_conn == null)
    {
      return;
    }
    try
    {
      m_execCtx.close();
      if (closeConnection)
      {
        m_conn.close();
      }
    }
    finally
    {
      m_conn = null;
    }
  }

  public boolean isClosed()
  {
    return m_conn == null;
  }
}
