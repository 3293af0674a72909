/*
 * Replacement for the outside library class oracle.bali.share.sort.Search (not served by any
 * registry): binary search over the first count entries of a sorted array.
 */
package oracle.bali.share.sort;

public final class Search
{
  private Search()
  {
  }

  /**
   * The index of an entry of data[0..count) that compares equal to item, or -1.
   */
  public static int bSearch(Object item, Object[] data, int count, Comparator comparator)
  {
    int low = 0;
    int high = count - 1;
    while (low <= high)
    {
      int mid = (low + high) >>> 1;
      int c = comparator.compare(data[mid], item);
      if (c < 0)
        low = mid + 1;
      else if (c > 0)
        high = mid - 1;
      else
        return mid;
    }
    return -1;
  }

  /**
   * Inserts item into data[0..count) at its sorted place, moving the later entries up one; the
   * array must have room for count + 1 entries. Returns the index of the item.
   */
  public static int bSearchAndInsert(Object item, Object[] data, int count, Comparator comparator)
  {
    int low = 0;
    int high = count;
    while (low < high)
    {
      int mid = (low + high) >>> 1;
      if (comparator.compare(data[mid], item) <= 0)
        low = mid + 1;
      else
        high = mid;
    }
    System.arraycopy(data, low, data, low + 1, count - low);
    data[low] = item;
    return low;
  }
}
