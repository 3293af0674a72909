package oracle.olap.awm.businessobject.olapcatalog;

import java.sql.Connection;
import java.sql.SQLException;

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
    CatalogCalls.call(conn, "cwm2_olap_table_map.map_dimtbl_hierlevel", dimensionOwner,
                      dimensionName, hierarchy, level, tableOwner, table, column);
  }
}
