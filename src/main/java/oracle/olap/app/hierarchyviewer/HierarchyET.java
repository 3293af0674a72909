/*
 * Picks and builds the tree loader for one dimension or for one of its hierarchies. The first
 * constructor looks up the data view and the ordered level names in the database's cube catalog
 * views, and the second takes both as given. Both hand off to init, which chooses a
 * HierarchyLoader when a hierarchy name is given and a DimensionLoader otherwise. Callers then
 * take the loader and the level names through the getters; no member data is loaded here.
 */
package oracle.olap.app.hierarchyviewer;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.olap.app.db.Database;
import oracle.olap.app.tree.loader.TreeLoader;

public class HierarchyET {
    private Database db;
    private TreeLoader treeLoader;
    private List<String> levelNames;

    public HierarchyET(Database db, String schemaName, String dimensionName, String hierarchyName) throws SQLException {
        this.db= db;
        // With a null hierarchy name the bind compares against NULL, which matches no row in SQL,
        // so the list comes back empty.
        List<String> levelNames= getLevelNames(schemaName, dimensionName, hierarchyName);

        String dataSource= null;
        if (hierarchyName != null) {
            dataSource= getHierarchyETViewName(schemaName, dimensionName, hierarchyName);
        } else {
            dataSource= getDimensionETViewName(schemaName, dimensionName);
        }

        init(schemaName, dimensionName, hierarchyName, dataSource, levelNames);

    }

    public HierarchyET(Database db, String schemaName, String dimensionName, String hierarchyName, String dataSource, List<String> levelNames)
                throws SQLException {
        this.db= db;
        init(schemaName, dimensionName, hierarchyName, dataSource, levelNames);
    }

    private void init(String schemaName, String displayName, String hierarchyName, String dataSource, List<String> levelNames) throws SQLException {
        this.levelNames= levelNames;
        // Level names go onto the tree only for a hierarchy; a flat dimension load has no levels
        // to label.
        if (hierarchyName != null) {
            treeLoader= new HierarchyLoader(db, dataSource);
            treeLoader.getTree().setLevelNames(levelNames);
        } else {
            treeLoader= new DimensionLoader(db, dataSource);
        }
    }

    public TreeLoader getTreeLoader() {
        return treeLoader;
    }

    public List<String> getLevelNames() {
        return levelNames;
    }

    /**
     * Returns the first view name found for the owner and dimension, or null when the catalog has
     * no row; that null then reaches init as the data source.
     */
    private String getDimensionETViewName(String dimensionOwner, String dimensionName) throws SQLException {
        String query = "select view_name from all_cube_dim_views where owner = ? and dimension_name = ?";
        String[] bindValues = new String[] { dimensionOwner, dimensionName };
        List<List<String>> tableData = db.executeSQL(query, bindValues);
        Iterator<List<String>> iterator = tableData.iterator();
        if (iterator.hasNext()) {
            List<String> row = iterator.next();
            return row.get(0);
        } else {
            return null;
        }
    }

    /**
     * Same lookup, also keyed by hierarchy name; it is used whenever a hierarchy is named.
     */
    private String getHierarchyETViewName(String dimensionOwner, String dimensionName, String hierarchyName) throws SQLException {
        String query = "select view_name from all_cube_hier_views where owner = ? and dimension_name = ? and hierarchy_name = ?";
        String[] bindValues = new String[] { dimensionOwner, dimensionName, hierarchyName };
        List<List<String>> tableData = db.executeSQL(query, bindValues);
        Iterator<List<String>> iterator = tableData.iterator();
        if (iterator.hasNext()) {
            List<String> row = iterator.next();
            return row.get(0);
        } else {
            return null;
        }
    }

    private List<String> getLevelNames(String dimensionOwner, String dimensionName, String hierarchyName) throws SQLException {
        List<String> levelNames = new ArrayList<String>();
        // Sorting by order_num keeps the list in the hierarchy's level order.
        String query = "select level_name from all_cube_hier_levels where owner = ? and dimension_name = ? and hierarchy_name = ? order by order_num";
        String[] bindValues = new String[] { dimensionOwner, dimensionName, hierarchyName };
        List<List<String>> tableData = db.executeSQL(query, bindValues);
        Iterator<List<String>> iterator = tableData.iterator();
        while (iterator.hasNext()) {
            List<String> row = iterator.next();
            levelNames.add(row.get(0));
        }
        return levelNames;
    }
}
