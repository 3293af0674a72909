/*
 * Sets oracle.jdbc.target.url in an instance initializer, before the pool is built, to an
 * in-memory H2 database in Oracle mode; DB_CLOSE_DELAY=-1 keeps that database while no connection
 * is open. unwrap(Connection.class) exposes each loan's underlying connection, and comparing those
 * by identity tells reuse from replacement.
 */
package oracle.ucp.jdbc;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleConnection;

import org.junit.Test;

/**
 * The pool lends a closed connection again, but not one marked invalid, and no more than its size.
 */
public class PoolDataSourceTest
{
  {
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:pooldatasourcetest;MODE=Oracle;DB_CLOSE_DELAY=-1");
  }

  @Test
  public void closedConnectionsAreLentAgainUnlessMarkedInvalid() throws Exception
  {
    PoolDataSource pool = PoolDataSourceFactory.getPoolDataSource();
    pool.setConnectionFactoryClassName("oracle.jdbc.pool.OracleDataSource");
    pool.setURL("jdbc:oracle:thin:@host:1521:orcl");
    pool.setUser("olap");
    pool.setPassword("secret");
    pool.setMaxPoolSize(1);

    Connection first = pool.getConnection();
    // The underlying connection, kept so that later loans can be compared with it by identity.
    Object target = first.unwrap(Connection.class);
    try
    {
      // With setMaxPoolSize(1) and first still lent out, this borrow must throw SQLException.
      pool.getConnection();
      fail();
    }
    catch (SQLException e)
    {
      // the one connection is lent
    }
    first.close();

    Connection second = pool.getConnection();
    assertSame(target, second.unwrap(Connection.class));
    ((ValidConnection) second).setInvalid();
    ((OracleConnection) second).getUserName();
    second.close();

    Connection third = pool.getConnection();
    // second was marked invalid before it was closed, so the pool lends a different underlying
    // connection.
    assertNotSame(target, third.unwrap(Connection.class));
    third.close();
  }
}
