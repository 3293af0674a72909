/*
 * Builds a hierarchy tree by running SQL queries whose result rows carry key, depth, parent and
 * description columns, passing each row to the inherited breadth-first load method. loadData runs
 * up to the first two queries on the calling thread, then starts a new thread that runs any
 * remaining queries and clears the loading state when done. The row counter is a field, so it
 * keeps counting across every query this loader runs.
 */
package oracle.olap.app.hierarchyviewer;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.List;

import oracle.olap.app.db.Database;
import oracle.olap.app.tree.loader.TreeLoaderBreadthFirst;
import oracle.olap.app.tree.model.HierarchyNodeData;
import oracle.olap.app.tree.model.Tree;

/**
 * The queries passed to this class return the columns KEY, DEPTH, PARENT and DESCRIPTION. The class builds a tree
 * by executing these select statements.
 */
public class HierarchyStarLoader extends TreeLoaderBreadthFirst
{
   private Database db;
   private String[] sql;
   /**
    * Next row number, starting at 1 and never reset between queries; progress logging and the
    * tree's count both read it.
    */
   private int rowNum;

    public HierarchyStarLoader(Database db, List<String> levelNames, String[] sql)
    {
        super(new Tree());
        this.db=db;
        this.sql = sql;
        getTree().setTreeLoader(this);
        getTree().setLevelNames(levelNames);
        rowNum=1;
    }


	public void loadData() throws SQLException
	{
       // load the first two SQLs in the foreground
		int n = sql.length;
		// Caps the foreground queries at two; with one or two queries n stays at sql.length.
		if( n > 2 )
			n = 2;
		for ( int i = 0; i < n; i++ )
	           loadTree(db, sql[i]);
		//load the rest in the background thread
		final Database db = this.db;
		Runnable backGroundLoader = new Runnable()
        {
          public void run()
          {
        	  try
        	  {
        	  // Starts at index 2, so with two or fewer queries the loop body does not run and the
        	  // thread only clears the loading state.
        	  for ( int i = 2; i < sql.length; i++ )
        		  loadTree(db, sql[i]);
        	  setLoadingState(false);
        	  }
        	  catch ( SQLException e )
        	  {
        		  e.printStackTrace();
        		  return;
        	  }
        	  finally
        	  {
        		  setLoadingState(false);
        	  }

          }
        };
		Thread t = new Thread(backGroundLoader);
		t.start();
	}


    private void loadTree(Database db, String sql) throws SQLException
    {
        Date start = new Date();
        System.out.println(new Date() + " Starting");
        Connection conn = db.getConnection();
        Statement st = conn.createStatement();
        try
        {
        System.out.println(sql);
        st.execute(sql);
        ResultSet rs = st.getResultSet();
        rs.setFetchSize(10000);

        int depth;
        int lastDepth=-1;
        int currentDepth = -1;
        while ( rs.next() )
        {
            // Logs progress on the first row and on every 10000th row, e.g. rows 1, 10000, 20000,
            // with seconds since this query started.
            if ( rowNum % 10000 == 0 || rowNum == 1 )
                {
                    Date elapsedTime = new Date();
                    long seconds = ( elapsedTime.getTime() - start.getTime() ) / 1000;
                    System.out.println(seconds + " seconds Loading row=" + rowNum);
                }

            HierarchyNodeData hierarchyNode = new HierarchyNodeData(getTree());
            hierarchyNode.dimKey = rs.getString("key");
            depth = rs.getInt("depth");
            hierarchyNode.parent = rs.getString("parent");
            hierarchyNode.desc = rs.getString("description");
            load(hierarchyNode, hierarchyNode, depth);
            rowNum++;
            currentDepth = depth;
            // When the depth changes, the previous depth is reported as finished; on the first row
            // of a query that previous depth is -1.
            if ( currentDepth != lastDepth )
               {
            	 setFinishedLoadingDepth( lastDepth );
            	 lastDepth = currentDepth;
               }
            // The stop flag, which the dialog's cleanup raises, ends the read at this row, and the
            // tree's count is then not updated.
            if ( isStopLoadingData() )
            	return;

        }

        getTree().setCount(rowNum);
        }
        finally
        {
            st.close();
        }
    }



}
