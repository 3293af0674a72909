/*
 * Wraps the catalog procedures for dimensions, their attributes and their table mappings, and
 * reads dimensions back from the ALL_OLAP2 views. Each change passes its arguments through
 * CatalogCalls in the order the procedure takes them. validate first enables the server output
 * buffer, then runs the validation, then drains the buffer one line at a time.
 * getDimensionsUsedByCube runs two queries in turn: the first builds one DimensionDO for each
 * dimension the cube uses, and the second attaches each fact-level mapping row to the DimensionDO
 * with the same owner and name.
 */
package oracle.olap.awm.businessobject.olapcatalog;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.dataobject.olapcatalog.DimensionDO;

/**
 * Dimensions of the OLAP catalog, with their attributes: made, mapped and dropped through the
 * catalog's dimension, attribute and table-map packages.
 */
public class DimensionBO
{
  private DimensionBO()
  {
  }

  /**
   * @param isTime whether the dimension is a time dimension
   */
  public static void create(Connection conn, String owner, String name, String displayName,
                            String pluralName, String shortDescription, String description,
                            boolean isTime) throws SQLException
  {
    // A time dimension passes "TIME" as the last argument; any other dimension passes null there.
    CatalogCalls.call(conn, "cwm2_olap_dimension.create_dimension", owner, name, displayName,
                      pluralName, shortDescription, description, isTime ? "TIME" : null);
  }

  public static void delete(Connection conn, String owner, String name) throws SQLException
  {
    CatalogCalls.call(conn, "cwm2_olap_dimension.drop_dimension", owner, name);
  }

  public static void createDimensionAttribute(Connection conn, String owner, String dimension,
                                              String attribute, String displayName,
                                              String shortDescription, String description,
                                              String descriptorType) throws SQLException
  {
    // The arguments follow the procedure's order: owner, dimension, attribute name, display name,
    // short description, description, descriptor type.
    CatalogCalls.call(conn, "cwm2_olap_dimension_attribute.create_dimension_attribute", owner,
                      dimension, attribute, displayName, shortDescription, description,
                      descriptorType);
  }

  public static void createDimensionLevelAttribute(Connection conn, String owner, String dimension,
                                                   String dimensionAttribute, String level,
                                                   String levelAttribute, String displayName,
                                                   String shortDescription, String description,
                                                   String attributeType) throws SQLException
  {
    // The dimension attribute comes before the level, and the level attribute follows the level,
    // matching the procedure's parameter order.
    CatalogCalls.call(conn, "cwm2_olap_level_attribute.create_level_attribute", owner, dimension,
                      dimensionAttribute, level, levelAttribute, displayName, shortDescription,
                      description, attributeType);
  }

  /**
   * Maps the attribute of a level, in a hierarchy, to a column of its table.
   */
  public static void mapDimensionLevelAttribute(Connection conn, String owner, String dimension,
                                                String dimensionAttribute, String hierarchy,
                                                String level, String levelAttribute,
                                                String tableOwner, String table, String column)
    throws SQLException
  {
    // The hierarchy sits between the dimension attribute and the level. The table's owner, name
    // and column come last.
    CatalogCalls.call(conn, "cwm2_olap_table_map.map_dimtbl_hierlevelattr", owner, dimension,
                      dimensionAttribute, hierarchy, level, levelAttribute, tableOwner, table,
                      column);
  }

  /**
   * Validates the dimension in the catalog and gives the report the validation writes to the
   * server output, one line a line; a failing call throws.
   */
  public static String validate(Connection conn, String owner, String name) throws SQLException
  {
    // The buffer must be enabled before validating, or the validation's lines are not kept for
    // get_line; 1000000 is the buffer size in bytes.
    CatalogCalls.call(conn, "dbms_output.enable", Integer.valueOf(1000000));
    CatalogCalls.call(conn, "cwm2_olap_validate.validate_dimension", owner, name);
    StringBuilder report = new StringBuilder();
    // A single prepared call serves every get_line; its two out parameters are registered once,
    // before the loop.
    CallableStatement statement = conn.prepareCall("begin dbms_output.get_line(?, ?); end;");
    try
    {
      statement.registerOutParameter(1, Types.VARCHAR);
      statement.registerOutParameter(2, Types.INTEGER);
      while (true)
      {
        statement.execute();
        // get_line sets the status to 0 when it returns a line and to 1 when the buffer is empty,
        // so any non-zero status ends the loop.
        if (statement.getInt(2) != 0)
          break;
        String line = statement.getString(1);
        // A blank output line comes back as null and is kept as an empty line, so the report has
        // one line for each buffered line.
        report.append(line == null ? "" : line).append('\n');
      }
    }
    finally
    {
      statement.close();
    }
    return report.toString();
  }

  /**
   * A DimensionDO for each dimension the cube uses, by name, with the levels whose keys the cube's
   * fact table holds (its hierarchy level to fact mappings).
   */
  public static Vector getDimensionsUsedByCube(Connection conn, CubeDO cubeDO)
    throws SQLException
  {
    Vector dimensions = new Vector();
    // The columns are aliased to the names DimensionDO.fromResultSet reads, the same aliases
    // getDimensions uses, so the two queries must change together.
    PreparedStatement statement = conn.prepareStatement(
      "SELECT d.OWNER DIMENSION_OWNER, d.DIMENSION_NAME, d.PLURAL_NAME DIMENSION_PLURAL_NAME, " +
      "d.DISPLAY_NAME DIMENSION_DISPLAY_NAME, d.DESCRIPTION DIMENSION_DESCRIPTION, " +
      "d.INVALID DIMENSION_INVALID, d.DIMENSION_TYPE " +
      "FROM ALL_OLAP2_CUBE_DIM_USES u, ALL_OLAP2_DIMENSIONS d " +
      "WHERE u.OWNER = ? AND u.CUBE_NAME = ? AND d.OWNER = u.DIMENSION_OWNER " +
      "AND d.DIMENSION_NAME = u.DIMENSION_NAME ORDER BY d.DIMENSION_NAME");
    try
    {
      statement.setString(1, cubeDO.getOwner());
      statement.setString(2, cubeDO.getName());
      ResultSet result = statement.executeQuery();
      while (result.next())
        dimensions.addElement(DimensionDO.fromResultSet(result));
      result.close();
    }
    finally
    {
      statement.close();
    }
    // This runs only after the first result set is read, so every dimension the cube uses already
    // exists to receive its mappings.
    statement = conn.prepareStatement(
      "SELECT DIMENSION_OWNER, DIMENSION_NAME, DIMENSION_ALIAS, HIERARCHY_NAME, LEVEL_NAME, FACT_TABLE_OWNER, " +
      "FACT_TABLE_NAME, COLUMN_NAME FROM ALL_OLAP2_FACT_LEVEL_USES WHERE OWNER = ? AND CUBE_NAME = ?");
    try
    {
      statement.setString(1, cubeDO.getOwner());
      statement.setString(2, cubeDO.getName());
      ResultSet result = statement.executeQuery();
      while (result.next())
      {
        // Each mapping row is compared with every dimension, and the loop does not stop at the
        // first match. A mapping for a dimension that the first query did not return is dropped.
        for (int i = 0; i < dimensions.size(); i++)
        {
          DimensionDO dimensionDO = (DimensionDO)dimensions.get(i);
          if (dimensionDO.getOwner().equals(result.getString("DIMENSION_OWNER"))
              && dimensionDO.getName().equals(result.getString("DIMENSION_NAME")))
            dimensionDO.addHierarchyLevelToFactMapping(result);
        }
      }
      result.close();
    }
    finally
    {
      statement.close();
    }
    return dimensions;
  }

  /** A DimensionDO for each dimension of the catalog, by owner and name. */
  public static Vector getDimensions(Connection conn) throws SQLException
  {
    Vector dimensions = new Vector();
    // These are the same aliases as in getDimensionsUsedByCube, for the same fromResultSet.
    PreparedStatement statement = conn.prepareStatement(
      "SELECT OWNER DIMENSION_OWNER, DIMENSION_NAME, PLURAL_NAME DIMENSION_PLURAL_NAME, " +
      "DISPLAY_NAME DIMENSION_DISPLAY_NAME, DESCRIPTION DIMENSION_DESCRIPTION, " +
      "INVALID DIMENSION_INVALID, DIMENSION_TYPE FROM ALL_OLAP2_DIMENSIONS " +
      "ORDER BY OWNER, DIMENSION_NAME");
    try
    {
      ResultSet result = statement.executeQuery();
      while (result.next())
        dimensions.addElement(DimensionDO.fromResultSet(result));
      result.close();
    }
    finally
    {
      statement.close();
    }
    return dimensions;
  }
}
