/*
 * Tests the sort and search helpers over object and int arrays, each taking an explicit item count
 * so that slots past it stay untouched.
 */
package oracle.bali.share.sort;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.text.Collator;
import java.util.Locale;

import org.junit.Test;

/**
 * The order rules the shuttles, lists and trees rest on.
 */
public class SortTest
{
  @Test
  public void indirectSortGivesTheOriginalPositionOfEachSortedItem()
  {
    Object[] items = { "c", "a", "b" };
    // The sorted order is a, b, c, which sit at input positions 1, 2 and 0, while the input array
    // itself stays unsorted.
    assertArrayEquals(new int[] { 1, 2, 0 },
                      Sort.indirectQSort(items, 3, new StringComparator(Collator.getInstance(Locale.ENGLISH))));
    assertArrayEquals(new Object[] { "c", "a", "b" }, items);
  }

  @Test
  public void sortTouchesOnlyTheCountedItemsAndSortsIntsDescending()
  {
    Object[] items = { "d", "b", "a", "c" };
    // Only the first three items are sorted, so c in the fourth slot stays put.
    Sort.qSort(items, 3, LexiComparator.getComparator());
    assertArrayEquals(new Object[] { "a", "b", "d", "c" }, items);

    int[] values = { 2, 9, 4 };
    // Passing false gives descending order.
    Sort.qSort(values, 3, false);
    assertArrayEquals(new int[] { 9, 4, 2 }, values);
  }

  @Test
  public void searchFindsEqualItemsAndInsertsOthersInOrder()
  {
    Comparator c = LexiComparator.getComparator();
    Object[] data = { "a", "c", "e", null };
    // bSearch returns the index of a match, or -1 for the absent d. bSearchAndInsert puts d at its
    // sorted index 2 and shifts e into the spare null slot.
    assertEquals(1, Search.bSearch("c", data, 3, c));
    assertEquals(-1, Search.bSearch("d", data, 3, c));
    assertEquals(2, Search.bSearchAndInsert("d", data, 3, c));
    assertArrayEquals(new Object[] { "a", "c", "d", "e" }, data);
  }
}
