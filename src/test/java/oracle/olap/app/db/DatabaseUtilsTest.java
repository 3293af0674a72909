/*
 * Checks DatabaseUtils against an in-memory H2 database. Queries return rows as lists of strings.
 * Binds are given by position or from a map of names. Callbacks see the metadata and then each
 * row. Catalog lookups list tables and columns, GetSQL puts bound values into the text for
 * logging, and SQL errors reach the caller. Each test gets a new dims table, because closing the
 * only connection after a test drops the in-memory database.
 */
package oracle.olap.app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DatabaseUtilsTest
{
  private Connection conn;

  @Before
  public void open() throws SQLException
  {
    conn = DriverManager.getConnection("jdbc:h2:mem:dbutils", "sa", "");
    DatabaseUtils.ExecuteSQL(conn, "create table dims (name varchar(30), levels int)");
    DatabaseUtils.ExecuteSQL(conn, "insert into dims values (?, ?)", "TIME", Integer.valueOf(4));
    // A null bind value stores SQL NULL, which the null-column test reads back.
    DatabaseUtils.ExecuteSQL(conn, "insert into dims values (?, ?)", "PRODUCT", null);
  }

  @After
  public void close() throws SQLException
  {
    conn.close();
  }

  @Test
  public void queryReturnsRowsOfStringsWithBoundValues() throws SQLException
  {
    List rows = DatabaseUtils.ExecuteSQL(conn, "select name, levels from dims where name = ?", "TIME");
    // Integer 4 comes back as the string "4". Each row is a list of column strings.
    assertEquals(Arrays.asList(Arrays.asList("TIME", "4")), rows);
    List nulls = DatabaseUtils.ExecuteSQL(conn, "select levels from dims where name = ?", new Object[] {"PRODUCT"});
    // An explicit Object[] binds the same way as varargs. The NULL column comes back as a null
    // element.
    assertEquals(Arrays.asList(Arrays.asList((String) null)), nulls);
  }

  @Test
  public void namedBindsComeFromTheMap() throws SQLException
  {
    Map<String, Object> vars = new HashMap<String, Object>();
    vars.put("n", "PRODUCT");
    // :n is bound from the map entry whose key is n.
    List rows = DatabaseUtils.ExecuteSQL(conn, "select name from dims where name = :n", vars);
    assertEquals(Arrays.asList(Arrays.asList("PRODUCT")), rows);
  }

  @Test
  public void callbacksGetMetadataThenEachRowAndNullForNoRows() throws SQLException
  {
    final List<String> seen = new ArrayList<String>();
    RowSetCallBack rows = new RowSetCallBack() {
      public void processRowSet(ResultSet rs) throws SQLException
      {
        seen.add(rs == null ? "none" : rs.getString(1));
      }
    };
    RowSetMetadataCallback meta = new RowSetMetadataCallback() {
      public void processRowSetMetadata(ResultSetMetaData md) throws SQLException
      {
        seen.add("columns:" + md.getColumnCount());
      }
    };
    // The metadata callback runs once, before the rows. The rows then arrive in name order,
    // PRODUCT before TIME.
    DatabaseUtils.ExecuteSQL(conn, "select name from dims order by name", rows, meta, null);
    // No row matches GEOGRAPHY, so the row callback is called once with null, which records
    // "none".
    DatabaseUtils.ExecuteSQL(conn, "select name from dims where name = ?", rows, null, new Object[] {"GEOGRAPHY"});
    assertEquals(Arrays.asList("columns:1", "PRODUCT", "TIME", "none"), seen);
  }

  @Test
  public void catalogListsTablesAndColumns() throws SQLException
  {
    // H2 stores unquoted names in upper case, so the table is listed as DIMS in schema PUBLIC.
    assertTrue(DatabaseUtils.GetTables(conn, "PUBLIC").contains("DIMS"));
    assertEquals(Arrays.asList("NAME", "LEVELS"), DatabaseUtils.GetTableColumns(conn, "PUBLIC", "DIMS"));
  }

  @Test
  public void logTextShowsTheBoundValues()
  {
    // Each question mark is replaced in order: strings are quoted and numbers are left bare. With
    // null binds the text is returned unchanged.
    assertEquals("select * from t where a = 'X' and b = 2",
        DatabaseUtils.GetSQL("select * from t where a = ? and b = ?", new Object[] {"X", Integer.valueOf(2)}));
    assertEquals("select 1", DatabaseUtils.GetSQL("select 1", null));
  }

  @Test(expected = SQLException.class)
  public void sqlErrorsReachTheCaller() throws SQLException
  {
    // The unknown table makes ExecuteSQL throw an SQLException, which reaches the test.
    DatabaseUtils.ExecuteSQL(conn, "select nothing from nowhere");
  }
}
