/*
 * Builds a LinkTables over a two-row, three-column BasicTableDataSource and checks how it joins a
 * link column's base value and each row's parameters into a URL, and how it reports column types,
 * alignments and image values.
 */
package oracle.jbo.server.emd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

import org.junit.Test;

public class LinkTablesTest
{
  private static LinkTables table()
  {
    BasicTableDataSource data = new BasicTableDataSource();
    data.setColumnCount(3);
    data.setDataArray(new String[][] { { "7", "pool1", "img.gif" }, { "8", "pool2", "x.gif" } });
    LinkTables links = new LinkTables(data);
    // Column 1 is the link column here; the test expects column 2, of type 100, to hold images.
    links.setColumnType(new int[] { 1, 100, 12345 });
    links.setLinkValue(1, "appmod?");
    links.setLinkValueName(0, "&id=");
    // Parameter 0 takes its value from column 0, so a row's URL is appmod? plus &id= plus that
    // row's first cell.
    links.setLinkValueIndex(0);
    return links;
  }

  @Test
  public void linkColumnsCarryTheRowsParameters()
  {
    LinkTables links = table();
    assertEquals(2, links.getRowCount());
    // Row 1 gives appmod? + &id= + 8, its column 0 value.
    assertEquals("appmod?&id=8", links.getUrlAt(1, 1));
    links.setLinkValueName(1, "&name=");
    links.setLinkValueIndex(1, 1);
    // With parameter 1 reading column 1, row 0 gives appmod? + &id=7 + &name=pool1, the parameters
    // in index order.
    assertEquals("appmod?&id=7&name=pool1", links.getUrlAt(0, 1));
    // a column that is not a link has no URL
    assertNull(links.getUrlAt(0, 0));
  }

  @Test
  public void imageColumnsAreCenteredAndOthersFollowTheirType()
  {
    LinkTables links = table();
    assertEquals(100, links.getColumnType(2));
    // The column of type 100 gets alignment 202, while columns 0 and 1 get end and start alignment
    // from their own types.
    assertEquals(202, links.getColumnAlignment(2));
    assertEquals(SimpleTableUIDataSource.ALIGN_END, links.getColumnAlignment(0));
    assertEquals(SimpleTableUIDataSource.ALIGN_START, links.getColumnAlignment(1));
    assertEquals("x.gif", links.getImageAt(1, 2));
  }
}
