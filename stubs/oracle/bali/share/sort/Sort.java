/*
 * Replacement for the outside library class oracle.bali.share.sort.Sort (not served by any
 * registry): sorts the first count entries of an array, handing on to java.util.Arrays.
 */
package oracle.bali.share.sort;

import java.util.Arrays;

public final class Sort
{
  private Sort()
  {
  }

  /**
   * Sorts data[0..count) in place.
   */
  public static void qSort(Object[] data, int count, Comparator comparator)
  {
    Arrays.sort(data, 0, count, _adapt(comparator));
  }

  /**
   * Sorts data[0..count) in place, ascending or descending.
   */
  public static void qSort(int[] data, int count, boolean ascending)
  {
    Arrays.sort(data, 0, count);
    if (!ascending)
    {
      for (int i = 0, j = count - 1; i < j; i++, j--)
      {
        int t = data[i];
        data[i] = data[j];
        data[j] = t;
      }
    }
  }

  /**
   * Leaves data as it is and returns the sorted order: entry j is the index in data of the
   * item that comes j-th.
   */
  public static int[] indirectQSort(final Object[] data, int count, final Comparator comparator)
  {
    Integer[] order = new Integer[count];
    for (int i = 0; i < count; i++)
      order[i] = Integer.valueOf(i);

    Arrays.sort(order, new java.util.Comparator<Integer>()
    {
      public int compare(Integer i1, Integer i2)
      {
        return comparator.compare(data[i1.intValue()], data[i2.intValue()]);
      }
    });

    int[] result = new int[count];
    for (int i = 0; i < count; i++)
      result[i] = order[i].intValue();
    return result;
  }

  static java.util.Comparator<Object> _adapt(final Comparator comparator)
  {
    return new java.util.Comparator<Object>()
    {
      public int compare(Object o1, Object o2)
      {
        return comparator.compare(o1, o2);
      }
    };
  }
}
