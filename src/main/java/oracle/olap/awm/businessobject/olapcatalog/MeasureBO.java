/*
 * Reads and creates the measures of the OLAP catalog's cubes over JDBC. create passes its
 * arguments to the catalog package's create_measure procedure. Each read method prepares a query
 * on a catalog view, binds its keys, and collects one MeasureDO per row into a Vector. Statements
 * are closed in finally blocks, so a failing query still releases them.
 */
package oracle.olap.awm.businessobject.olapcatalog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.olap.awm.dataobject.olapcatalog.MeasureDO;
import oracle.olap.awm.dataobject.olapcatalog.MeasureFolderDO;

/**
 * Measures of the cubes of the OLAP catalog.
 */
public class MeasureBO
{
  /**
   * Only static methods are offered, so the class is never instantiated.
   */
  private MeasureBO()
  {
  }

  public static void create(Connection conn, String cubeOwner, String cubeName, String name,
                            String displayName, String shortDescription, String description)
    throws SQLException
  {
    CatalogCalls.call(conn, "cwm2_olap_measure.create_measure", cubeOwner, cubeName, name,
                      displayName, shortDescription, description);
  }

  /**
   * A MeasureDO, with its cube, for each measure the folder lists, by cube and measure.
   */
  public static Vector getMeasuresStoredInFolder(Connection conn, MeasureFolderDO folder)
    throws SQLException
  {
    Vector measures = new Vector();
    PreparedStatement statement = conn.prepareStatement(
      "SELECT ENTITY_OWNER, ENTITY_NAME, CHILD_ENTITY_NAME FROM ALL_OLAP2_CATALOG_ENTITY_USES " +
      "WHERE CATALOG_ID = ? ORDER BY ENTITY_OWNER, ENTITY_NAME, CHILD_ENTITY_NAME");
    try
    {
      // The folder's ID is matched against CATALOG_ID, since a measure folder is a catalog here.
      statement.setString(1, folder.getId());
      ResultSet result = statement.executeQuery();
      while (result.next())
      {
        // Column 2 is the cube name (ENTITY_NAME) and column 3 the measure name, so a folder
        // listing two measures of one cube gives two objects with the same cube.
        MeasureDO measure = new MeasureDO(result.getString(2));
        measure.setCubeOwner(result.getString(1));
        measure.setName(result.getString(3));
        // Rows read from the catalog are measures that already exist in it.
        measure.setExists(true);
        measures.addElement(measure);
      }
      result.close();
    }
    finally
    {
      statement.close();
    }
    return measures;
  }

  /** A MeasureDO for each measure of the cube, by name, with the fact table column it is mapped to. */
  public static Vector getMeasuresForCube(Connection conn, String cubeOwner, String cubeName)
    throws SQLException
  {
    Vector measures = new Vector();
    PreparedStatement statement = conn.prepareStatement(
      "SELECT OWNER CUBE_OWNER, CUBE_NAME, MEASURE_NAME, DISPLAY_NAME MEASURE_DISPLAY_NAME, " +
      "DESCRIPTION MEASURE_DESCRIPTION, TABLE_OWNER FACT_TABLE_OWNER, TABLE_NAME FACT_TABLE_NAME, " +
      "COLUMN_NAME FACT_TABLE_COLUMN_NAME FROM ALL_OLAP2_CUBE_MEASURES " +
      "WHERE OWNER = ? AND CUBE_NAME = ? ORDER BY MEASURE_NAME");
    try
    {
      statement.setString(1, cubeOwner);
      statement.setString(2, cubeName);
      ResultSet result = statement.executeQuery();
      while (result.next())
        measures.addElement(MeasureDO.fromResultSetWithMap(result));
      result.close();
    }
    finally
    {
      statement.close();
    }
    return measures;
  }
}
