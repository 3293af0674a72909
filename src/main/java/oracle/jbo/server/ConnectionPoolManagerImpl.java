/*
 * Keeps a stack of idle connections for each pool key in mFree. take pops the most recently
 * returned connection that is still open, or else opens a new one through DriverManager. give
 * pushes a returned connection back, or closes it when the pool is full. Internal-use calls follow
 * the same path under keys prefixed with INTERNAL, so their connections never mix with those of
 * the transactions.
 */
package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import oracle.jbo.JboException;
import oracle.jbo.common.PropertyMetadata;

/**
 * The default connection pool manager: for each pool key it keeps the connections handed back,
 * up to jbo.maxpoolsize of them, and hands them out again before it opens new ones.
 */
public class ConnectionPoolManagerImpl implements ConnectionPoolManager
{
  private static final String INTERNAL = "internal:";

  private final int mMaxPoolSize;
  /** pool key to the ArrayList of free connections */
  private final HashMap mFree = new HashMap();

  public ConnectionPoolManagerImpl()
  {
    // The property must hold a whole number once trimmed, or construction fails with
    // NumberFormatException; a value of 0 keeps no connection, so each returned one is closed.
    mMaxPoolSize = Integer.parseInt(PropertyMetadata.ENV_MAX_JDBC_POOL_SIZE.getProperty().trim());
  }

  public int getMaxPoolSize()
  {
    return mMaxPoolSize;
  }

  public String generatePoolKey(String url, Properties info)
  {
    String user = (info == null) ? null : info.getProperty("user");
    String password = (info == null) ? null : info.getProperty("password");
    // Both parts come from info's user and password properties, and a missing one shows as the
    // text null; for example, url U with user A and no password gives U|A|null.
    return url + "|" + user + "|" + password;
  }

  public String generatePoolKey(String url, String user, String password)
  {
    return url + "|" + user + "|" + password;
  }

  public Connection getConnection(String poolKey, String url, Properties info, String user, String password)
  {
    return take(poolKey, url, info, user, password);
  }

  public Connection getConnectionForInternalUse(String poolKey, String url, Properties info, String user, String password)
  {
    return take(INTERNAL + poolKey, url, info, user, password);
  }

  public void returnConnection(String poolKey, Connection conn, Properties info)
  {
    give(poolKey, conn);
  }

  public void returnConnectionForInternalUse(String poolKey, Connection conn, Properties info)
  {
    give(INTERNAL + poolKey, conn);
  }

  private Connection take(String key, String url, Properties info, String user, String password)
  {
    synchronized (mFree)
    {
      ArrayList free = (ArrayList)mFree.get(key);
      while (free != null && free.size() > 0)
      {
        // Taking from the end makes the pool last-in first-out; closed connections, and those
        // whose isClosed check throws, are dropped, and the loop tries the next one.
        Connection conn = (Connection)free.remove(free.size() - 1);
        try
        {
          if (!conn.isClosed())
          {
            return conn;
          }
        }
        catch (SQLException e)
        {
          // a broken connection is dropped
        }
      }
    }
    // The new connection is opened outside the lock, so a slow connect does not hold up other
    // callers; info wins over user and password, and with neither only the url is used.
    try
    {
      if (info != null)
      {
        return DriverManager.getConnection(url, info);
      }
      if (user != null)
      {
        return DriverManager.getConnection(url, user, password);
      }
      return DriverManager.getConnection(url);
    }
    catch (SQLException e)
    {
      throw new JboException("cannot connect to " + url + ": " + e.getMessage());
    }
  }

  private void give(String key, Connection conn)
  {
    if (conn == null)
    {
      return;
    }
    synchronized (mFree)
    {
      ArrayList free = (ArrayList)mFree.get(key);
      if (free == null)
      {
        free = new ArrayList();
        mFree.put(key, free);
      }
      // A connection is added only while the list holds fewer than mMaxPoolSize; when the list is
      // full, the connection is closed instead, outside the lock.
      if (free.size() < mMaxPoolSize && !free.contains(conn))
      {
        free.add(conn);
        return;
      }
    }
    try
    {
      conn.close();
    }
    catch (SQLException e)
    {
      // the connection is gone either way
    }
  }
}
