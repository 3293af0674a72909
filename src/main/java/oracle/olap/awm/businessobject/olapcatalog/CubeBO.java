package oracle.olap.awm.businessobject.olapcatalog;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

import oracle.olap.awm.dataobject.SchemaDO;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;

/**
 * Cubes of the OLAP catalog: made, given their dimensions, mapped to their fact table and dropped
 * through the catalog's cube and table-map packages.
 */
public class CubeBO
{
  private CubeBO()
  {
  }

  public static void create(Connection conn, String owner, String name, String displayName,
                            String shortDescription, String description) throws SQLException
  {
    CatalogCalls.call(conn, "cwm2_olap_cube.create_cube", owner, name, displayName,
                      shortDescription, description);
  }

  public static void addDimensionToCube(Connection conn, String cubeOwner, String cubeName,
                                        String dimensionOwner, String dimensionName)
    throws SQLException
  {
    CatalogCalls.call(conn, "cwm2_olap_cube.add_dimension_to_cube", cubeOwner, cubeName,
                      dimensionOwner, dimensionName);
  }

  /**
   * Maps the cube to the key columns of its fact table; dimKeyMap pairs each dimension with its
   * key column.
   */
  public static void mapFactTableLeveKey(Connection conn, String cubeOwner, String cubeName,
                                         String factTableOwner, String factTableName,
                                         String mappingType, String dimKeyMap, String dimKeyMap2)
    throws SQLException
  {
    CatalogCalls.call(conn, "cwm2_olap_table_map.map_facttbl_levelkey", cubeOwner, cubeName,
                      factTableOwner, factTableName, mappingType, dimKeyMap, dimKeyMap2);
  }

  public static void mapFactTableMeasure(Connection conn, String cubeOwner, String cubeName,
                                         String measureName, String factTableOwner,
                                         String factTableName, String columnName, String dimKeyMap)
    throws SQLException
  {
    CatalogCalls.call(conn, "cwm2_olap_table_map.map_facttbl_measure", cubeOwner, cubeName,
                      measureName, factTableOwner, factTableName, columnName, dimKeyMap);
  }

  /**
   * Validates the cube in the catalog and gives the report the validation writes to the server
   * output, one line a line; a failing call throws.
   */
  public static String validate(Connection conn, String owner, String name) throws SQLException
  {
    // Server output is turned on first, with a 1000000-byte buffer. Without it, the validation's
    // lines are not kept for get_line to read.
    CatalogCalls.call(conn, "dbms_output.enable", Integer.valueOf(1000000));
    // Must follow enable on the same connection, because the output buffer belongs to the session.
    CatalogCalls.call(conn, "cwm2_olap_validate.validate_cube", owner, name);
    StringBuilder report = new StringBuilder();
    CallableStatement statement = conn.prepareCall("begin dbms_output.get_line(?, ?); end;");
    try
    {
      statement.registerOutParameter(1, Types.VARCHAR);
      statement.registerOutParameter(2, Types.INTEGER);
      // get_line returns status 0 with a line and 1 once the buffer is empty. An empty buffer
      // gives an empty report.
      while (true)
      {
        statement.execute();
        if (statement.getInt(2) != 0)
          break;
        String line = statement.getString(1);
        // An empty line comes back as null and is kept as a blank line.
        report.append(line == null ? "" : line).append('\n');
      }
    }
    finally
    {
      statement.close();
    }
    return report.toString();
  }

  public static void delete(Connection conn, String owner, String name) throws SQLException
  {
    CatalogCalls.call(conn, "cwm2_olap_cube.drop_cube", owner, name);
  }

  /** A CubeDO for each cube of the catalog that the schema owns, by name. */
  public static Vector getCubesOwnedBySchema(Connection conn, SchemaDO schemaDO)
    throws SQLException
  {
    Vector cubes = new Vector();
    PreparedStatement statement = conn.prepareStatement(
      "SELECT OWNER CUBE_OWNER, CUBE_NAME, DISPLAY_NAME CUBE_DISPLAY_NAME, " +
      "DESCRIPTION CUBE_DESCRIPTION, INVALID CUBE_INVALID FROM ALL_OLAP2_CUBES " +
      "WHERE OWNER = ? ORDER BY CUBE_NAME");
    try
    {
      // The schema's name is the cube owner to match.
      statement.setString(1, schemaDO.getName());
      ResultSet result = statement.executeQuery();
      while (result.next())
        cubes.addElement(CubeDO.fromResultSet(result));
      result.close();
    }
    finally
    {
      statement.close();
    }
    return cubes;
  }
}
