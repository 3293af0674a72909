/*
 * Checks that SortedEntryList sorts entries by key, cuts each key at its first slash and keeps
 * each cut key once, so that b/x and b/y become a single b.
 */
package oracle.sysman.vtx.regedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import oracle.sysman.emSDK.common.registry.Entry;

import org.junit.Test;

public class SortedEntryListTest
{
  @Test
  public void keysAreSortedCutAtTheFirstSlashAndKeptOnce()
  {
    SortedEntryList list = new SortedEntryList(new Entry[] {
        new Entry("c", "3"), new Entry("b/x", "1"), new Entry("a", "0"), new Entry("b/y", "2") });
    // Four entries go in and three come out: a, b and c.
    assertEquals(3, list.size());
    assertEquals("a", ((Entry)list.elementAt(0)).key);
    assertEquals("0", ((Entry)list.elementAt(0)).val);
    // a key with sub-keys has no value of its own
    assertEquals("b", ((Entry)list.elementAt(1)).key);
    assertNull(((Entry)list.elementAt(1)).val);
    assertEquals("c", ((Entry)list.elementAt(2)).key);
  }
}
