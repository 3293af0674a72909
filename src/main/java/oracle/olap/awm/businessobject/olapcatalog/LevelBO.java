/*
 * Wraps the catalog procedures that make a level and map it, within a hierarchy, to its table's
 * key column, and reads a dimension's levels back.
 */
package oracle.olap.awm.businessobject.olapcatalog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.olap.awm.dataobject.olapcatalog.DimensionDO;
import oracle.olap.awm.dataobject.olapcatalog.LevelDO;

/**
 * Levels of the dimensions of the OLAP catalog.
 */
public class LevelBO
{
  private LevelBO()
  {
  }

  public static void create(Connection conn, String dimensionOwner, String dimensionName,
                            String name, String displayName, String pluralName,
                            String shortDescription, String description) throws SQLException
  {
    // The arguments follow the procedure's order: the dimension owner and name, then the level
    // name, display name, plural name, short description and description.
    CatalogCalls.call(conn, "cwm2_olap_level.create_level", dimensionOwner, dimensionName, name,
                      displayName, pluralName, shortDescription, description);
  }

  /**
   * Maps the level, in the hierarchy, to the key column of its table.
   */
  public static void mapLevelToTable(Connection conn, String dimensionOwner, String dimensionName,
                                     String hierarchy, String level, String tableOwner,
                                     String table, String column) throws SQLException
  {
    // The hierarchy comes before the level, and the table owner, table name and key column come
    // last.
    CatalogCalls.call(conn, "cwm2_olap_table_map.map_dimtbl_hierlevel", dimensionOwner,
                      dimensionName, hierarchy, level, tableOwner, table, column);
  }

  /** A LevelDO for each level of the dimension, by name, with the table and key column it is mapped to. */
  public static Vector getLevelsForDimension(Connection conn, DimensionDO dimensionDO)
    throws SQLException
  {
    Vector levels = new Vector();
    // The constant 1 KEY_POSITION and the alias COLUMN_NAME give each row the column names
    // LevelDO.fromResultSetMore reads. As a result, each level comes back with a single key column
    // at position 1.
    PreparedStatement statement = conn.prepareStatement(
      "SELECT OWNER DIMENSION_OWNER, DIMENSION_NAME, LEVEL_NAME, " +
      "DISPLAY_NAME LEVEL_DISPLAY_NAME, DESCRIPTION LEVEL_DESCRIPTION, " +
      "LEVEL_TABLE_OWNER, LEVEL_TABLE_NAME, 1 KEY_POSITION, LEVEL_KEY_COLUMN COLUMN_NAME FROM ALL_OLAP2_LEVELS " +
      "WHERE OWNER = ? AND DIMENSION_NAME = ? ORDER BY LEVEL_NAME");
    try
    {
      statement.setString(1, dimensionDO.getOwner());
      statement.setString(2, dimensionDO.getName());
      ResultSet result = statement.executeQuery();
      while (result.next())
        levels.addElement(LevelDO.fromResultSetMore(result));
      result.close();
    }
    finally
    {
      statement.close();
    }
    return levels;
  }
}
