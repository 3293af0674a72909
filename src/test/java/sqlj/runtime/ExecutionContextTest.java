/*
 * Sets oracle.jdbc.target.url to an in-memory H2 database in Oracle mode. Before each test, a thin
 * connection is opened through DriverManager and wrapped in a DefaultContext, which is closed
 * after the test. Most tests use the OracleContext of that context's execution context in a fixed
 * order: prepareOracleCall or prepareOracleStatement, then an execute call, then oracleClose or
 * oracleCloseQuery. The rest check closing with KEEP_CONNECTION and the SQL states of two errors.
 */
package sqlj.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OracleDriver;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import sqlj.runtime.ref.DefaultContext;

/**
 * The statements that the generated database-type classes run go through a DefaultContext's
 * execution context to the driver's connection.
 */
public class ExecutionContextTest
{
  {
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:executioncontexttest;MODE=Oracle;DB_CLOSE_DELAY=-1");
  }

  private DefaultContext ctx;

  @Before
  public void connect() throws SQLException
  {
    // Creating an OracleDriver loads the class, so it is registered with DriverManager before
    // getConnection asks for the thin URL.
    new OracleDriver();
    Connection conn = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:sqlj", "scott", "tiger");
    ctx = new DefaultContext(conn);
  }

  @After
  public void close() throws SQLException
  {
    ctx.close();
  }

  @Test
  public void oracleContextRunsStatementsOnTheContextConnection() throws SQLException
  {
    ExecutionContext.OracleContext oc = ctx.getExecutionContext().getOracleContext();
    // The key has not been used before, so isNew is true straight after the prepare.
    oc.prepareOracleCall(ctx, "0test.create", "CREATE TABLE SQLJ_T (N INT)");
    assertTrue(oc.isNew());
    oc.oracleExecuteUpdate();
    oc.oracleClose();

    OraclePreparedStatement ps = oc.prepareOracleStatement(ctx, "1test.insert", "INSERT INTO SQLJ_T VALUES (?)");
    // Parameters are set on the returned statement before oracleExecuteUpdate runs it.
    ps.setInt(1, 42);
    oc.oracleExecuteUpdate();
    oc.oracleClose();
    // The count for the last run, the insert of one row, is read from the execution context, not
    // from the statement.
    assertEquals(1, ctx.getExecutionContext().getUpdateCount());

    oc.prepareOracleStatement(ctx, "2test.select", "SELECT N FROM SQLJ_T");
    OracleResultSet rs = oc.oracleExecuteQuery();
    assertTrue(rs.next());
    assertEquals(42, rs.getInt(1));
    rs.close();
    oc.oracleCloseQuery();

    oc.prepareOracleStatement(ctx, "3test.drop", "DROP TABLE SQLJ_T");
    oc.oracleExecuteUpdate();
    oc.oracleClose();
  }

  @Test
  public void oracleCloseClosesTheStatementItPreparedLast() throws SQLException
  {
    ExecutionContext.OracleContext oc = ctx.getExecutionContext().getOracleContext();
    oc.prepareOracleStatement(ctx, "0test.one", "SELECT 1 FROM DUAL");
    OracleResultSet rs = oc.oracleExecuteQuery();
    // oracleCloseQuery leaves rs open: rs.next further down still returns its row.
    oc.oracleCloseQuery();

    // This overload also takes the result set type and the concurrency.
    OraclePreparedStatement ps = oc.prepareOracleStatement(ctx, "1test.two", "SELECT 2 FROM DUAL",
                                                           ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    // Closes ps, the statement prepared last, and leaves the earlier query's result set usable.
    oc.oracleClose();
    assertTrue(ps.isClosed());
    assertTrue(rs.next());
    rs.close();
  }

  @Test
  public void closeKeepsTheConnectionWhenAsked() throws SQLException
  {
    Connection conn = ctx.getConnection();
    // KEEP_CONNECTION closes the context but not conn, so the test must close conn itself.
    ctx.close(ConnectionContext.KEEP_CONNECTION);
    assertTrue(ctx.isClosed());
    assertFalse(conn.isClosed());
    conn.close();
  }

  @Test
  public void missingExecutionContextIsReportedWithItsSqlState()
  {
    try
    {
      // raiseNullExecCtx is expected to throw; fail() is reached only if it returns normally.
      ExecutionContext.raiseNullExecCtx();
      fail();
    }
    catch (SQLException e)
    {
      // In standard SQL states, class 08 is the class for connection exceptions.
      assertEquals("08000", e.getSQLState());
      assertTrue(e.getMessage(), e.getMessage().startsWith("RTR-0009"));
    }
  }

  @Test
  public void statementsOfProfilesAreNotFound()
  {
    try
    {
      // A fresh ExecutionContext is given a profile key and statement index 0, and the message
      // must name that key.
      new ExecutionContext().registerStatement(ctx, "SomeProfileKey", 0);
      fail();
    }
    catch (SQLException e)
    {
      assertEquals("46130", e.getSQLState());
      assertTrue(e.getMessage(), e.getMessage().contains("SomeProfileKey"));
    }
  }
}
