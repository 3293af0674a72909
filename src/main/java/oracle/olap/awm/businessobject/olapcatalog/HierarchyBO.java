package oracle.olap.awm.businessobject.olapcatalog;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Hierarchies of the dimensions of the OLAP catalog.
 */
public class HierarchyBO
{
  private HierarchyBO()
  {
  }

  /**
   * @param solvedCode how the hierarchy is solved, such as "UNSOLVED LEVEL-BASED"
   */
  public static void create(Connection conn, String dimensionOwner, String dimensionName,
                            String name, String displayName, String shortDescription,
                            String description, String solvedCode) throws SQLException
  {
    CatalogCalls.call(conn, "cwm2_olap_hierarchy.create_hierarchy", dimensionOwner, dimensionName,
                      name, displayName, shortDescription, description, solvedCode);
  }

  /**
   * Adds the level to the hierarchy below its parent level; a null parent makes it the top.
   */
  public static void addLevelToHierarchy(Connection conn, String dimensionOwner,
                                         String dimensionName, String hierarchy,
                                         String parentLevel, String level) throws SQLException
  {
    CatalogCalls.call(conn, "cwm2_olap_level.add_level_to_hierarchy", dimensionOwner,
                      dimensionName, hierarchy, level, parentLevel);
  }

  public static void setDefaultDisplayHierarchy(Connection conn, String dimensionOwner,
                                                String dimensionName, String hierarchy)
    throws SQLException
  {
    CatalogCalls.call(conn, "cwm2_olap_dimension.set_default_display_hierarchy", dimensionOwner,
                      dimensionName, hierarchy);
  }
}
