/*
 * Looks up the materialized view that the database's cube advisor package names for a cube or for
 * a dimension hierarchy level, then reads that view's row from ALL_MVIEWS as name/value pairs. The
 * public metadata methods first call a name lookup, then pass the returned name to the private
 * getMVMetadata. Two cube variants exist: one calls GET_MVNAME in DBMS_CUBE_ADVISE_SEC and the
 * 12_2 one calls it in DBMS_CUBE_ADVISE. Every query runs through SQLWrapper, and its result set
 * is closed in a finally block. All methods are static and share no state.
 */
package oracle.olap.awm.businessobject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OracleResultSet;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.jdbc.SQLParam;
import oracle.olap.awm.util.jdbc.SQLWrapper;

public class MaterializedViewBO
{
  /**
   * Calls GET_MVNAME with the schema, the cube, a null third argument and the partition. Returns
   * "" when the query yields no row, and returns null when the function returns NULL. Schema and
   * cube are passed with their case unchanged.
   */
  public static String getCubeMVName(Connection conn, String schema, String cubeName, String partition) throws SQLException
  {
    String THIS_METHOD = "getCubeMVName";
    OracleResultSet rs = null;
    SQLParam sp = null;
    String mvName = new String("");
    String ddPartition = null;
    try
    {

          String query = "SELECT SYS.DBMS_CUBE_ADVISE_SEC.GET_MVNAME(?, ?, ?, ?) CUBE_MVNAME from dual";

          sp = SQLWrapper.execute(conn, query, new SQLParam[] {
              new SQLParam(schema),
              new SQLParam(cubeName),
              new SQLParam(ddPartition),
              new SQLParam(partition)});
          rs = sp.getResultSet();
          // The query selects from dual, so one row is expected; if several came back, the last
          // value would win.
          while (rs.next()) 
          {
            mvName = rs.getString("CUBE_MVNAME");
          }
    }
    catch (SQLException ex)
    {
      Logger.logError(THIS_METHOD, ex);
      // fillInStackTrace replaces the exception's recorded stack with one that starts here, before
      // it is rethrown to the caller.
      ex.fillInStackTrace();
      throw ex;
    }
    finally
    {
      // Runs on both success and failure, but only if execute returned a wrapper.
      if (sp != null) sp.closeResultSet();
    }
    return mvName;
  }

  /**
   * Same as getCubeMVName, except that GET_MVNAME is called in DBMS_CUBE_ADVISE rather than
   * DBMS_CUBE_ADVISE_SEC.
   */
  public static String getCubeMVName12_2(Connection conn, String schema, String cubeName, String partition) throws SQLException
  {
    String THIS_METHOD = "getCubeMVName12_2";
    OracleResultSet rs = null;
    SQLParam sp = null;
    String mvName = new String("");
    String ddPartition = null;
    try
    {

          String query = "SELECT SYS.DBMS_CUBE_ADVISE.GET_MVNAME(?, ?, ?, ?) CUBE_MVNAME from dual";

          sp = SQLWrapper.execute(conn, query, new SQLParam[] {
              new SQLParam(schema),
              new SQLParam(cubeName),
              new SQLParam(ddPartition),
              new SQLParam(partition)});
          rs = sp.getResultSet();
          while (rs.next()) 
          {
            mvName = rs.getString("CUBE_MVNAME");
          }
    }
    catch (SQLException ex)
    {
      Logger.logError(THIS_METHOD, ex);
      ex.fillInStackTrace();
      throw ex;
    }
    finally
    {
      if (sp != null) sp.closeResultSet();
    }
    return mvName;
  }

  /**
   * Uses the same GET_MVNAME function as getCubeMVName. Here the last three arguments are the
   * dimension, hierarchy and level, and the column alias is DIMHIER_MVNAME.
   */
  public static String getDimensionHierarchyMVName(Connection conn, String schema, String dimension, String hierarchy, String level) throws SQLException
  {
	  
    String THIS_METHOD = "getDimensionHierarchyMVName";
    OracleResultSet rs = null;
    SQLParam sp = null;
    String mvName = new String("");
    try
    {

          String query = "SELECT SYS.DBMS_CUBE_ADVISE_SEC.GET_MVNAME(?, ?, ?, ?) DIMHIER_MVNAME from dual";

          sp = SQLWrapper.execute(conn, query, new SQLParam[] {
            new SQLParam(schema),
            new SQLParam(dimension),
            new SQLParam(hierarchy),
            new SQLParam(level)});
          rs = sp.getResultSet();
          while (rs.next()) 
          {
            mvName = rs.getString("DIMHIER_MVNAME");
          }
    }
    catch (SQLException ex)
    {
      Logger.logError(THIS_METHOD, ex);
      ex.fillInStackTrace();
      throw ex;
    }
    finally
    {
      if (sp != null) sp.closeResultSet();
    }
    return mvName;
  }

  // lookup the log table
  public static String getMVLogName(Connection conn, String schema, String table) throws SQLException
  {
    OracleResultSet rs = null;
    SQLParam sp = null;
    String logTableName = new String("");
    try
    {
      sp = SQLWrapper.execute(conn, 
                              "SELECT LOG_TABLE FROM ALL_MVIEW_LOGS WHERE LOG_OWNER = ? AND MASTER = ?", 
                              new SQLParam[] { new SQLParam(schema.toUpperCase()), new SQLParam(table.toUpperCase()) });
      rs = sp.getResultSet();
      while (rs.next()) {
        logTableName = rs.getString("LOG_TABLE");
      }
    }
    catch (SQLException e)
    {
      e.fillInStackTrace();
      throw e;
    }
    finally
    {
      if (sp != null) sp.closeResultSet();
    }
    return logTableName;
  }
  
  public static List<String[]> getCubeMVMetadata(Connection conn, String schema, String cube, String partition) 
      throws SQLException, Exception
  {
    String THIS_METHOD = "getCubeMVMetadata";
    List<String[]> metadata = new ArrayList();
    String mvName = null;
    try
    {
      mvName = MaterializedViewBO.getCubeMVName(conn, schema, cube, partition);
    }
    catch (SQLException ex)
    {
      // An SQLException with error code 904 is rethrown without being logged; every other code is
      // logged first.
      if (ex.getErrorCode() != 904)
      {
        Logger.logError(THIS_METHOD, ex);
        ex.fillInStackTrace();
      }
      throw ex;
    }
    // The null branch is taken only when GET_MVNAME itself returns NULL. An empty name from a
    // lookup with no row still goes on to getMVMetadata, which then finds no matching view and
    // returns an empty list.
    if (mvName != null)
    {
      try
      {
        metadata = MaterializedViewBO.getMVMetadata(conn, schema, mvName);
      }
      catch (SQLException ex)
      {
        Logger.logError(THIS_METHOD, ex);
        throw ex;
      }
    }
    else
    {
      throw new Exception("MV name is null:" + schema +"." +cube);
    }
    return metadata;
  }

  public static List<String[]> getCubeMVMetadata12_2(Connection conn, String schema, String cube, String partition) 
      throws SQLException, Exception
  {
    String THIS_METHOD = "getCubeMVMetadata12_2";
    List<String[]> metadata = new ArrayList();
    String mvName = null;
    try
    {
      mvName = MaterializedViewBO.getCubeMVName12_2(conn, schema, cube, partition);
    }
    catch (SQLException ex)
    {
        Logger.logError(THIS_METHOD, ex);
        ex.fillInStackTrace();
        throw ex;
    }
    if (mvName != null)
    {
      try
      {
        metadata = MaterializedViewBO.getMVMetadata(conn, schema, mvName);
      }
      catch (SQLException ex)
      {
        Logger.logError(THIS_METHOD, ex);
        throw ex;
      }
    }
    else
    {
      throw new Exception("MV name is null:" + schema +"." +cube);
    }
    return metadata;
  }
  /**
   * Resolves the view name from dimension, hierarchy and level. A null name becomes a plain
   * Exception whose message carries schema.dim.hier.
   */
  public static List<String[]> getDimensionMVMetadata(Connection conn, String schema, String dim, String hier, String level) 
      throws SQLException, Exception
  {
    String THIS_METHOD = "getDimensionMVMetadata";
    List<String[]> metadata = new ArrayList();
    String mvName = null;
    try
    {
      mvName = MaterializedViewBO.getDimensionHierarchyMVName(conn, schema, dim, hier, level);
    }
    catch (SQLException ex)
    {
      Logger.logError(THIS_METHOD, ex);
      ex.fillInStackTrace();
      throw ex;
    }
    if (mvName != null)
    {
      try
      {
        metadata = MaterializedViewBO.getMVMetadata(conn, schema, mvName);
      }
      catch (SQLException ex)
      {
        ex.fillInStackTrace();
        throw ex;
      }
    }
    else
    {
      throw new Exception("MV name is null: "  + schema +"." +dim +"." +hier);
    }
    return metadata;
  }

  
  /**
   * Returns one {columnName, value} pair per selected column, in select order: for example,
   * element 0 is {"OWNER", owner} and element 1 is {"MVIEW_NAME", name}. Both the schema and the
   * view name are upper-cased here, unlike in the GET_MVNAME calls. With no matching view, the
   * list is empty.
   */
  private static List<String[]> getMVMetadata(Connection conn, String schema, String mvName)
      throws SQLException
  {
    String THIS_METHOD = "getMVMetadata";
    List metadata = new ArrayList();
    OracleResultSet rs = null;
    SQLParam sp = null;
    try
    {
      sp = SQLWrapper.execute(conn, 
      		"select " +
              "OWNER " + 
              ",MVIEW_NAME " +
              ",CONTAINER_NAME " +
              ",QUERY " +
              ",QUERY_LEN " +
              ",UPDATABLE " +
              ",UPDATE_LOG " +
              ",MASTER_ROLLBACK_SEG " +
              ",MASTER_LINK " +
              ",REWRITE_ENABLED " +
              ",REWRITE_CAPABILITY " +
              ",REFRESH_MODE " +
              ",REFRESH_METHOD " +
              ",BUILD_MODE " +
              ",FAST_REFRESHABLE " +
              ",LAST_REFRESH_TYPE " +
              ",LAST_REFRESH_DATE " +
              ",STALENESS " +
              ",AFTER_FAST_REFRESH " +
              ",UNKNOWN_PREBUILT " +
              ",UNKNOWN_PLSQL_FUNC " +
              ",UNKNOWN_EXTERNAL_TABLE " +
              ",UNKNOWN_CONSIDER_FRESH " +
              ",UNKNOWN_IMPORT " +
              ",UNKNOWN_TRUSTED_FD " +
              ",COMPILE_STATE " +
              ",USE_NO_INDEX " +
              ",STALE_SINCE " +
              ",NUM_PCT_TABLES " +
              "from all_mviews " +
              "where owner = ? " +
              "and mview_name = ?", new SQLParam[] {
            new SQLParam(schema.toUpperCase()), new SQLParam(mvName.toUpperCase()) });
      rs = sp.getResultSet();
      while (rs.next()) {
        for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
        {
          // Pairs are inserted at index i-1 rather than appended. For a single row this gives
          // column order; a second matching row would have its pairs inserted ahead of the first
          // row's pairs.
          metadata.add(i-1, new String [] {rs.getMetaData().getColumnName(i), rs.getString(i)});
        }
      }
    }
    catch (SQLException ex)
    {
      Logger.logError(THIS_METHOD, ex);
      ex.fillInStackTrace();
      throw ex;
    }
    finally
    {
      if (sp != null) sp.closeResultSet();
    }
    return metadata;
  }
}
