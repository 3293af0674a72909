package oracle.jbo.server;

import java.sql.Connection;
import java.util.Properties;

/**
 * Hands out the pooled JDBC connections of the transactions, one pool for each database URL,
 * user and password, and takes them back. Connections for the framework's internal use are pooled
 * apart.
 */
public interface ConnectionPoolManager
{
  /**
   * @return the most connections a pool keeps; 0 when connections are not pooled.
   */
  public int getMaxPoolSize();

  /**
   * Pools are keyed by url, user and password, so connections opened with other credentials never
   * share a pool.
   */
  public String generatePoolKey(String url, Properties info);

  public String generatePoolKey(String url, String user, String password);

  /**
   * @return a connection of the pool poolKey, opened with url and either info or user and
   *         password when the pool has none free.
   */
  public Connection getConnection(String poolKey, String url, Properties info, String user, String password);

  /**
   * Internal connections come from a pool kept apart from the transactions' pool of the same key.
   */
  public Connection getConnectionForInternalUse(String poolKey, String url, Properties info, String user, String password);

  /**
   * Hands conn back to the pool poolKey; the pool may keep it or close it.
   */
  public void returnConnection(String poolKey, Connection conn, Properties info);

  public void returnConnectionForInternalUse(String poolKey, Connection conn, Properties info);
}
