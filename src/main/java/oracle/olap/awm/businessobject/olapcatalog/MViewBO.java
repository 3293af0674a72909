package oracle.olap.awm.businessobject.olapcatalog;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

/**
 * Materialized views for the cubes and dimensions of the OLAP catalog. The server's
 * materialized view package generates the statements of a run, which are read back by the run's
 * ID; the levels and level tuples to materialize are chosen before a custom run.
 */
public class MViewBO
{
  /**
   * Every call of this class goes to this server package, so a run's statements are read back
   * through the same package they were generated by.
   */
  private static final String PACKAGE = "dbms_odm";

  /**
   * Only static methods; the class is never instantiated.
   */
  private MViewBO()
  {
  }

  /** A new run ID; the statements generated under it are read back with getSQLScript. */
  public static long getRunID(Connection conn) throws SQLException
  {
    // Anonymous PL/SQL block: the function's result is assigned to bind 1, which is registered as
    // an out parameter before execute.
    CallableStatement statement = conn.prepareCall("begin ? := " + PACKAGE + ".getrunid; end;");
    try
    {
      statement.registerOutParameter(1, Types.NUMERIC);
      statement.execute();
      return statement.getLong(1);
    }
    finally
    {
      // Closed in finally so that a failing execute still releases the statement.
      statement.close();
    }
  }

  /** Generates the cube's views; choice is MIN, FULL or PERCENT (of the tuples, by percent). */
  public static void createCubeMVWithOptions(Connection conn, long runID, String owner,
                                             String cubeName, String choice, int percent)
    throws SQLException
  {
    // The percent is passed whatever the choice.
    CatalogCalls.call(conn, PACKAGE + ".createcubemv_options", Long.valueOf(runID), owner,
                      cubeName, choice, Integer.valueOf(percent));
  }

  /** Generates the cube's views for the level tuples chosen before. */
  public static void createCubeMV(Connection conn, long runID, String owner, String cubeName)
    throws SQLException
  {
    CatalogCalls.call(conn, PACKAGE + ".createcubemv", Long.valueOf(runID), owner, cubeName);
  }

  /**
   * Generates the dimension's views under the run ID.
   */
  public static void createDimensionMV(Connection conn, long runID, String owner,
                                       String dimensionName) throws SQLException
  {
    CatalogCalls.call(conn, PACKAGE + ".createdimmv", Long.valueOf(runID), owner, dimensionName);
  }

  /** Fills the list of the levels of the cube's dimensions that can be chosen. */
  public static void createDimensionLevelTuple(Connection conn, String owner, String cubeName)
    throws SQLException
  {
    CatalogCalls.call(conn, PACKAGE + ".createdimleveltuple", owner, cubeName);
  }

  /** Marks the named levels as chosen. */
  public static void updateLevelList(Connection conn, Vector levelNames) throws SQLException
  {
    // One server call per name, in the vector's order; an empty vector marks nothing. Elements are
    // passed as the objects they are.
    for (int i = 0; i < levelNames.size(); i++)
      CatalogCalls.call(conn, PACKAGE + ".markdimleveltuple", levelNames.elementAt(i));
  }

  /** Fills the cube's level tuples from the chosen levels. */
  public static void createLevelTuple(Connection conn, String owner, String cubeName)
    throws SQLException
  {
    CatalogCalls.call(conn, PACKAGE + ".createcubeleveltuple", owner, cubeName);
  }

  /** Keeps the given percent of the cube's level tuples. */
  public static void updateTupleList(Connection conn, String owner, String cubeName, int percent)
    throws SQLException
  {
    CatalogCalls.call(conn, PACKAGE + ".markcubeleveltuple", owner, cubeName,
                      Integer.valueOf(percent));
  }

  /** The statements generated under the run ID, in order. */
  public static String[] getSQLScript(Connection conn, long runID) throws SQLException
  {
    Vector statements = new Vector();
    // TABLE() turns the collection getscript returns into rows whose single column is
    // COLUMN_VALUE.
    PreparedStatement statement = conn.prepareStatement(
      "SELECT COLUMN_VALUE FROM TABLE(" + PACKAGE + ".getscript(?))");
    try
    {
      statement.setLong(1, runID);
      ResultSet result = statement.executeQuery();
      while (result.next())
        statements.addElement(result.getString(1));
      result.close();
    }
    finally
    {
      statement.close();
    }
    // A run with no statements gives an empty array, never null.
    String[] script = new String[statements.size()];
    statements.copyInto(script);
    return script;
  }
}
