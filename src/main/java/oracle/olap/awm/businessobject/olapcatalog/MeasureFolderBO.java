package oracle.olap.awm.businessobject.olapcatalog;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Measure folders of the OLAP catalog (its catalogs) and the measures they list.
 */
public class MeasureFolderBO
{
  /**
   * Only static methods; the class is never instantiated.
   */
  private MeasureFolderBO()
  {
  }

  /**
   * @param parentFolder the folder it is made in, or null for a top-level folder
   */
  public static void create(Connection conn, String name, String description, String parentFolder)
    throws SQLException
  {
    // parentFolder is passed as given, null included.
    CatalogCalls.call(conn, "cwm2_olap_catalog.create_catalog", name, description, parentFolder);
  }

  public static void delete(Connection conn, String name) throws SQLException
  {
    CatalogCalls.call(conn, "cwm2_olap_catalog.drop_catalog", name);
  }

  public static void addMeasure(Connection conn, String folder, String cubeOwner, String cubeName,
                                String measure) throws SQLException
  {
    // The measure is named by its cube's owner, its cube and its own name; the folder by its name.
    CatalogCalls.call(conn, "cwm2_olap_catalog.add_catalog_entity", folder, cubeOwner, cubeName,
                      measure);
  }

  public static void removeMeasure(Connection conn, String folder, String cubeOwner,
                                   String cubeName, String measure) throws SQLException
  {
    // Names the measure the same way as addMeasure.
    CatalogCalls.call(conn, "cwm2_olap_catalog.remove_catalog_entity", folder, cubeOwner, cubeName,
                      measure);
  }
}
