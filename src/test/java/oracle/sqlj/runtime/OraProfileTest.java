/*
 * Runs SQLJ profile entries against an in-memory H2 database in Oracle mode: the instance
 * initializer puts its URL in the property oracle.jdbc.target.url, and connect then opens the thin
 * URL through the Oracle driver. type builds OraTypeInfo descriptors, entry builds
 * prepared-statement entries, and context wraps one OraProfile in a ConnectionContextImpl that
 * returns it for any profile key. Each test registers a statement by entry index on the execution
 * context, binds parameters, executes, and releases the statement before reading results or
 * registering the next one.
 */
package oracle.sqlj.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;

import oracle.jdbc.OracleDriver;
import oracle.sql.NUMBER;

import org.junit.Test;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.TypeInfo;
import sqlj.runtime.ref.ConnectionContextImpl;

/**
 * SQLJ statements of an Oracle profile, run by an execution context over the connection: values
 * are bound and read through the type closures of their Oracle types, and a batchable statement
 * is queued until its batch runs.
 */
public class OraProfileTest
{
  {
    // Runs as each test instance is created, so the property is set before any connect call;
    // DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after its connections close.
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:oraprofiletest;MODE=Oracle;DB_CLOSE_DELAY=-1");
  }

  private static final String URL = "jdbc:oracle:thin:@localhost:1521:orcl";

  /**
   * Each descriptor pairs a Java class with a JDBC type and an Oracle type code: NUMBER as
   * NUMERIC, String as VARCHAR, and an ArrayList stored serialized in a BINARY column.
   */
  private static final OraTypeInfo ID = type("oracle.sql.NUMBER", Types.NUMERIC, OraConsts.ORA_NUMBER);
  private static final OraTypeInfo NAME = type("java.lang.String", Types.VARCHAR, OraConsts.ORA_DEFAULT);
  private static final OraTypeInfo DATA = type("java.util.ArrayList", Types.BINARY, OraConsts.ORA_SERIALIZABLE);

  private static OraTypeInfo type(String javaType, int sqlType, int oraType)
  {
    return new OraTypeInfo(new TypeInfo(javaType, sqlType), oraType, 0, null);
  }

  private static OraEntryInfo entry(String sql, OraTypeInfo[] params, OraTypeInfo[] results, boolean batchable)
  {
    // Every entry made here is a prepared statement, and batchable is the only flag that varies;
    // the other two booleans stay false.
    return new OraEntryInfo(new EntryInfo(sql, EntryInfo.PREPARED_STATEMENT, 0, null), params, results, null, null,
                            batchable, false, false);
  }

  private static ConnectionContextImpl context(Connection conn, OraEntryInfo[] entries) throws SQLException
  {
    // Made once and returned for every profileKey, so the keys items, batch and the others passed
    // to registerStatement all reach the same profile.
    final OraProfile profile = new OraProfile(conn, entries, true);
    return new ConnectionContextImpl(conn)
    {
      public ConnectedProfile getConnectedProfile(Object profileKey)
      {
        return profile;
      }
    };
  }

  private static Connection connect(String table) throws SQLException
  {
    // Instantiated so that the driver class is loaded before DriverManager looks up the URL.
    new OracleDriver();
    Connection conn = DriverManager.getConnection(URL, "sa", "");
    Statement stmt = conn.createStatement();
    // The in-memory database outlives each test's connection, so every test passes its own table
    // name; creating an existing table again would fail.
    stmt.execute("create table " + table + "(ID NUMBER(4), NAME VARCHAR2(20), DATA VARBINARY(2000))");
    stmt.close();
    return conn;
  }

  @Test
  public void statementsBindAndReadValuesThroughTheClosuresOfTheirTypes() throws Exception
  {
    Connection conn = connect("SQLJ_ITEM");
    ConnectionContextImpl ctx = context(conn, new OraEntryInfo[] {
      entry("insert into SQLJ_ITEM values(?, ?, ?)", new OraTypeInfo[] {ID, NAME, DATA}, null, false),
      entry("select ID, NAME, DATA from SQLJ_ITEM where ID = ?", new OraTypeInfo[] {ID},
            new OraTypeInfo[] {ID, NAME, DATA}, false)});
    ExecutionContext ec = ctx.getExecutionContext();
    ArrayList<String> data = new ArrayList<String>(Arrays.asList("a", "b"));

    // Index 0 selects the insert entry and index 1 the select.
    OraRTStatement insert = (OraRTStatement) ec.registerStatement(ctx, "items", 0);
    insert.setObject(1, new NUMBER(7));
    insert.setObject(2, "seven");
    insert.setObject(3, data);
    // One row is inserted, and the ArrayList goes into DATA in serialized form through its
    // ORA_SERIALIZABLE type.
    assertEquals(1, ec.executeUpdate());
    ec.releaseStatement();

    OraRTStatement query = (OraRTStatement) ec.registerStatement(ctx, "items", 1);
    query.setObject(1, new NUMBER(7));
    RTResultSet rs = ec.executeQuery();
    // The result set stays readable after its statement is released.
    ec.releaseStatement();
    assertTrue(rs.next());
    OraRTResultSet row = (OraRTResultSet) rs;
    assertEquals(7, ((NUMBER) row.getObject(1, NUMBER.class)).intValue());
    assertEquals("seven", row.getObject(2, String.class));
    // The list read back must equal, element by element, the one that was bound.
    assertEquals(data, row.getObject(3, ArrayList.class));
    assertFalse(rs.next());
    rs.close();
    ctx.close();
  }

  @Test
  public void batchableStatementsAreQueuedUntilTheBatchRuns() throws Exception
  {
    Connection conn = connect("SQLJ_BATCH");
    ConnectionContextImpl ctx = context(conn, new OraEntryInfo[] {
      entry("insert into SQLJ_BATCH(ID, NAME) values(?, ?)", new OraTypeInfo[] {ID, NAME}, null, true)});
    ExecutionContext ec = ctx.getExecutionContext();
    // With batching on, executeUpdate queues a batchable statement instead of running it.
    ec.setBatching(true);

    int[] counts = new int[2];
    for (int i = 0; i < 2; i++)
    {
      OraRTStatement insert = (OraRTStatement) ec.registerStatement(ctx, "batch", 0);
      insert.setObject(1, new NUMBER(i));
      insert.setObject(2, "n" + i);
      // The first queued statement returns NEW_BATCH_COUNT and the second ADD_BATCH_COUNT, as
      // asserted below.
      counts[i] = ec.executeUpdate();
      ec.releaseStatement();
    }
    assertArrayEquals(new int[] {ExecutionContext.NEW_BATCH_COUNT, ExecutionContext.ADD_BATCH_COUNT}, counts);
    ResultSet rows = conn.createStatement().executeQuery("select count(*) from SQLJ_BATCH");
    rows.next();
    // Nothing reaches the table while the batch is pending.
    assertEquals(0, rows.getInt(1));

    // executeBatch runs both queued inserts, and each reports one row.
    assertArrayEquals(new int[] {1, 1}, ec.executeBatch());
    rows = conn.createStatement().executeQuery("select count(*) from SQLJ_BATCH");
    rows.next();
    assertEquals(2, rows.getInt(1));
    // The batch that ran is not discarded again.
    ec.cancel();
    ctx.close();
  }

  @Test
  public void aDecimalOutParameterKeepsItsFraction() throws Exception
  {
    Connection conn = connect("SQLJ_DEC");
    OraTypeInfo amount = type("java.math.BigDecimal", Types.DECIMAL, OraConsts.ORA_DEFAULT);
    ConnectionContextImpl ctx = context(conn, new OraEntryInfo[] {
      new OraEntryInfo(new EntryInfo("{? = call 3.25}", EntryInfo.CALLABLE_STATEMENT, 0, null),
                       new OraTypeInfo[] {amount}, null, null, null, false, false, false)});
    ExecutionContext ec = ctx.getExecutionContext();
    OraRTStatement call = (OraRTStatement) ec.registerStatement(ctx, "dec", 0);
    // BigDecimal.equals compares scale as well as value, so the DECIMAL out value must come back
    // as exactly 3.25, not rounded or rescaled.
    call.registerOutParameter(1, Types.DECIMAL);
    ec.execute();
    assertEquals(new BigDecimal("3.25"), call.getBigDecimal(1));
    ec.releaseStatement();
    ctx.close();
  }

  @Test
  public void aSerializedObjectIsKeptOnlyInABinaryOrBlobColumn() throws Exception
  {
    Connection conn = connect("SQLJ_SER");
    // The serializable type is paired with a VARCHAR JDBC type here, which binding is expected to
    // refuse.
    OraTypeInfo textData = type("java.util.ArrayList", Types.VARCHAR, OraConsts.ORA_SERIALIZABLE);
    ConnectionContextImpl ctx = context(conn, new OraEntryInfo[] {
      entry("insert into SQLJ_SER(NAME) values(?)", new OraTypeInfo[] {textData}, null, false)});
    OraRTStatement insert = (OraRTStatement) ctx.getExecutionContext().registerStatement(ctx, "ser", 0);
    try
    {
      insert.setObject(1, new ArrayList<String>());
      fail("a serialized object was bound to a VARCHAR parameter");
    }
    catch (SQLException e)
    {
      // The message names the column kinds that a serialized object may use.
      assertTrue(e.getMessage(), e.getMessage().contains("BINARY or BLOB"));
    }
    ctx.close();
  }

  @Test
  public void dynamicSqlIsPreparedWhenItsTextIsBoundAndItsValuesAreReplayedAtTheirPositions() throws Exception
  {
    Connection conn = connect("SQLJ_DYN");
    conn.createStatement().execute("insert into SQLJ_DYN(ID, NAME) values(1, 'a'), (2, 'b'), (3, 'c')");
    // Parameter 2 binds the SQL text that replaces :{order}; the statement can be prepared only
    // once that text is known, and the value bound earlier to parameter 1 is then applied to its
    // ?.
    EntryInfo dynamic = new EntryInfo("select NAME from SQLJ_DYN where ID > ? order by :{order}",
                                      EntryInfo.PREPARED_STATEMENT, 0, new Object[] {Integer.valueOf(1), ":{order}"});
    ConnectionContextImpl ctx = context(conn, new OraEntryInfo[] {
      new OraEntryInfo(dynamic, new OraTypeInfo[] {ID, NAME}, null, null, null, false, false, false)});
    ExecutionContext ec = ctx.getExecutionContext();

    OraRTStatement query = (OraRTStatement) ec.registerStatement(ctx, "dyn", 0);
    query.setObject(1, new NUMBER(1));
    query.setString(2, "NAME desc");
    // With ID > 1 and the order NAME desc, the rows c and then b come back, and a is filtered out.
    RTResultSet rs = ec.executeQuery();
    ec.releaseStatement();
    OraRTResultSet row = (OraRTResultSet) rs;
    assertTrue(rs.next());
    assertEquals("c", row.getString(1));
    assertTrue(rs.next());
    assertEquals("b", row.getString(1));
    assertFalse(rs.next());
    rs.close();
    ctx.close();
  }
}
