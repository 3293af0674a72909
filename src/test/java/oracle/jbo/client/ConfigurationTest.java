/*
 * Runs the test.deptmodule application module against a freshly built JBO_DEPT table and checks
 * the results through a separate JDBC connection. Every test first calls deptTable, which empties
 * the DeptLocal pool and recreates the table, so no pooled module or earlier row carries over
 * between tests. Modules are taken with createRootApplicationModule and given back with
 * releaseRootApplicationModule: passing false checks a module back into its pool, passing true
 * removes it. Tests that change process-wide settings put them back before they end, and the
 * process-wide type map is also repopulated after the SQL92 test.
 */
package oracle.jbo.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;

import oracle.jbo.ApplicationModule;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.common.JboTypeMap;
import oracle.jbo.domain.ClobDomain;
import oracle.jbo.domain.Date;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.DBTransactionImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.SQLBuilder;
import oracle.jbo.server.SQL92SQLBuilderImpl;
import oracle.jdbc.OracleDriver;

import org.junit.Test;

/**
 * The named configurations of test.deptmodule (its bc4j.properties) give connected modules out of
 * their pools: the department view object reads and writes date, timestamp and text columns, and
 * commits; a released module goes back to its pool.
 */
public class ConfigurationTest
{
  {
    // The instance initializer runs again for each test instance. The URL names an H2 in-memory
    // database in Oracle mode, and DB_CLOSE_DELAY=-1 keeps its contents for the life of the JVM
    // between connections.
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:configurationtest;MODE=Oracle;DB_CLOSE_DELAY=-1");
  }

  public static final String DEPT_APP = "test.deptmodule.DeptApplication";
  public static final String ORACLE_URL = "jdbc:oracle:thin:@localhost:1521:orcl";

  /**
   * The JBO_DEPT table of the database at url, with departments 10 and 20; a connection to it. The
   * modules that the configurations' pools kept from before are dropped.
   */
  public static Connection deptTable(String url) throws SQLException
  {
    // Emptying the pool ensures a module created by an earlier test is not handed out against the
    // rebuilt table.
    Configuration.findPool(DEPT_APP, "DeptLocal").removeResources();
    new OracleDriver();
    Connection conn = DriverManager.getConnection(url, "sa", "");
    Statement stmt = conn.createStatement();
    // The table is dropped and recreated, so every call starts from the same two rows.
    stmt.execute("drop table JBO_DEPT if exists");
    stmt.execute("create table JBO_DEPT(DEPTNO NUMBER(2) primary key, DNAME VARCHAR2(14), LOC VARCHAR2(13),"
                 + " CREATED DATE, CHANGED TIMESTAMP, NOTES CLOB)");
    stmt.execute("insert into JBO_DEPT values(10, 'ACCOUNTING', 'NEW YORK', DATE '2001-01-31',"
                 + " TIMESTAMP '2001-02-03 04:05:06.7', 'first notes')");
    // Department 20 leaves the date, timestamp and text columns null, so only department 10
    // exercises the typed reads.
    stmt.execute("insert into JBO_DEPT values(20, 'RESEARCH', 'DALLAS', null, null, null)");
    return conn;
  }

  private static String column(Connection conn, String column) throws SQLException
  {
    // The column text is spliced into the query, which lets a caller pass a subquery such as a row
    // count.
    ResultSet rs = conn.createStatement().executeQuery("select " + column + " from JBO_DEPT where DEPTNO = 10");
    rs.next();
    return rs.getString(1);
  }

  @Test
  public void dateTimestampAndClobColumnsAreReadAndWritten() throws Exception
  {
    Connection conn = deptTable(ORACLE_URL);
    ApplicationModule am = Configuration.createRootApplicationModule(DEPT_APP, "DeptLocal");
    ViewObject vo = am.findViewObject("DeptView");
    vo.executeQuery();
    Row row = vo.first();
    // The DATE column comes back as a Date domain whose text is the date alone.
    assertEquals("2001-01-31", row.getAttribute("Created").toString());
    // The TIMESTAMP column keeps its tenths of a second through timestampValue.
    assertEquals(Timestamp.valueOf("2001-02-03 04:05:06.7"), ((Date)row.getAttribute("Changed")).timestampValue());
    assertEquals("first notes", row.getAttribute("Notes").toString());

    row.setAttribute("Created", new Date("2020-05-06"));
    row.setAttribute("Changed", new Date(Timestamp.valueOf("2020-05-06 07:08:09.5")));
    row.setAttribute("Notes", new ClobDomain("second notes"));
    am.getTransaction().commit();
    // CREATED is compared by prefix, since the database may print a time part after the date.
    assertTrue(column(conn, "CREATED").startsWith("2020-05-06"));
    assertEquals("2020-05-06 07:08:09.5", column(conn, "CHANGED"));
    assertEquals("second notes", column(conn, "NOTES"));
    Configuration.releaseRootApplicationModule(am, true);
    conn.close();
  }

  @Test
  public void namedConfigurationGivesAConnectedModuleThatQueriesAndCommits() throws Exception
  {
    Connection conn = deptTable(ORACLE_URL);
    ApplicationModule am = Configuration.createRootApplicationModule(DEPT_APP, "DeptLocal");
    assertTrue(am.getTransaction().isConnected());
    ViewObject vo = am.findViewObject("DeptView");
    vo.executeQuery();
    assertEquals(2, vo.getRowCount());
    vo.first().setAttribute("Dname", "Accounting");
    am.getTransaction().commit();
    assertEquals("Accounting", column(conn, "DNAME"));
    // last() is department 20, so after this commit one row remains and the count query returns 1.
    vo.last().remove();
    am.getTransaction().commit();
    assertEquals("1", column(conn, "(select count(*) from JBO_DEPT)"));

    // Checked in, the module is the next one checked out; its uncommitted changes are gone.
    vo.first().setAttribute("Dname", "Lost");
    // Passing false checks the module back in with its uncommitted Lost change. The next checkout
    // returns the same module with a clean transaction, and the database still holds Accounting.
    Configuration.releaseRootApplicationModule(am, false);
    ApplicationModule again = Configuration.createRootApplicationModule(DEPT_APP, "DeptLocal");
    assertSame(am, again);
    assertTrue(!again.getTransaction().isDirty());
    assertEquals("Accounting", column(conn, "DNAME"));
    // Removed, it is not handed out again.
    Configuration.releaseRootApplicationModule(again, true);
    ApplicationModule other = Configuration.createRootApplicationModule(DEPT_APP, "DeptLocal");
    assertNotSame(am, other);
    Configuration.releaseRootApplicationModule(other, true);
    conn.close();
  }

  @Test
  public void sql92BuilderRunsTheModuleOnAnH2Url() throws Exception
  {
    // This database is separate from the one used by the other tests and has no Oracle mode.
    Connection conn = deptTable("jdbc:h2:mem:dept;DB_CLOSE_DELAY=-1");
    // The property is needed only while the module is created. It is cleared in finally, so a
    // failed creation does not leave it set for later tests.
    System.setProperty("jbo.SQLBuilder", "SQL92");
    ApplicationModule am;
    try
    {
      am = Configuration.createRootApplicationModule(DEPT_APP, "DeptH2");
    }
    finally
    {
      System.clearProperty("jbo.SQLBuilder");
    }
    SQLBuilder builder = ((DBTransactionImpl)am.getTransaction()).getSQLBuilder();
    // Which SQL builder is used is seen through the transaction's own implementation class.
    assertTrue(builder instanceof SQL92SQLBuilderImpl);
    ViewObject vo = am.findViewObject("DeptView");
    vo.executeQuery();
    Row row = vo.first();
    assertEquals("first notes", row.getAttribute("Notes").toString());
    row.setAttribute("Dname", "Accounting");
    row.setAttribute("Changed", new Date("2020-05-06 07:08:09.5"));
    am.getTransaction().commit();
    assertEquals("Accounting", column(conn, "DNAME"));
    assertEquals("2020-05-06 07:08:09.5", column(conn, "CHANGED"));
    Configuration.releaseRootApplicationModule(am, true);
    conn.close();
    // The type map is one for the process: the default one is put back for the tests that follow.
    JboTypeMap.repopulateEntries(null);
  }

  @Test
  public void batchInsertReadsBackTheColumnRetrievedOnInsert() throws Exception
  {
    Connection conn = deptTable(ORACLE_URL);
    // The default value of LOC becomes visible to the module only if it reads the column back
    // after the insert.
    conn.createStatement().execute("alter table JBO_DEPT alter column LOC set default 'HERE'");
    ApplicationModule am = Configuration.createRootApplicationModule(DEPT_APP, "DeptLocal");
    EntityDefImpl dept = EntityDefImpl.findDefObject("test.deptmodule.Dept");
    AttributeDefImpl loc = (AttributeDefImpl)dept.findAttributeDef("Loc");
    // The entity definition is shared by the whole process, so both this flag and batch mode apply
    // to it beyond this module.
    loc.setRetrievedOnInsert(true);
    ((DBTransactionImpl)am.getTransaction()).setBatchModeForEntity(dept, true);
    ViewObject vo = am.findViewObject("DeptView");
    Row row = vo.createRow();
    row.setAttribute("Deptno", new oracle.jbo.domain.Number(30));
    vo.insertRow(row);
    am.getTransaction().commit();
    // The flag is reset before the assertion, so a failing assertion does not leave it set for
    // later tests.
    loc.setRetrievedOnInsert(false);
    assertEquals("HERE", row.getAttribute("Loc"));
    Configuration.releaseRootApplicationModule(am, true);
    conn.close();
  }
}
