/*
 * Tests a QueryBuilder over an in-memory H2 database: a table added to its ViewBuilder and a
 * column selected there must appear in the SQL text the builder returns. Before each test a SALES
 * schema is created, in which EMP refers to DEPT. After each test every object is dropped and the
 * connection is closed.
 */
package oracle.bali.dbUI.queryBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import oracle.bali.dbUI.db.Table;
import oracle.bali.dbUI.util.jdbc.JDBCDatabase;
import oracle.bali.dbUI.viewBuilder.ViewBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class QueryBuilderTest
{
  private Connection _connection;

  @Before
  public void createSchema() throws Exception
  {
    // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its connections close. That is
    // why the teardown drops all objects itself instead of relying on the close.
    _connection = DriverManager.getConnection("jdbc:h2:mem:qb;DB_CLOSE_DELAY=-1");
    Statement s = _connection.createStatement();
    s.execute("CREATE SCHEMA SALES");
    s.execute("CREATE TABLE SALES.DEPT (ID INTEGER PRIMARY KEY, NAME VARCHAR(20))");
    s.execute("CREATE TABLE SALES.EMP (ID INTEGER PRIMARY KEY, ENAME VARCHAR(20), " +
              "DEPT_ID INTEGER, CONSTRAINT EMP_DEPT FOREIGN KEY (DEPT_ID) " +
              "REFERENCES SALES.DEPT (ID))");
    s.close();
  }

  @After
  public void dropSchema() throws Exception
  {
    _connection.createStatement().execute("DROP ALL OBJECTS");
    _connection.close();
  }

  // The links of joins draw with images made on a Frame, which a headless
  // test cannot open; the table used here has no foreign key to another
  // table shown.
  @Test
  public void theColumnsSelectedOnTheViewBuilderMakeTheSql()
  {
    JDBCDatabase database = new JDBCDatabase(_connection);
    Table emp = database.getSchema("SALES").getTable("EMP");
    QueryBuilder builder = new QueryBuilder(database);
    ViewBuilder view = builder.getViewBuilder();

    view.addTable(emp);
    // Adding the same table a second time still leaves one entry.
    view.addTable(emp);                          // shown once
    assertEquals(1, view.getTables().length);
    view.setColumnSelected(emp.getColumn("ENAME"), true);
    assertTrue(view.isColumnSelected(emp.getColumn("ENAME")));
    assertEquals(1, view.getSelectedColumns().length);

    // The SQL is upper-cased before the checks, so they pass whatever case the generator writes
    // in; the SQL is also the failure message.
    String sql = builder.getSQLString().toUpperCase();
    assertTrue(sql, sql.contains("ENAME"));
    assertTrue(sql, sql.contains("EMP"));

    // Removing the only table clears the tables and the selected columns. Both empty lists come
    // back as null, not as zero-length arrays.
    view.removeTable(emp);
    assertNull(view.getSelectedColumns());
    assertNull(view.getTables());
  }
}
