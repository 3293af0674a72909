/*
 * Replacement for the outside library type oracle.jdbc.OracleConnection (the database vendor's JDBC
 * extensions, not served by any registry): the vendor calls of a connection. OracleDriver's connections implement it.
 */
package oracle.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

public interface OracleConnection extends Connection
{
  public String getUserName() throws SQLException;
  public int getStmtCacheSize();
  /**
   * 0 when the database answers within timeout seconds, -1 when it does not.
   */
  public int pingDatabase(int timeout) throws SQLException;
  public void setDefaultRowPrefetch(int rows) throws SQLException;
  public void setSessionTimeZone(String regionName) throws SQLException;
  public OracleSavepoint oracleSetSavepoint(String name) throws SQLException;
  public void oracleRollback(OracleSavepoint savepoint) throws SQLException;
  public void oracleReleaseSavepoint(OracleSavepoint savepoint) throws SQLException;
  /**
   * The statement cached under key, or null when none is (statement caching keeps nothing here).
   */
  public java.sql.PreparedStatement getStatementWithKey(String key) throws SQLException;
  public java.sql.CallableStatement getCallWithKey(String key) throws SQLException;
  public java.sql.PreparedStatement prepareStatementWithKey(String key) throws SQLException;
  public java.sql.CallableStatement prepareCallWithKey(String key) throws SQLException;
}
