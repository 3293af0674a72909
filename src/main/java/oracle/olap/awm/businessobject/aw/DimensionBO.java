/*
 * Reads the dimensions of an analytic workspace from the OLAP catalog views in three ways. It can
 * list them as DimensionDO objects (composites as CompositeDO) that are tied to the given
 * WorkspaceDO, map relational source names to workspace names, or list the dimensions one
 * workspace cube uses, in order, as AwDimensionDO objects. Every object built is marked as
 * existing, because each was read from the catalog, and every statement is closed in a finally
 * block.
 */
package oracle.olap.awm.businessobject.aw;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.olap.awm.dataobject.aw.CompositeDO;
import oracle.olap.awm.dataobject.aw.DimensionDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapcatalog.AwDimensionDO;

/**
 * Look-ups of the dimensions of an analytic workspace, from the catalog of its physical objects.
 */
public class DimensionBO
{
  private DimensionBO()
  {
  }

  /**
   * A DimensionDO for each dimension of the workspace, by name; composites and conjoint
   * dimensions only when asked for.
   */
  public static Vector getDimensionsOwnedByWorkspace(Connection conn, WorkspaceDO workspaceDO,
                                                     boolean includeComposites,
                                                     boolean includeConjoints)
    throws SQLException
  {
    Vector dimensions = new Vector();
    // Both type columns are uppercased, so the match ignores case and the type test below can use
    // an uppercase literal.
    PreparedStatement statement = conn.prepareStatement(
      "SELECT AW_OBJECT_NAME, UPPER(AW_OBJECT_TYPE) FROM ALL_OLAP2_AW_PHYS_OBJ " +
      "WHERE AW_OWNER = ? AND AW_NAME = ? AND UPPER(AW_OBJECT_TYPE) IN (?, ?, ?) " +
      "ORDER BY AW_OBJECT_NAME");
    try
    {
      statement.setString(1, workspaceDO.getOwner());
      statement.setString(2, workspaceDO.getName());
      statement.setString(3, "DIMENSION");
      // Each type that is not asked for is set to "DIMENSION" again, so it adds nothing; for
      // example, composites but no conjoints gives IN ('DIMENSION', 'COMPOSITE', 'DIMENSION').
      statement.setString(4, includeComposites ? "COMPOSITE" : "DIMENSION");
      statement.setString(5, includeConjoints ? "CONJOINT" : "DIMENSION");
      ResultSet result = statement.executeQuery();
      while (result.next())
      {
        // Only composites get their own class; a conjoint becomes a plain DimensionDO.
        DimensionDO dimension = "COMPOSITE".equals(result.getString(2))
          ? new CompositeDO() : new DimensionDO();
        dimension.setName(result.getString(1));
        dimension.setWorkspaceDO(workspaceDO);
        dimension.setExists(true);
        dimensions.addElement(dimension);
      }
      result.close();
    }
    finally
    {
      statement.close();
    }
    return dimensions;
  }

  /**
   * The workspace's dimension names, each under the name of the relational dimension it was made
   * from.
   */
  public static Hashtable getDimensionsInAW(Connection conn, String owner, String workspace)
    throws SQLException
  {
    // Keyed by SOURCE_NAME, so a repeated source name keeps the value read last.
    Hashtable names = new Hashtable();
    PreparedStatement statement = conn.prepareStatement(
      "SELECT SOURCE_NAME, AW_LOGICAL_NAME FROM ALL_OLAP2_AW_DIMENSIONS " +
      "WHERE AW_OWNER = ? AND AW_NAME = ?");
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

  /** An AwDimensionDO for each dimension of the workspace's cube, in the cube's order. */
  public static Vector getAwDimensionObjectInAWCube(Connection conn, String owner,
                                                    String workspace, String cubeName)
    throws SQLException
  {
    Vector dimensions = new Vector();
    PreparedStatement statement = conn.prepareStatement(
      "SELECT AW_DIMENSION_NAME FROM ALL_OLAP2_AW_CUBE_DIM_USES WHERE AW_OWNER = ? " +
      "AND AW_NAME = ? AND AW_LOGICAL_NAME = ? ORDER BY POSITION");
    try
    {
      statement.setString(1, owner);
      statement.setString(2, workspace);
      statement.setString(3, cubeName);
      ResultSet result = statement.executeQuery();
      while (result.next())
      {
        AwDimensionDO dimension = new AwDimensionDO();
        dimension.setName(result.getString(1));
        // The owner set here is the workspace owner that was passed in, because the view row
        // carries none of its own.
        dimension.setOwner(owner);
        // No separate display name is read, so the dimension's name is used as its display name.
        dimension.setDisplayName(result.getString(1));
        dimension.setExists(true);
        dimensions.addElement(dimension);
      }
      result.close();
    }
    finally
    {
      statement.close();
    }
    return dimensions;
  }
}
