/*
 * Each test opens its own H2 in-memory database through the jdbc:oracle: URL with autocommit off,
 * so COMMIT and ROLLBACK sent as statements decide what is kept. SQLWrapper.execute returns an
 * SQLParam. For an update it holds the row count as an Integer. For a query it holds a result set
 * that stays open until closeResultSet. For ROLLBACK the return value is null.
 */
package oracle.olap.awm.util.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Properties;

import oracle.jdbc.OracleDriver;
import oracle.jdbc.OracleResultSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The statements the workspace manager sends run through SQLWrapper: bound values, queries whose
 * result set the caller closes, update counts, ROLLBACK through the connection, and a type it
 * can't bind.
 */
public class SQLWrapperTest
{
  private Connection conn;

  @Before
  public void connect() throws Exception
  {
    // Without DB_CLOSE_DELAY the database disappears when the connection closes, so each test
    // creates its tables from scratch.
    System.setProperty(OracleDriver.TARGET_URL, "jdbc:h2:mem:sqlwrappertest;MODE=Oracle");
    conn = new OracleDriver().connect("jdbc:oracle:thin:@dbhost:1521/orcl", new Properties());
    // Autocommit is off, so the insert in the second test stays uncommitted and the ROLLBACK can
    // undo it.
    conn.setAutoCommit(false);
  }

  @After
  public void close() throws Exception
  {
    conn.close();
    System.clearProperty(OracleDriver.TARGET_URL);
  }

  @Test
  public void boundStatementsUpdateAndQueriesReturnTheirRows() throws Exception
  {
    SQLWrapper.execute(conn, "CREATE TABLE regions (name VARCHAR2(30), sales NUMBER, note VARCHAR2(30))");
    // The three binds are a string, an int, and a null given with an explicit VARCHAR type so that
    // the null has a type to be bound as.
    SQLParam count = SQLWrapper.execute(conn, "INSERT INTO regions VALUES (?, ?, ?)",
        new SQLParam[] { new SQLParam("EAST"), new SQLParam(5), new SQLParam(Types.VARCHAR, null) });
    assertEquals(1, ((Integer) count.getValue()).intValue());
    // Commits the row before it is queried.
    SQLWrapper.execute(conn, "COMMIT");

    // Leading spaces and a lower-case select are still treated as a query and give a result set.
    SQLParam query = SQLWrapper.execute(conn, "  select sales, note from regions where name = ?", new SQLParam("EAST"));
    OracleResultSet rs = query.getResultSet();
    assertTrue(rs.next());
    assertEquals(5, rs.getInt(1));
    assertNull(rs.getString(2));
    // Closes the set and removes it from the param, so getResultSet returns null afterwards and
    // the set held by the test reports that it is closed.
    query.closeResultSet();
    assertNull(query.getResultSet());
    assertTrue(rs.isClosed());
  }

  @Test
  public void rollbackUndoesAndAnUnbindableTypeIsRefused() throws Exception
  {
    SQLWrapper.execute(conn, "CREATE TABLE cubes (name VARCHAR2(30))");
    SQLWrapper.execute(conn, "INSERT INTO cubes VALUES (?)", new SQLParam("UNITS"));
    // The table still exists, since the SELECT below runs, but the uncommitted row is gone.
    assertNull(SQLWrapper.execute(conn, "ROLLBACK"));
    SQLParam query = SQLWrapper.execute(conn, "SELECT name FROM cubes");
    assertFalse(query.getResultSet().next());
    query.closeResultSet();

    try
    {
      // A String value declared as Types.BLOB is refused with SQLException.
      SQLWrapper.execute(conn, "INSERT INTO cubes VALUES (?)", new SQLParam(Types.BLOB, "bytes"));
      fail("a BLOB can't be bound");
    }
    catch (SQLException expected)
    {
      // expected
    }
  }
}
