package oracle.olap.awm.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleDriver;
import oracle.olap.awm.util.jdbc.ConnectionDetails;

import org.junit.After;
import org.junit.Test;

/**
 * Connecting the workspace manager to a database: the details of the connection dialog or the
 * command line reach the database (H2 through the jdbc:oracle: replacement), and a failed attempt
 * leaves the open connection in place.
 */
public class ConnectionManagerTest
{
  /**
   * This is a singleton, so its connection and details persist across tests. Only the URL setting
   * is cleared afterwards.
   */
  private final ConnectionManager manager = ConnectionManager.getInstance();

  @After
  public void forgetTheSetting()
  {
    System.clearProperty(OracleDriver.TARGET_URL);
  }

  @Test
  public void connectOpensAManualCommitConnectionAndAFailedConnectKeepsIt() throws Exception
  {
    System.setProperty(OracleDriver.TARGET_URL, "jdbc:h2:mem:connectionmanagertest;MODE=Oracle;DB_CLOSE_DELAY=-1");
    // These details have no role. As asserted below, they give the OLAP11G mode.
    manager.connect(new ConnectionDetails("GLOBAL", "global", "dbhost:1521/orcl", null));
    Connection open = manager.getConnection();
    // Connections are opened with auto-commit off, so changes need an explicit commit.
    assertFalse(open.getAutoCommit());
    assertEquals("dbhost:1521/orcl", manager.getService());
    assertEquals("GLOBAL", manager.getUsername());
    // the OLAP mode, which the database's node reads, not the role
    assertEquals(ConnectionDetails.OLAP11G, manager.getMode());
    // This second connect replaces the first, so the open connection is fetched again below.
    manager.connect(new ConnectionDetails("GLOBAL", "global", "dbhost:1521/orcl", "SYSDBA", ConnectionDetails.OLAP10G));
    assertEquals(ConnectionDetails.OLAP10G, manager.getMode());
    open = manager.getConnection();

    // The database can't be reached: the error reaches the caller, the open connection stays.
    System.setProperty(OracleDriver.TARGET_URL, "jdbc:nowhere:test");
    try
    {
      manager.connect(new ConnectionDetails("SCOTT", "tiger", "otherhost:1521/orcl", null));
      fail("connect should fail");
    }
    catch (SQLException expected)
    {
      // expected
    }
    // The failed connect leaves the same connection object in place, and it is still open.
    assertSame(open, manager.getConnection());
    assertFalse(open.isClosed());
  }

  @Test
  public void aFailedConnectKeepsTheOpenDetailsAndDisconnectLeavesTheOpenConnection() throws Exception
  {
    System.setProperty(OracleDriver.TARGET_URL, "jdbc:h2:mem:connectionmanagertest2;MODE=Oracle;DB_CLOSE_DELAY=-1");
    manager.connect(new ConnectionDetails("GLOBAL", "global", "dbhost:1521/orcl", null));
    Connection open = manager.getConnection();
    System.setProperty(OracleDriver.TARGET_URL, "jdbc:nowhere:test");
    try
    {
      manager.connect(new ConnectionDetails("SCOTT", "tiger", "otherhost:1521/orcl", null));
      fail("connect should fail");
    }
    catch (SQLException expected)
    {
      // expected
    }
    // The username and service stay those of the open connection, not of the failed attempt.
    assertEquals("GLOBAL", manager.getUsername());
    assertEquals("dbhost:1521/orcl", manager.getService());
    // disconnect closes the connection replaced before, not the one in use
    manager.disconnect();
    assertFalse(open.isClosed());
  }
}
