/*
 * Builds the levels of one workspace dimension as AwLevelDO objects, in the catalog's POSITION
 * order, and closes its statement in a finally block.
 */
package oracle.olap.awm.businessobject.aw;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.olap.awm.dataobject.olapcatalog.AwLevelDO;

/**
 * Look-ups of the levels of the dimensions of an analytic workspace.
 */
public class LevelBO
{
  private LevelBO()
  {
  }

  /** An AwLevelDO for each level of the workspace's dimension, from the top level down. */
  public static ArrayList getOrderedLevelsForDimensionInAW(Connection conn, String owner,
                                                           String workspace, String dimension)
    throws SQLException
  {
    ArrayList levels = new ArrayList();
    PreparedStatement statement = conn.prepareStatement(
      "SELECT LEVEL_NAME, DISPLAY_NAME FROM ALL_OLAP2_AW_DIM_LEVELS WHERE AW_OWNER = ? " +
      "AND AW_NAME = ? AND AW_LOGICAL_NAME = ? ORDER BY POSITION");
    try
    {
      statement.setString(1, owner);
      statement.setString(2, workspace);
      statement.setString(3, dimension);
      ResultSet result = statement.executeQuery();
      while (result.next())
      {
        String name = result.getString(1);
        String displayName = result.getString(2);
        // A level with no display name in the catalog takes its level name instead, so every
        // AwLevelDO gets a non-null display name whenever LEVEL_NAME is not null.
        levels.add(AwLevelDO.createAwLevelDO(dimension, owner, name,
                                             displayName == null ? name : displayName));
      }
      result.close();
    }
    finally
    {
      statement.close();
    }
    return levels;
  }
}
