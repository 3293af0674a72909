/*
 * Wraps the catalog procedures that make hierarchies, place levels in them and set a dimension's
 * default display hierarchy, and reads hierarchies back. getHierarchiesForDimension first lists
 * the dimension's hierarchies. Then, for each hierarchy, it rebinds a second prepared query for
 * that hierarchy's parent-child level pairs and walks the pairs down from the top to build the
 * ordered level list.
 */
package oracle.olap.awm.businessobject.olapcatalog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import oracle.olap.awm.dataobject.olapcatalog.DimensionDO;
import oracle.olap.awm.dataobject.olapcatalog.HierarchyDO;
import oracle.olap.awm.dataobject.olapcatalog.LevelDO;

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
    // The procedure takes the level before its parent, the reverse of this method's parameter
    // order.
    CatalogCalls.call(conn, "cwm2_olap_level.add_level_to_hierarchy", dimensionOwner,
                      dimensionName, hierarchy, level, parentLevel);
  }

  /**
   * A HierarchyDO for each hierarchy of the dimension, by name, with its levels (LevelDOs) from the
   * top down.
   */
  public static Vector getHierarchiesForDimension(Connection conn, DimensionDO dimensionDO)
    throws SQLException
  {
    Vector hierarchies = new Vector();
    PreparedStatement statement = conn.prepareStatement(
      "SELECT OWNER DIMENSION_OWNER, DIMENSION_NAME, HIERARCHY_NAME, DISPLAY_NAME HIERARCHY_DISPLAY_NAME, " +
      "DESCRIPTION HIERARCHY_DESCRIPTION FROM ALL_OLAP2_DIM_HIERARCHIES " +
      "WHERE OWNER = ? AND DIMENSION_NAME = ? ORDER BY HIERARCHY_NAME");
    // Prepared once and rebound for each hierarchy; the finally block closes it together with the
    // first statement.
    PreparedStatement levels = conn.prepareStatement(
      "SELECT PARENT_LEVEL_NAME, CHILD_LEVEL_NAME FROM ALL_OLAP2_DIM_HIER_LEVEL_USES " +
      "WHERE OWNER = ? AND DIMENSION_NAME = ? AND HIERARCHY_NAME = ?");
    try
    {
      statement.setString(1, dimensionDO.getOwner());
      statement.setString(2, dimensionDO.getName());
      ResultSet result = statement.executeQuery();
      while (result.next())
        hierarchies.addElement(HierarchyDO.fromResultSet(result));
      result.close();
      for (int i = 0; i < hierarchies.size(); i++)
      {
        HierarchyDO hierarchyDO = (HierarchyDO)hierarchies.get(i);
        levels.setString(1, dimensionDO.getOwner());
        levels.setString(2, dimensionDO.getName());
        levels.setString(3, hierarchyDO.getName());
        // each level's child, the top level's under null
        Map children = new HashMap();
        result = levels.executeQuery();
        // The top level's row has a null parent, which HashMap accepts as a key. If two rows share
        // a parent, only the later child is kept.
        while (result.next())
          children.put(result.getString(1), result.getString(2));
        result.close();
        Vector chain = new Vector();
        // Walks down from the top by following each level's child. With the pairs null to YEAR,
        // YEAR to QUARTER and QUARTER to MONTH, the chain is YEAR, QUARTER, MONTH. The size bound
        // stops a cycle after as many levels as there are pairs. If no pair has a null parent, the
        // chain is empty.
        for (String level = (String)children.get(null); level != null && chain.size() < children.size();
             level = (String)children.get(level))
          chain.addElement(new LevelDO(level));
        hierarchyDO.setLevelList(chain);
      }
    }
    finally
    {
      statement.close();
      levels.close();
    }
    return hierarchies;
  }

  public static void setDefaultDisplayHierarchy(Connection conn, String dimensionOwner,
                                                String dimensionName, String hierarchy)
    throws SQLException
  {
    CatalogCalls.call(conn, "cwm2_olap_dimension.set_default_display_hierarchy", dimensionOwner,
                      dimensionName, hierarchy);
  }
}
