package oracle.olap.awm.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeFalse;

import java.io.File;
import java.util.Hashtable;

import org.junit.Test;

/**
 * The database service list that the connection dialog saves: the file starts with the banner
 * and time stamp of the start's resources, and reads back as the entries alone.
 */
public class PreferencesManagerTest
{
  @Test
  public void savedServiceListReadsBackWithoutItsBanner()
  {
    File file = new File("awmdb.properties");
    // The test skips rather than run when the file already exists, because the finally block
    // deletes this file.
    assumeFalse(file.exists());
    Hashtable services = new Hashtable();
    services.put("sales", "dbhost:1521/orcl");
    services.put("connection.service", "sales");
    try
    {
      PreferencesManager.saveDatabaseServiceList(services);

      assertEquals(services, PreferencesManager.getDatabaseServiceList());
    }
    finally
    {
      // Runs whether or not the assertion passes, so no saved list is left behind.
      file.delete();
    }
  }
}
