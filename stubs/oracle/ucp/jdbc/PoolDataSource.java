/*
 * Replacement for the outside library interface oracle.ucp.jdbc.PoolDataSource (the database
 * vendor's connection pool, not served by any registry): a data source that lends connections
 * from a pool. PoolDataSourceFactory makes the working one.
 */
package oracle.ucp.jdbc;

import java.sql.SQLException;

import javax.sql.DataSource;

public interface PoolDataSource extends DataSource
{
  public void setConnectionFactoryClassName(String className) throws SQLException;
  public void setConnectionPoolName(String name) throws SQLException;
  public void setURL(String url) throws SQLException;
  public void setUser(String user) throws SQLException;
  public void setPassword(String password) throws SQLException;
  public void setMaxPoolSize(int size) throws SQLException;
}
