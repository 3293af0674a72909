/*
 * Loads a hierarchy's members, with parent keys and depths, from its view into the tree. loadData
 * starts a background thread that passes the rows to load in depth order, then returns after
 * waitTillDepthLoaded(2). Meanwhile the thread may still be loading later rows. loadTree reports
 * each depth finished when the next depth begins and keeps a row counter in rowNum across calls.
 */
package oracle.olap.app.hierarchyviewer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;

import oracle.olap.app.db.Database;
import oracle.olap.app.tree.model.HierarchyNodeData;

public class HierarchyLoader extends DimensionLoader {
    /**
     * Running row count across every loadTree call, starting at 1; it drives the progress log and
     * the count set on the tree.
     */
    private int rowNum;

    public HierarchyLoader(Database db, String etViewName) throws SQLException {
        super(db, etViewName);
        getTree().setTreeLoader(this);
        rowNum= 1;
    }

    /**
     * Replaces the parent class's synchronous load with the threaded one.
     */
    @Override
    public void loadData() throws SQLException {
        loadData1(getDatabase(), getETViewName());
    }

    private void loadDataSynch(Database db, String etViewName) throws SQLException {
        setLoadingState(true);
        String sql= "select dim_key key, parent, depth, long_description description from " + etViewName + " order by depth, parent, long_description  ";
        loadTree(db, sql);
    }

    private void loadData1(final Database db, final String etViewName) throws SQLException {
        setLoadingState(true);
        // Ordering by depth first means every parent row reaches load before its children, and
        // each depth arrives as one contiguous run.
        String sql= "select dim_key key, parent, depth, long_description description from " + etViewName + " order by depth, parent, long_description  ";
        System.out.println(sql);

        final String theSql= sql;
        Runnable r= new Runnable() {
            public void run() {
                try {
                    loadTree(db, theSql);
                    setLoadingState(false);
                } catch (SQLException ex) {
                    ex.printStackTrace();
                } finally {
                    // The finally block clears the loading state even when the query fails, so the
                    // tree is not left marked busy.
                    setLoadingState(false);
                }
            }
        };

        new Thread(r).start();
        // The caller regains control once waitTillDepthLoaded(2) returns, while the thread may
        // keep loading deeper rows.
        waitTillDepthLoaded(2);
    }

    private void loadData2(final Database db, final String etViewName) throws SQLException {

        setLoadingState(true);
        {
            String sql1= "select dim_key key, parent, depth, level_name, long_description description from " + etViewName + " order by depth, parent, long_description  ";
            String sql2= "select dim_key key, parent, depth, long_description description from " + etViewName + " where depth < (select max(depth) from " + etViewName + " ) order by depth, parent, long_description  ";

            System.out.println(sql2);
            loadTree(db, sql2);

            Runnable r= new Runnable() {
                public void run() {
                    try {
                        String sql= "select dim_key key, parent, depth, level_name, long_description description from " + etViewName
                                    + " where depth = (select max(depth) from " + etViewName + " ) order by parent, description";
                        loadTree(db, sql);
                        setLoadingState(false);
                    } catch (SQLException ex) {
                    }
                }
            };

            new Thread(r).start();
        }
    }

    private void loadTree(Database db, String sql) throws SQLException {
        Date start= new Date();
        System.out.println(new Date() + " Starting");

        Statement st= db.getConnection().createStatement();
        try {
        st.execute(sql);
        ResultSet rs= st.getResultSet();
        rs.setFetchSize(10000);
        int oldDepth= -1;
        int newDepth= -1;

        while (rs.next()) {
            // Logs elapsed seconds at the first row and at every 10000th, for example at rows 1,
            // 10000 and 20000.
            if (rowNum % 10000 == 0 || rowNum == 1) {
                long diff= (new Date().getTime() - start.getTime()) / 1000;
                System.out.println(diff + " seconds Loading row=" + rowNum);
            }
            HierarchyNodeData hi= new HierarchyNodeData(getTree());
            hi.dimKey= rs.getString("key");
            hi.parent= rs.getString("parent");
            int depth= rs.getInt("depth");
            hi.desc= rs.getString("description");
            load(hi, hi, depth);
            rowNum++;
            // Because rows are sorted by depth, a new depth means the previous one is complete;
            // the first row reports -1.
            if (depth != oldDepth) {
                setFinishedLoadingDepth(oldDepth);
                oldDepth= depth;
            }

            // Stopping returns before setCount; the finally block still closes the statement.
            if (isStopLoadingData()) {
                return;
            }
        }
        getTree().setCount(rowNum);
        } finally {
            st.close();
        }
    }
}
