/*
 * Manages the aggregation plans of a workspace's cubes. Each method that changes a plan hands its
 * arguments to CatalogCalls, which runs the named dbms_awm procedure with them bound by position.
 * Each look-up queries an ALL_AW_CUBE_AGG view with the workspace's owner and name. For a plan's
 * measures and levels, the cube and plan names are bound too, through bindPlan. deployScript
 * writes out as text the same procedure call that deploy runs, so the two must keep the same
 * argument order.
 */
package oracle.olap.awm.businessobject.olapcatalog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapcatalog.AggPlanDO;
import oracle.olap.awm.dataobject.olapcatalog.AwCubeDO;
import oracle.olap.awm.dataobject.olapcatalog.AwDimensionDO;
import oracle.olap.awm.dataobject.olapcatalog.AwLevelDO;
import oracle.olap.awm.dataobject.olapcatalog.AwMeasureDO;

/**
 * Aggregation plans of the cubes of an analytic workspace: made, filled with measures and
 * levels, dropped and deployed through the workspace manager's PL/SQL package, and read back
 * from its catalog views.
 */
public class AggPlanBO
{
  /**
   * The longest plan name allowed; isNameValid passes it, with the name, to WorkspaceDO's shared
   * check.
   */
  private static final int MAX_NAME_LENGTH = 30;

  private AggPlanBO()
  {
  }

  /** A plan name has 1 to 30 characters, starts with a letter and holds only name characters. */
  public static boolean isNameValid(String name)
  {
    return WorkspaceDO.isNameValid(name, MAX_NAME_LENGTH);
  }

  /**
   * Counts stored plans of the name in the workspace. Only the plan name is upper-cased, so "q1"
   * finds a stored "Q1"; the owner and workspace name are bound exactly as the WorkspaceDO holds
   * them.
   */
  public static boolean isAggPlanNameDuplicate(Connection conn, String name,
                                               WorkspaceDO workspaceDO) throws SQLException
  {
    PreparedStatement statement = conn.prepareStatement(
      "SELECT COUNT(*) FROM ALL_AW_CUBE_AGG_SPECS WHERE OWNER = ? AND AW_NAME = ? " +
      "AND AGGREGATION_NAME = ?");
    try
    {
      statement.setString(1, workspaceDO.getOwner());
      statement.setString(2, workspaceDO.getName());
      // A null name stays null, and "= null" matches no row in SQL, so the count is 0 and a null
      // name is never reported as a duplicate.
      statement.setString(3, name == null ? null : name.toUpperCase());
      ResultSet result = statement.executeQuery();
      // COUNT(*) without GROUP BY returns exactly one row; the next() test only keeps an
      // unexpected empty result from throwing.
      boolean duplicate = result.next() && result.getInt(1) > 0;
      result.close();
      return duplicate;
    }
    finally
    {
      // Closing here releases the statement even when binding or the query throws; under JDBC,
      // closing a statement also closes its open result set.
      statement.close();
    }
  }

  public static void create(Connection conn, String name, WorkspaceDO workspaceDO,
                            AwCubeDO cubeDO) throws SQLException
  {
    // The procedure takes its arguments in this order: plan name, workspace owner, workspace name,
    // cube name. delete uses the same order with the stored plan's name.
    CatalogCalls.call(conn, "dbms_awm.create_awcubeagg_spec", name, workspaceDO.getOwner(),
                      workspaceDO.getName(), cubeDO.getName());
  }

  public static void delete(Connection conn, WorkspaceDO workspaceDO, AwCubeDO cubeDO,
                            AggPlanDO aggPlanDO) throws SQLException
  {
    CatalogCalls.call(conn, "dbms_awm.delete_awcubeagg_spec", aggPlanDO.getName(),
                      workspaceDO.getOwner(), workspaceDO.getName(), cubeDO.getName());
  }

  public static void addMeasures(Connection conn, String name, WorkspaceDO workspaceDO,
                                 AwCubeDO cubeDO, String measureName) throws SQLException
  {
    // Adds exactly one measure per call, despite the method's name, so callers loop over the
    // measures themselves.
    CatalogCalls.call(conn, "dbms_awm.add_awcubeagg_spec_measure", name, workspaceDO.getOwner(),
                      workspaceDO.getName(), cubeDO.getName(), measureName);
  }

  public static void addLevel(Connection conn, String name, WorkspaceDO workspaceDO,
                              AwCubeDO cubeDO, AwDimensionDO dimensionDO, String levelName)
    throws SQLException
  {
    // The level is named by its name together with the dimension it belongs to, because the cube's
    // other dimensions may have levels of the same name.
    CatalogCalls.call(conn, "dbms_awm.add_awcubeagg_spec_level", name, workspaceDO.getOwner(),
                      workspaceDO.getName(), cubeDO.getName(), dimensionDO.getName(), levelName);
  }

  /** Aggregates the cube's data in the workspace by the plan. */
  public static void deploy(Connection conn, WorkspaceDO workspaceDO, AwCubeDO cubeDO,
                            AggPlanDO aggPlanDO) throws SQLException
  {
    // Unlike the other calls, the plan name comes last here, after the workspace and cube.
    CatalogCalls.call(conn, "dbms_awm.aggregate_awcube", workspaceDO.getOwner(),
                      workspaceDO.getName(), cubeDO.getName(), aggPlanDO.getName());
  }

  /** The script that deploy runs, as the user may run it himself. */
  public static String deployScript(WorkspaceDO workspaceDO, AwCubeDO cubeDO, AggPlanDO aggPlanDO)
  {
    // Each value goes through literal. For owner S, workspace W, cube C and plan P, the text is
    // "begin", then "dbms_awm.aggregate_awcube('S', 'W', 'C', 'P');", then "end;" and a line
    // holding only "/". That closing line ends the block for script runners.
    return "begin\n  dbms_awm.aggregate_awcube(" + literal(workspaceDO.getOwner()) + ", " +
      literal(workspaceDO.getName()) + ", " + literal(cubeDO.getName()) + ", " +
      literal(aggPlanDO.getName()) + ");\nend;\n/\n";
  }

  /** An AwMeasureDO for each measure of the plan. */
  public static Vector getMeasuresOwnedByAggPlan(Connection conn, WorkspaceDO workspaceDO,
                                                 AwCubeDO cubeDO, AggPlanDO aggPlanDO)
    throws SQLException
  {
    Vector measures = new Vector();
    PreparedStatement statement = conn.prepareStatement(
      "SELECT MEASURE_NAME FROM ALL_AW_CUBE_AGG_MEASURES WHERE OWNER = ? AND AW_NAME = ? " +
      "AND AW_CUBE_NAME = ? AND AGGREGATION_NAME = ? ORDER BY MEASURE_NAME");
    try
    {
      // bindPlan fills the first four placeholders in the order OWNER, AW_NAME, AW_CUBE_NAME,
      // AGGREGATION_NAME, which matches this WHERE clause.
      bindPlan(statement, workspaceDO, cubeDO, aggPlanDO);
      ResultSet result = statement.executeQuery();
      // Only the measure's name comes from the view, and the owner comes from the workspace. The
      // other arguments are the constants passed here.
      while (result.next())
        measures.addElement(AwMeasureDO.createAWMeasureDO(result.getString(1),
                                                          workspaceDO.getOwner(), null, null,
                                                          null, true));
      result.close();
    }
    finally
    {
      statement.close();
    }
    return measures;
  }

  /** An AwLevelDO for each level the plan precomputes. */
  public static Vector getLevelsOwnedByAggPlan(Connection conn, WorkspaceDO workspaceDO,
                                               AwCubeDO cubeDO, AggPlanDO aggPlanDO)
    throws SQLException
  {
    Vector levels = new Vector();
    PreparedStatement statement = conn.prepareStatement(
      "SELECT DIMENSION_NAME, LEVEL_NAME FROM ALL_AW_CUBE_AGG_LEVELS WHERE OWNER = ? " +
      "AND AW_NAME = ? AND AW_CUBE_NAME = ? AND AGGREGATION_NAME = ? " +
      "ORDER BY DIMENSION_NAME, LEVEL_NAME");
    try
    {
      bindPlan(statement, workspaceDO, cubeDO, aggPlanDO);
      ResultSet result = statement.executeQuery();
      // The dimension name goes first and the level name is passed twice. The view holds no
      // separate second value for the level.
      while (result.next())
        levels.addElement(AwLevelDO.createAwLevelDO(result.getString(1), workspaceDO.getOwner(),
                                                    result.getString(2), result.getString(2)));
      result.close();
    }
    finally
    {
      statement.close();
    }
    return levels;
  }

  /**
   * Binds positions 1 to 4 as workspace owner, workspace name, cube and plan, exactly as given,
   * with no upper-casing. Any query that uses it must put those four placeholders first and in
   * that order.
   */
  private static void bindPlan(PreparedStatement statement, WorkspaceDO workspaceDO,
                               AwCubeDO cubeDO, AggPlanDO aggPlanDO) throws SQLException
  {
    statement.setString(1, workspaceDO.getOwner());
    statement.setString(2, workspaceDO.getName());
    statement.setString(3, cubeDO.getName());
    statement.setString(4, aggPlanDO.getName());
  }

  private static String literal(String value)
  {
    // Doubles each single quote, so it's becomes 'it''s'. A null gives the bare keyword null
    // rather than a quoted string.
    return value == null ? "null" : "'" + value.replace("'", "''") + "'";
  }
}
