package oracle.bali.ewt.selection;

import java.util.ArrayList;
import java.util.Arrays;

import oracle.bali.share.collection.Range;

/**
 * An immutable set of selected items of a one-dimensional component, such as
 * the rows or the columns of a grid, or the items of a header.
 */
public class OneDSelection
{
  /** An empty selection. */
  public OneDSelection()
  {
    this(null);
  }

  /** A selection of the one item. */
  public OneDSelection(int item)
  {
    this(new int[] { item });
  }

  public OneDSelection(int[] items)
  {
    // The caller's array is cloned before sorting, so changes to it never reach this selection;
    // null gives an empty selection.
    int[] sorted = (items == null) ? new int[0] : items.clone();
    Arrays.sort(sorted);
    // Compacts the sorted items in place and keeps one of each run of equal values: {3, 1, 3}
    // sorts to {1, 3, 3} and keeps {1, 3}.
    int n = 0;
    for (int i = 0; i < sorted.length; i++)
      if (n == 0 || sorted[n - 1] != sorted[i])
        sorted[n++] = sorted[i];
    _items = Arrays.copyOf(sorted, n);
  }

  public static OneDSelection getEmptySelection()
  {
    return _EMPTY;
  }

  /** This selection with the item added. */
  public OneDSelection add(int item)
  {
    int[] items = Arrays.copyOf(_items, _items.length + 1);
    items[_items.length] = item;
    return new OneDSelection(items);
  }

  public boolean isEmpty()
  {
    return _items.length == 0;
  }

  public boolean contains(int item)
  {
    // binarySearch needs _items sorted and without duplicates, which the constructor ensures.
    return Arrays.binarySearch(_items, item) >= 0;
  }

  /** The selected item when exactly one is selected, else -1. */
  public int getSingleItem()
  {
    return (_items.length == 1) ? _items[0] : -1;
  }

  public int getItemCount()
  {
    return _items.length;
  }

  /** The selected items, in increasing order. */
  public int[] getItems()
  {
    // A copy, so callers cannot change the items of this immutable selection.
    return _items.clone();
  }

  /** The runs of consecutive selected items, in increasing order. */
  public Range[] getRanges()
  {
    ArrayList ranges = new ArrayList();
    for (int i = 0; i < _items.length; )
    {
      int j = i;
      // Extends the run while the next item is exactly one more: {2, 3, 4, 7} gives the ranges 2-4
      // and 7-7.
      while (j + 1 < _items.length && _items[j + 1] == _items[j] + 1)
        j++;
      ranges.add(new Range(_items[i], _items[j]));
      i = j + 1;
    }
    return (Range[]) ranges.toArray(new Range[0]);
  }

  public boolean equals(Object o)
  {
    return (o instanceof OneDSelection) &&
           Arrays.equals(_items, ((OneDSelection) o)._items);
  }

  public int hashCode()
  {
    return Arrays.hashCode(_items);
  }

  private final int[] _items;

  private static final OneDSelection _EMPTY = new OneDSelection(null);
}
