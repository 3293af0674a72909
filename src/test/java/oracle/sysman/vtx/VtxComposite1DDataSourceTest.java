/*
 * Checks VtxComposite1DDataSource, which shows several OneDDataSources as one list. Row numbers
 * run through each source in array order, and reads and writes go to the source holding the row.
 * Null entries add no rows. Events from a member source reach listeners with their start index
 * moved by the rows of the sources before it.
 */
package oracle.sysman.vtx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Vector;

import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;

import org.junit.Test;

public class VtxComposite1DDataSourceTest
{
  /** Several lists shown as one: rows are read and written through the source that holds them. */
  @Test
  public void joinsSourcesInOrder()
  {
    ArrayOneDDataSource a = new ArrayOneDDataSource(new Object[] { "a0", "a1", "a2" });
    ArrayOneDDataSource b = new ArrayOneDDataSource(new Object[] { "b0", "b1" });
    VtxComposite1DDataSource all = new VtxComposite1DDataSource(new OneDDataSource[] { a, b });
    // The count is the sum of the members, 3 + 2.
    assertEquals(5, all.getItemCount());
    assertEquals("a2", all.getData(2));
    // Row 4 is past a's three rows, so it is b's row 4 - 3 = 1.
    assertEquals("b1", all.getData(4));
    // Row 3 maps to b's row 0, so the write lands there and a is untouched.
    all.setData(3, "B0");
    assertEquals("B0", b.getData(0));
    assertEquals("a0", a.getData(0));
    try
    {
      // Row 5 is past both sources and throws ArrayIndexOutOfBoundsException.
      all.getData(5);
      fail("a row past the end has no source");
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
    }
    // A null array gives an empty list rather than an error.
    assertEquals(0, new VtxComposite1DDataSource(null).getItemCount());
  }

  /** A null entry of the array is no source: its rows are skipped. */
  @Test
  public void skipsANullSource()
  {
    ArrayOneDDataSource a = new ArrayOneDDataSource(new Object[] { "a0", "a1" });
    ArrayOneDDataSource b = new ArrayOneDDataSource(new Object[] { "b0" });
    VtxComposite1DDataSource all = new VtxComposite1DDataSource(new OneDDataSource[] { a, null, b });
    assertEquals(3, all.getItemCount());
    // The null entry adds no rows, so row 2 is b's row 0.
    assertEquals("b0", all.getData(2));
    all.setData(2, "B0");
    assertEquals("B0", b.getData(0));
  }

  /** A change in one source is heard at its place in the joined rows; strangers' events are dropped. */
  @Test
  public void passesEventsOnShifted()
  {
    ArrayOneDDataSource a = new ArrayOneDDataSource(new Object[] { "a0", "a1", "a2" });
    ArrayOneDDataSource b = new ArrayOneDDataSource(new Object[] { "b0" });
    VtxComposite1DDataSource all = new VtxComposite1DDataSource(new OneDDataSource[] { a, b });
    final Vector heard = new Vector();
    all.addDataSourceListener(new OneDDataSourceListener()
    {
      public void itemsAdded(OneDDataSourceEvent e) { heard.addElement("add " + e.getStartIndex() + "+" + e.getItemCount()); }
      public void itemsRemoved(OneDDataSourceEvent e) { heard.addElement("remove " + e.getStartIndex() + "+" + e.getItemCount()); }
      public void invalidateItems(OneDDataSourceEvent e) { heard.addElement("change " + e.getStartIndex() + "+" + e.getItemCount()); }
    });
    // Added at b's index 1; with a's three rows before b, listeners hear an add at 4.
    b.addItem("b1");
    // a comes first, so its change at row 1 is heard unshifted.
    a.setData(1, "A1");
    // b's row 0 sits at row 3 of the joined list.
    b.removeItems(0, 1);
    // This event comes from a source that is not a member, so nothing is recorded.
    all.itemsAdded(new OneDDataSourceEvent(new ArrayOneDDataSource(), OneDDataSourceEvent.ITEMS_ADDED, 0, 1));
    assertEquals("[add 4+1, change 1+1, remove 3+1]", heard.toString());
    // Removing b0 moved b1 to b's row 0, which is joined row 3.
    assertEquals("b1", all.getData(3));
  }
}
