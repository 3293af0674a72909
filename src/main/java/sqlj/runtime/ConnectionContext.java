package sqlj.runtime;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.profile.ConnectedProfile;

/**
 * A SQLJ connection context: a JDBC connection with the execution context its statements use.
 */
public interface ConnectionContext
{
  /** Passed to close to close the JDBC connection as well. */
  public static final boolean CLOSE_CONNECTION = true;

  /** Passed to close to leave the JDBC connection open. */
  public static final boolean KEEP_CONNECTION = false;

  public Connection getConnection();

  public ExecutionContext getExecutionContext();

  /**
   * @param profileKey the key of a profile of SQL statements.
   * @return the profile bound to this context's connection.
   */
  public ConnectedProfile getConnectedProfile(Object profileKey) throws SQLException;

  public void close() throws SQLException;

  /**
   * Pass CLOSE_CONNECTION or KEEP_CONNECTION. With KEEP_CONNECTION, the JDBC connection stays open
   * after the context is closed.
   */
  public void close(boolean closeConnection) throws SQLException;

  /**
   * True once this context has been closed, whether or not its JDBC connection was.
   */
  public boolean isClosed();
}
