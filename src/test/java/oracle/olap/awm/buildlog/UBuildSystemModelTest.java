/*
 * Checks UBuildSystemModel, which reads one build's CUBE_BUILD_LOG rows into a tree. The root
 * carries the build's status, and each built object gets a node with a child for each command and
 * partition. Each child holds the last status logged for it. OracleDriver is pointed at an
 * in-memory H2 database through the TARGET_URL property, so the jdbc:oracle: connection reads
 * tables created here. The model also counts the logged rows and the completed and failed steps,
 * and each populate must count them again rather than add to them.
 */
package oracle.olap.awm.buildlog;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Properties;

import oracle.jdbc.OracleDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Watching a build: the build log's rows (H2 through the jdbc:oracle: replacement) become a tree of
 * the built objects and their commands, each command with its latest status, and the build's
 * status at the root.
 */
public class UBuildSystemModelTest
{
  /**
   * Rows with no BUILD_OBJECT, the BUILD rows here, are left out. Ordering by TIME puts each
   * command's later rows after its earlier ones.
   */
  private static final String SUMMARY_SQL =
    "SELECT BUILD_OBJECT, COMMAND, PARTITION, STATUS, BUILD_OBJECT_TYPE FROM CUBE_BUILD_LOG " +
    "WHERE BUILD_ID = ? AND BUILD_OBJECT IS NOT NULL ORDER BY TIME";

  private Connection conn;

  @Before
  public void logABuild() throws Exception
  {
    System.setProperty(OracleDriver.TARGET_URL, "jdbc:h2:mem:ubuildsystemmodeltest;MODE=Oracle");
    // TARGET_URL is set first because it names the database this connect actually opens.
    conn = new OracleDriver().connect("jdbc:oracle:thin:@dbhost:1521/orcl", new Properties());
    try (Statement s = conn.createStatement())
    {
      s.execute("CREATE TABLE cube_build_log (build_id NUMBER(9), time NUMBER(9), build_object VARCHAR2(30), "
                + "command VARCHAR2(30), partition VARCHAR2(30), status VARCHAR2(30), build_object_type VARCHAR2(30), "
                + "output VARCHAR2(30), scheduler_job VARCHAR2(30))");
      // Build 7 starts and then fails. SALES LOAD P1 is logged as Started and later as Failed, so
      // its latest status is Failed. The row for build 8 must not show up.
      s.execute("INSERT INTO cube_build_log VALUES (7, 1, NULL, 'BUILD', NULL, 'STARTED', NULL, NULL, NULL)");
      s.execute("INSERT INTO cube_build_log VALUES (7, 2, 'TIME', 'LOAD', NULL, 'Succeeded', 'DIMENSION', NULL, NULL)");
      s.execute("INSERT INTO cube_build_log VALUES (7, 3, 'SALES', 'LOAD', 'P1', 'Started', 'CUBE', NULL, NULL)");
      s.execute("INSERT INTO cube_build_log VALUES (7, 4, 'SALES', 'SOLVE', 'P2', 'Succeeded', 'CUBE', NULL, NULL)");
      s.execute("INSERT INTO cube_build_log VALUES (7, 5, 'SALES', 'LOAD', 'P1', 'Failed', 'CUBE', NULL, NULL)");
      s.execute("INSERT INTO cube_build_log VALUES (7, 6, NULL, 'BUILD', NULL, 'FAILED', NULL, NULL, NULL)");
      s.execute("INSERT INTO cube_build_log VALUES (8, 7, 'UNITS', 'LOAD', NULL, 'Succeeded', 'CUBE', NULL, NULL)");
    }
  }

  @After
  public void close() throws Exception
  {
    conn.close();
    // Cleared so the property does not carry over into other tests running in the same JVM.
    System.clearProperty(OracleDriver.TARGET_URL);
  }

  @Test
  public void theLogBecomesATreeOfObjectsAndCommandsWithTheirLatestStatus() throws Exception
  {
    UBuildStatusPanel panel = new UBuildStatusPanel(conn, 7, new HashMap(), "BuildLogViewer");
    // The timer is stopped so that only the test's own calls populate the model.
    panel.setTimerOff();
    UBuildSystemModel model = new UBuildSystemModel(panel);
    model.populateTableDataModel(conn, SUMMARY_SQL, new Object[] { 7 }, "7", true);

    Object root = model.getRoot();
    // Column 2 holds the status, and the root shows the build's final FAILED.
    assertEquals("FAILED", model.getValueAt(root, 2));
    assertEquals(2, model.getChildCount(root));
    Object time = model.getChild(root, 0);
    Object sales = model.getChild(root, 1);
    assertEquals("TIME", model.getValueAt(time, 0));
    assertEquals("SALES", model.getValueAt(sales, 0));
    // SALES has two children. LOAD P1 merges its Started and Failed rows into one node, and SOLVE
    // P2 is the other.
    assertEquals(2, model.getChildCount(sales));
    Object load = model.getChild(sales, 0);
    assertEquals("LOAD", model.getValueAt(load, 0));
    assertEquals("P1", model.getValueAt(load, 1));
    assertEquals("Failed", model.getValueAt(load, 2));
    assertEquals("P2", model.getValueAt(model.getChild(sales, 1), 1));
    // Every logged row counts; only the succeeded ones are completed.
    assertEquals(4, model.getRowCount());
    // Four rows: TIME LOAD, SALES LOAD twice and SALES SOLVE. Two are completed: TIME LOAD and
    // SALES SOLVE, which succeeded.
    assertEquals(2, model.getNumOfCompleted());
  }

  @Test
  public void eachRefreshCountsTheFailedStepsAfresh() throws Exception
  {
    UBuildStatusPanel panel = new UBuildStatusPanel(conn, 7, new HashMap(), "BuildLogViewer");
    panel.setTimerOff();
    UBuildSystemModel model = new UBuildSystemModel(panel);
    model.populateTableDataModel(conn, SUMMARY_SQL, new Object[] { 7 }, "7", true);
    // The same rows are read twice. Only one failed step must be counted, not two.
    model.populateTableDataModel(conn, SUMMARY_SQL, new Object[] { 7 }, "7", true);
    assertEquals(1, model.getNumOfFailed());
    // rebuilt from the rows already read
    model.populateTableDataModel();
    // Still 1 after rebuilding, so the failed count starts over on each rebuild rather than adding
    // to the last one.
    assertEquals(1, model.getNumOfFailed());
  }
}
