/*
 * Loads a dimension's members from its view into a fresh Tree as a flat list. The constructor
 * creates the Tree and registers itself as its loader. loadData runs synchronously: it marks the
 * loader busy, then loadTree passes each row to load at depth 0 until the rows end or a stop is
 * requested.
 */
package oracle.olap.app.hierarchyviewer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;

import oracle.olap.app.db.Database;
import oracle.olap.app.tree.loader.TreeLoaderBreadthFirst;
import oracle.olap.app.tree.model.HierarchyNodeData;
import oracle.olap.app.tree.model.Tree;

public class DimensionLoader extends TreeLoaderBreadthFirst {
    private  Database db;
    private String etViewName;

    
    public DimensionLoader(Database db, String etViewName) throws SQLException {
        super(new Tree());
        this.db= db;
        this.etViewName= etViewName;
        getTree().setTreeLoader(this);
    }

    public Database getDatabase() {
        return db;
    }
    
    public String getETViewName() {
        return etViewName;
    }

    /**
     * Returns only after every row has been loaded or loading has been stopped.
     */
    public void loadData() throws SQLException{
        loadDataSynch(db, etViewName);
    }

    
    private void  loadDataSynch(Database db, String etViewName) throws SQLException{
        setLoadingState(true);
        // Rows come back sorted by description, so members appear alphabetically; the view name is
        // concatenated straight into the SQL text.
        String sql= "select dim_key key, long_description description from "+etViewName+" order by long_description  ";
        loadTree(db, sql);
        setLoadingState(false);
    }
    
    private void loadTree(Database db, String sql) throws SQLException{
        Date start= new Date();
        System.out.println(new Date()+" Starting");

        Statement st= db.getConnection().createStatement();
        try {
        st.execute(sql);
        ResultSet rs= st.getResultSet();
        // A large fetch size cuts database round trips for big dimensions.
        rs.setFetchSize(10000);
        int depth= 0;
        int oldDepth= -1;

        while (rs.next()) {
            HierarchyNodeData hi= new HierarchyNodeData(getTree());
            hi.dimKey= rs.getString("key");
            hi.desc= rs.getString("description");

            load(hi, hi, depth);
            
            if (depth != oldDepth) {
                setFinishedLoadingDepth(oldDepth);
                oldDepth= depth;
            }

            // Stopping returns at once; the finally block still closes the statement and
            // loadDataSynch still clears the loading state.
            if (isStopLoadingData()) {
                return;
            }
        }
        } finally {
            st.close();
        }
    }
}
