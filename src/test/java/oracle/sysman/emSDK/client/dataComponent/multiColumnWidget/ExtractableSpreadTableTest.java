/*
 * Writes an ExtractableSpreadTable to CSV and HTML files and compares the text. The table has two
 * columns of three rows, with cells chosen to need quoting and escaping. An array of row indexes
 * limits what is written, and null writes every row.
 */
package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.grid.GridTest;

import org.junit.BeforeClass;
import org.junit.Test;

public class ExtractableSpreadTableTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    GridTest.installLookAndFeel();
  }

  private static ExtractableSpreadTable table()
  {
    // two columns, given column by column
    ArrayTwoDDataSource data = new ArrayTwoDDataSource(new Object[][] {
        { "db1", "db2", "a<b" }, { "up", "down, slow", "x" } });
    return new ExtractableSpreadTable(data, new ArrayOneDDataSource(new Object[] { "Name", "State" }),
                                      null);
  }

  @Test
  public void selectedRowsAreWrittenAsCsvWithTheHeaders() throws Exception
  {
    File f = File.createTempFile("extract", ".csv");
    // Only row 1 is written, after the header line; its second cell holds a comma, so it is
    // quoted.
    table().writeExtractFile(f.getPath(), ExtractableSpreadTable.CSV, new int[] { 1 });
    assertEquals("Name,State\ndb2,\"down, slow\"\n",
                 new String(Files.readAllBytes(f.toPath())).replace("\r", ""));
    f.delete();
  }

  @Test
  public void htmlHasEveryRowEscaped() throws Exception
  {
    File f = File.createTempFile("extract", ".html");
    table().writeExtractFile(f.getPath(), ExtractableSpreadTable.HTML, null);
    String html = new String(Files.readAllBytes(f.toPath()));
    // Header cells use th, and the less-than sign in a<b is written as an entity.
    assertTrue(html.contains("<tr><th>Name</th><th>State</th></tr>"));
    assertTrue(html.contains("<tr><td>a&lt;b</td><td>x</td></tr>"));
    f.delete();
  }
}
