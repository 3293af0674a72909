/*
 * Answers questions about the cubes of one analytic workspace from the OLAP catalog views, each
 * method binding the workspace owner and name as the first two query parameters. Two look-ups
 * build maps from relational source names to workspace names through getTargetNames; the others
 * read the source cubes of one workspace cube, its measures as AwMeasureDO objects, or just their
 * count. Each method closes its statement before returning, so nothing stays open between calls.
 */
package oracle.olap.awm.businessobject.aw;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.olap.awm.dataobject.olapcatalog.AwMeasureDO;

/**
 * Look-ups of the cubes of an analytic workspace and of their measures, from the catalog of the
 * workspace's cubes and the relational cubes they were made from.
 */
public class CubeBO
{
  private CubeBO()
  {
  }

  /** The workspace's cube names, each under the name of the relational cube it was made from. */
  public static Hashtable getCubesOwnedByWorkspace(Connection conn, String owner,
                                                   String workspace) throws SQLException
  {
    // Keyed by SOURCE_NAME, so if two rows share a source name, the one read last replaces the
    // earlier one.
    return getTargetNames(conn,
      "SELECT SOURCE_NAME, AW_LOGICAL_NAME FROM ALL_OLAP2_AW_CUBES " +
      "WHERE AW_OWNER = ? AND AW_NAME = ?", owner, workspace);
  }

  /**
   * The workspace's dimension names, each under the name of the relational dimension it was made
   * from.
   */
  public static Hashtable getDimensionTargetNamesInCube(Connection conn, String owner,
                                                        String workspace) throws SQLException
  {
    // Same query shape as getCubesOwnedByWorkspace, run against the dimensions view.
    return getTargetNames(conn,
      "SELECT SOURCE_NAME, AW_LOGICAL_NAME FROM ALL_OLAP2_AW_DIMENSIONS " +
      "WHERE AW_OWNER = ? AND AW_NAME = ?", owner, workspace);
  }

  /** The names of the relational cubes the workspace's cube of that name was made from. */
  public static Vector getRelationalCubeObjectsOwnedByWorkspace(Connection conn, String owner,
                                                                String workspace,
                                                                String cubeName)
    throws SQLException
  {
    Vector cubes = new Vector();
    // The cube is matched on its workspace name (AW_LOGICAL_NAME), so one workspace cube can yield
    // several source names.
    PreparedStatement statement = conn.prepareStatement(
      "SELECT SOURCE_NAME FROM ALL_OLAP2_AW_CUBES WHERE AW_OWNER = ? AND AW_NAME = ? " +
      "AND AW_LOGICAL_NAME = ?");
    try
    {
      statement.setString(1, owner);
      statement.setString(2, workspace);
      statement.setString(3, cubeName);
      ResultSet result = statement.executeQuery();
      while (result.next())
        cubes.addElement(result.getString(1));
      result.close();
    }
    finally
    {
      statement.close();
    }
    return cubes;
  }

  /**
   * An AwMeasureDO for each measure of the workspace's cube, by name; with aggregableOnly, only
   * the measures that can be aggregated.
   */
  public static Vector getAwMeasureObjectsOwnedByCubeInWorkspace(Connection conn,
                                                                 String workspaceOwner,
                                                                 String workspaceName,
                                                                 String cubeOwner,
                                                                 String cubeName,
                                                                 boolean aggregableOnly)
    throws SQLException
  {
    Vector measures = new Vector();
    // cubeOwner is not a query parameter; it is only passed on to each AwMeasureDO.
    PreparedStatement statement = conn.prepareStatement(
      "SELECT AW_MEASURE_NAME, SOURCE_MEASURE_NAME, AGGREGATION_OPERATOR, DIMENSION_NAME, " +
      "CAN_AGGREGATE FROM ALL_OLAP2_AW_CUBE_MEASURES WHERE AW_OWNER = ? AND AW_NAME = ? " +
      "AND AW_CUBE_NAME = ? ORDER BY AW_MEASURE_NAME");
    try
    {
      statement.setString(1, workspaceOwner);
      statement.setString(2, workspaceName);
      statement.setString(3, cubeName);
      ResultSet result = statement.executeQuery();
      while (result.next())
      {
        // Any CAN_AGGREGATE value other than "N" in any case counts as aggregable, null included:
        // "n" gives false, while "Y" or null give true.
        boolean canAggregate = !"N".equalsIgnoreCase(result.getString(5));
        // With aggregableOnly set, the non-aggregable rows are skipped here rather than filtered
        // in SQL.
        if (aggregableOnly && !canAggregate)
          continue;
        measures.addElement(AwMeasureDO.createAWMeasureDO(result.getString(1), cubeOwner,
                                                          result.getString(2),
                                                          result.getString(3),
                                                          result.getString(4), canAggregate));
      }
      result.close();
    }
    finally
    {
      statement.close();
    }
    return measures;
  }

  /**
   * The count of the workspace cube's measures; it ignores CAN_AGGREGATE, so it can exceed the
   * size of getAwMeasureObjectsOwnedByCubeInWorkspace with aggregableOnly. cubeOwner takes no part
   * in the query.
   */
  public static int getCountOfMeasuresOwnedByCubeInWorkspace(Connection conn,
                                                             String workspaceOwner,
                                                             String workspaceName,
                                                             String cubeOwner, String cubeName)
    throws SQLException
  {
    PreparedStatement statement = conn.prepareStatement(
      "SELECT COUNT(*) FROM ALL_OLAP2_AW_CUBE_MEASURES WHERE AW_OWNER = ? AND AW_NAME = ? " +
      "AND AW_CUBE_NAME = ?");
    try
    {
      statement.setString(1, workspaceOwner);
      statement.setString(2, workspaceName);
      statement.setString(3, cubeName);
      ResultSet result = statement.executeQuery();
      // COUNT(*) returns one row even when nothing matches; the fallback of 0 only covers a result
      // with no row.
      int count = result.next() ? result.getInt(1) : 0;
      result.close();
      return count;
    }
    finally
    {
      statement.close();
    }
  }

  /**
   * The query must take owner and workspace as its two parameters and return the source name and
   * then the workspace name.
   */
  private static Hashtable getTargetNames(Connection conn, String query, String owner,
                                          String workspace) throws SQLException
  {
    Hashtable names = new Hashtable();
    PreparedStatement statement = conn.prepareStatement(query);
    try
    {
      statement.setString(1, owner);
      statement.setString(2, workspace);
      ResultSet result = statement.executeQuery();
      while (result.next())
        if (result.getString(1) != null && result.getString(2) != null)
          names.put(result.getString(1), result.getString(2));
      result.close();
    }
    finally
    {
      statement.close();
    }
    return names;
  }
}
