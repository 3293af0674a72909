/*
 * Checks that the build steps table model can be filled twice from the same build log query. Each
 * test gets a fresh in-memory H2 database in Oracle mode holding one logged step for build 7. The
 * test fills the model, resets its columns and rows, and fills it again. The model must then show
 * the query's two columns once, with the status column and its value in place.
 */
package oracle.olap.awm.buildlog;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The build steps table: the columns and rows of a build log query. */
public class UBuildTableModelTest
{
  private static final String STEPS_SQL = "SELECT COMMAND, STATUS FROM CUBE_BUILD_LOG WHERE BUILD_ID = ?";

  private Connection conn;

  @Before
  public void logABuild() throws Exception
  {
    // H2 drops an unnamed-delay in-memory database when its last connection closes, so close gives
    // the next test an empty one.
    conn = DriverManager.getConnection("jdbc:h2:mem:ubuildtablemodeltest;MODE=Oracle", "sa", "");
    try (Statement s = conn.createStatement())
    {
      s.execute("CREATE TABLE cube_build_log (build_id NUMBER(9), command VARCHAR2(30), status VARCHAR2(30))");
      s.execute("INSERT INTO cube_build_log VALUES (7, 'LOAD', 'Succeeded')");
    }
  }

  @After
  public void close() throws Exception
  {
    conn.close();
  }

  @Test
  public void populatingAgainAfterAColumnResetShowsEachColumnOnce() throws Exception
  {
    UBuildTableModel model = new UBuildTableModel();
    model.populateTableDataModel(conn, STEPS_SQL, new Object[] { 7 });
    // Columns and rows are both cleared before the second fill, as a refresh of the log does.
    model.resetColumnCount();
    model.setRowCount(0);
    model.populateTableDataModel(conn, STEPS_SQL, new Object[] { 7 });

    assertEquals(2, model.getColumnCount());
    assertEquals("STATUS", model.getColumnName(1));
    assertEquals("Succeeded", model.getValueAt(0, 1));
  }
}
