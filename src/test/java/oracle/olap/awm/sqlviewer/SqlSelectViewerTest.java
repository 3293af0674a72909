/*
 * A twelve-row products table, with a NULL name in row 2, is read through SqlSelectViewer using an
 * ordered SELECT. The model's getData takes the column first and the row second. The table holds
 * only the first ten rows and gives every value back as a string, with SQL NULL shown as the text
 * "null". A statement that fails throws SQLException out of the constructor itself.
 */
package oracle.olap.awm.sqlviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import oracle.bali.ewt.model.TwoDModel;
import oracle.jdbc.OracleDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Viewing the rows of a SELECT statement in the SQL viewer's table, on H2 through the jdbc:oracle:
 * replacement.
 */
public class SqlSelectViewerTest
{
  private Connection conn;

  @Before
  public void connect() throws Exception
  {
    System.setProperty(OracleDriver.TARGET_URL, "jdbc:h2:mem:sqlselectviewertest;MODE=Oracle");
    conn = new OracleDriver().connect("jdbc:oracle:thin:@dbhost:1521/orcl", new Properties());
    try (Statement s = conn.createStatement())
    {
      s.execute("CREATE TABLE products (id NUMBER(5), name VARCHAR2(20))");
      // Row i=2 gets NULL as its name; every other row gets 'P' followed by its number, for
      // example i=1 gives 'P1'.
      for (int i = 1; i <= 12; i++)
        s.execute("INSERT INTO products VALUES (" + i + ", " + (i == 2 ? "NULL" : "'P" + i + "'") + ")");
    }
  }

  @After
  public void close() throws Exception
  {
    conn.close();
    System.clearProperty(OracleDriver.TARGET_URL);
  }

  @Test
  public void theTableShowsTheColumnsAndTheFirstTenRows() throws Exception
  {
    SqlSelectViewer viewer = new SqlSelectViewer(conn, "SELECT id, name FROM products ORDER BY id");
    TwoDModel model = viewer.getTable().getModel();
    assertEquals(2, model.getColumnCount());
    assertEquals("NAME", ((SqlSelectViewerModel) model).getColumnNames()[1]);
    // Twelve rows were inserted, but only ten reach the model.
    assertEquals(10, model.getRowCount());
    // (1, 0) is the NAME of the first row, "P1". (1, 1) is the NULL name of id 2, shown as "null".
    // (0, 9) is the id of the tenth row, "10".
    assertEquals("P1", model.getData(1, 0));
    assertEquals("null", model.getData(1, 1));
    assertEquals("10", model.getData(0, 9));
  }

  @Test
  public void aStatementThatFailsReachesTheCaller()
  {
    try
    {
      new SqlSelectViewer(conn, "SELECT nothing FROM nowhere");
      fail("the statement should fail");
    }
    catch (SQLException expected)
    {
      // expected
    }
  }
}
