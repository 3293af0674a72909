package oracle.olap.awm.businessobject.olapcatalog;

import java.sql.Connection;
import java.sql.SQLException;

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
    CatalogCalls.call(conn, "cwm2_olap_table_map.map_dimtbl_hierlevelattr", owner, dimension,
                      dimensionAttribute, hierarchy, level, levelAttribute, tableOwner, table,
                      column);
  }
}
